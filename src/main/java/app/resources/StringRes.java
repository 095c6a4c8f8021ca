/*
 * Maps string names to fixed int constants: 29 fields, of which 12 are blank finals assigned in
 * the static block and 17 carry literal initializers. Values from 2131820544 to 2131820570 run
 * unbroken across both groups, and the last two fields jump to 2131820714 and 2131820729.
 */
package app.resources;

public final class StringRes
{
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    /**
     * The ten shortcut-label names from here through abc_prepend_shortcut_label take the
     * consecutive values 2131820552 to 2131820561, all assigned in the static block rather than
     * inline.
     */
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int search_menu_title = 2131820714;
    public static final int status_bar_notification_info_overflow = 2131820729;
    
    static {
        // Runs when StringRes is initialized, which reading any of these 12 blank finals triggers.
        // Reading a literal-initialized constant such as abc_search_hint does not, since its value
        // is already embedded in the caller.
        abc_action_bar_up_description = 2131820545;
        abc_menu_alt_shortcut_label = 2131820552;
        abc_menu_ctrl_shortcut_label = 2131820553;
        abc_menu_delete_shortcut_label = 2131820554;
        abc_menu_enter_shortcut_label = 2131820555;
        abc_menu_function_shortcut_label = 2131820556;
        abc_menu_meta_shortcut_label = 2131820557;
        abc_menu_shift_shortcut_label = 2131820558;
        abc_menu_space_shortcut_label = 2131820559;
        abc_menu_sym_shortcut_label = 2131820560;
        abc_prepend_shortcut_label = 2131820561;
        abc_searchview_description_search = 2131820565;
    }
}
