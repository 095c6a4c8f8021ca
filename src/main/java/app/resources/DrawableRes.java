/*
 * Holds a fixed table of named int constants, one per drawable name, with no methods or instance
 * state. 45 of the 108 fields are blank finals filled in by the static initializer at the end, and
 * the rest get a literal in their declaration. The two groups behave differently for callers:
 * literal-initialized fields are compile-time constants copied into calling classes when those are
 * compiled, while blank finals are read from this class at run time. Values rise in the same order
 * as the alphabetically declared names.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java gives it an
 * implicit public one, but an instance carries no state because every field is static.
 */
public final class DrawableRes
{
    /**
     * Blank final with no initializer, so Java requires exactly one assignment to it in the static
     * block below; deleting that assignment or adding a second one is a compile error. Because it
     * is not a constant expression, it cannot be a switch case label, and callers read its value
     * when they run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Initialized in its declaration with a literal, so it is a compile-time constant. Other
     * classes compiled against it embed 2131230727 directly, and changing the number here does not
     * reach them until they are recompiled too.
     */
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * The _000 and _015 entries take adjacent values, 2131230731 and 2131230732, following the
     * name order; the radio pair below does the same at 2131230737 and 2131230738.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230740;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    /**
     * Values from abc_ab_share_pack_mtrl_alpha at 2131230726 through abc_vector_test at 2131230811
     * form one unbroken run of 86 numbers split between the two styles. For example, 2131230743 is
     * assigned in the static block, 2131230744 here, and 2131230745 in the static block again.
     */
    public static final int abc_control_background_material = 2131230744;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131230747;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230748;
    public static final int abc_ic_clear_material = 2131230749;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230751;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230754;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230758;
    public static final int abc_ic_star_black_16dp = 2131230759;
    public static final int abc_ic_star_black_36dp = 2131230760;
    public static final int abc_ic_star_black_48dp = 2131230761;
    public static final int abc_ic_star_half_black_16dp = 2131230762;
    public static final int abc_ic_star_half_black_36dp = 2131230763;
    public static final int abc_ic_star_half_black_48dp = 2131230764;
    public static final int abc_ic_voice_search_api_material = 2131230765;
    public static final int abc_item_background_holo_dark = 2131230766;
    public static final int abc_item_background_holo_light = 2131230767;
    public static final int abc_list_divider_material = 2131230768;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230770;
    public static final int abc_list_longpressed_holo = 2131230771;
    public static final int abc_list_pressed_holo_dark = 2131230772;
    public static final int abc_list_pressed_holo_light = 2131230773;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230774;
    public static final int abc_list_selector_background_transition_holo_light = 2131230775;
    public static final int abc_list_selector_disabled_holo_dark = 2131230776;
    public static final int abc_list_selector_disabled_holo_light = 2131230777;
    public static final int abc_list_selector_holo_dark = 2131230778;
    public static final int abc_list_selector_holo_light = 2131230779;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230787;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230788;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230789;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230798;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test = 2131230811;
    /**
     * The sequence skips from 2131230811 to 2131230814 here, and it skips again before
     * notification_action_background and tooltip_frame_dark. No constant can be derived by adding
     * an offset to another, so look each one up by name.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230814;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230815;
    public static final int btn_checkbox_unchecked_mtrl = 2131230816;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230817;
    public static final int btn_radio_off_mtrl = 2131230818;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230819;
    public static final int btn_radio_on_mtrl = 2131230820;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230821;
    /**
     * The notification entries form one run from 2131230873 to 2131230884, twelve values for the
     * twelve names through notify_panel_notification_icon_bg.
     */
    public static final int notification_action_background = 2131230873;
    public static final int notification_bg = 2131230874;
    public static final int notification_bg_low = 2131230875;
    public static final int notification_bg_low_normal = 2131230876;
    public static final int notification_bg_low_pressed = 2131230877;
    public static final int notification_bg_normal = 2131230878;
    public static final int notification_bg_normal_pressed = 2131230879;
    public static final int notification_icon_background = 2131230880;
    public static final int notification_template_icon_bg = 2131230881;
    public static final int notification_template_icon_low_bg = 2131230882;
    public static final int notification_tile_bg = 2131230883;
    public static final int notify_panel_notification_icon_bg = 2131230884;
    /**
     * The last two values, 2131230887 and 2131230888, are the highest in the class. The static
     * block assigns none of the fields after abc_textfield_search_material, so everything from
     * abc_vector_test down is a compile-time constant.
     */
    public static final int tooltip_frame_dark = 2131230887;
    public static final int tooltip_frame_light = 2131230888;
    
    static {
        // Runs once when the class is initialized, which reading a blank final triggers but
        // reading a literal-initialized constant does not. It assigns each of the 45 blank finals
        // in declaration order, with values that fill the holes between the literals; for example,
        // 2131230726 sits just below the 2131230727 given to the next field.
        abc_ab_share_pack_mtrl_alpha = 2131230726;
        abc_btn_borderless_material = 2131230728;
        abc_btn_check_material = 2131230729;
        abc_btn_check_material_anim = 2131230730;
        abc_btn_colored_material = 2131230733;
        abc_btn_default_mtrl_shape = 2131230734;
        abc_btn_radio_material = 2131230735;
        abc_btn_radio_material_anim = 2131230736;
        abc_cab_background_internal_bg = 2131230741;
        abc_cab_background_top_material = 2131230742;
        abc_cab_background_top_mtrl_alpha = 2131230743;
        abc_dialog_material_background = 2131230745;
        abc_edit_text_material = 2131230746;
        abc_ic_commit_search_api_mtrl_alpha = 2131230750;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230752;
        abc_ic_menu_cut_mtrl_alpha = 2131230753;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230755;
        abc_ic_menu_selectall_mtrl_alpha = 2131230756;
        abc_ic_menu_share_mtrl_alpha = 2131230757;
        abc_list_divider_mtrl_alpha = 2131230769;
        abc_menu_hardkey_panel_mtrl_mult = 2131230780;
        abc_popup_background_mtrl_mult = 2131230781;
        abc_ratingbar_indicator_material = 2131230782;
        abc_ratingbar_material = 2131230783;
        abc_ratingbar_small_material = 2131230784;
        abc_seekbar_thumb_material = 2131230790;
        abc_seekbar_tick_mark_material = 2131230791;
        abc_seekbar_track_material = 2131230792;
        abc_spinner_mtrl_am_alpha = 2131230793;
        abc_spinner_textfield_background_material = 2131230794;
        abc_switch_thumb_material = 2131230795;
        abc_switch_track_mtrl_alpha = 2131230796;
        abc_tab_indicator_material = 2131230797;
        abc_text_cursor_material = 2131230799;
        abc_text_select_handle_left_mtrl_dark = 2131230800;
        abc_text_select_handle_left_mtrl_light = 2131230801;
        abc_text_select_handle_middle_mtrl_dark = 2131230802;
        abc_text_select_handle_middle_mtrl_light = 2131230803;
        abc_text_select_handle_right_mtrl_dark = 2131230804;
        abc_text_select_handle_right_mtrl_light = 2131230805;
        abc_textfield_activated_mtrl_alpha = 2131230806;
        abc_textfield_default_mtrl_alpha = 2131230807;
        abc_textfield_search_activated_mtrl_alpha = 2131230808;
        abc_textfield_search_default_mtrl_alpha = 2131230809;
        // The last assignment is 2131230810, one below abc_vector_test's literal 2131230811, which
        // closes the unbroken run that starts at 2131230726.
        abc_textfield_search_material = 2131230810;
    }
}
