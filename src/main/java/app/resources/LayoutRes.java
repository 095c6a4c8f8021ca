/*
 * Maps layout names to fixed int constants in the same two styles: literal initializers for 19 of
 * the 39 fields and static-block assignments for the other 20 blank finals. Values from 2131492864
 * to 2131492891 run unbroken, after which the sequence jumps, so an id cannot be computed from its
 * neighbours.
 */
package app.resources;

public final class LayoutRes
{
    /**
     * Blank final, so it is assigned once in the static block and read from this class at run
     * time. Unlike abc_action_bar_up_container below, its value is not copied into callers at
     * compile time and cannot serve as a switch case label.
     */
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 2131492868;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 2131492870;
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    public static final int abc_alert_dialog_material = 2131492873;
    public static final int abc_alert_dialog_title_material = 2131492874;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 2131492884;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 2131492890;
    public static final int abc_tooltip;
    /**
     * After 2131492891 the values jump to 2131492898 here and then to 2131492968, so neighbouring
     * names do not have neighbouring values.
     */
    public static final int custom_dialog = 2131492898;
    public static final int notification_action = 2131492968;
    public static final int notification_action_tombstone = 2131492969;
    public static final int notification_template_custom_big = 2131492976;
    public static final int notification_template_icon_group = 2131492977;
    public static final int notification_template_part_chronometer = 2131492981;
    public static final int notification_template_part_time = 2131492982;
    public static final int select_dialog_item_material = 2131492999;
    public static final int select_dialog_multichoice_material = 2131493000;
    public static final int select_dialog_singlechoice_material = 2131493001;
    /**
     * The only blank final outside the abc_ group; its value 2131493002 directly follows
     * select_dialog_singlechoice_material's 2131493001.
     */
    public static final int support_simple_spinner_dropdown_item;
    
    static {
        abc_action_bar_title_item = 2131492864;
        abc_action_menu_item_layout = 2131492866;
        abc_action_menu_layout = 2131492867;
        abc_action_mode_close_item_material = 2131492869;
        abc_cascading_menu_item_layout = 2131492875;
        abc_dialog_title_material = 2131492876;
        abc_expanded_menu_layout = 2131492877;
        abc_list_menu_item_checkbox = 2131492878;
        abc_list_menu_item_icon = 2131492879;
        abc_list_menu_item_layout = 2131492880;
        abc_list_menu_item_radio = 2131492881;
        abc_popup_menu_header_item_layout = 2131492882;
        abc_popup_menu_item_layout = 2131492883;
        abc_screen_simple = 2131492885;
        abc_screen_simple_overlay_action_mode = 2131492886;
        abc_screen_toolbar = 2131492887;
        abc_search_dropdown_item_icons_2line = 2131492888;
        abc_search_view = 2131492889;
        // At 2131492891, abc_tooltip ends the unbroken run that starts with
        // abc_action_bar_title_item at 2131492864.
        abc_tooltip = 2131492891;
        support_simple_spinner_dropdown_item = 2131493002;
    }
}
