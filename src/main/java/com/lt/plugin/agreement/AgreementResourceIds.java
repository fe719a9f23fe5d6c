/*
 * Holds a flat table of named int values as public static final fields of one final class, read by
 * callers through the field names. Most fields are assigned in their declaration, which makes them
 * constant variables that the Java compiler copies into every class that reads them. Four fields
 * (app_name, p_agreement_pp, p_agreement_ua, plugin_ag_content) are left blank and assigned in the
 * static initializer instead. Callers read those four from this class at run time, once it is
 * initialized, so changing one of them here takes effect without recompiling callers. Changing any
 * other value requires recompiling every class that uses it. Across the whole class the values
 * never repeat: the inline ones strictly ascend, and the four set in the static block each fall
 * into a gap in that sequence.
 */
package com.lt.plugin.agreement;

final public class AgreementResourceIds {
    /**
     * Blank final with no initializer: Java requires exactly one assignment to it in the static
     * block, or the class does not compile, and it is not inlined at use sites.
     */
    public static final int app_name;
    /**
     * From here down, each field with an initializer is a compile-time constant, and the values
     * rise by one within each run of neighbouring names, e.g. 2131820829 up to 2131820855 for the
     * next twenty-six fields.
     */
    public static final int abc_action_bar_home_description=2131820829;
    public static final int abc_action_bar_up_description=2131820830;
    public static final int abc_action_menu_overflow_description=2131820831;
    public static final int abc_action_mode_done=2131820832;
    public static final int abc_activity_chooser_view_see_all=2131820833;
    public static final int abc_activitychooserview_choose_application=2131820834;
    public static final int abc_capital_off=2131820835;
    public static final int abc_capital_on=2131820836;
    public static final int abc_menu_alt_shortcut_label=2131820837;
    public static final int abc_menu_ctrl_shortcut_label=2131820838;
    public static final int abc_menu_delete_shortcut_label=2131820839;
    public static final int abc_menu_enter_shortcut_label=2131820840;
    public static final int abc_menu_function_shortcut_label=2131820841;
    public static final int abc_menu_meta_shortcut_label=2131820842;
    public static final int abc_menu_shift_shortcut_label=2131820843;
    public static final int abc_menu_space_shortcut_label=2131820844;
    public static final int abc_menu_sym_shortcut_label=2131820845;
    public static final int abc_prepend_shortcut_label=2131820846;
    public static final int abc_search_hint=2131820847;
    public static final int abc_searchview_description_clear=2131820848;
    public static final int abc_searchview_description_query=2131820849;
    public static final int abc_searchview_description_search=2131820850;
    public static final int abc_searchview_description_submit=2131820851;
    public static final int abc_searchview_description_voice=2131820852;
    public static final int abc_shareactionprovider_share_with=2131820853;
    public static final int abc_shareactionprovider_share_with_application=2131820854;
    public static final int abc_toolbar_collapse_description=2131820855;
    /**
     * The sequence jumps from 2131820855 to 2131820880, and the gap's 2131820879 is given to
     * app_name in the static block.
     */
    public static final int appbar_scrolling_view_behavior=2131820880;
    public static final int bottom_sheet_behavior=2131820882;
    public static final int bottomsheet_action_expand_halfway=2131820883;
    public static final int character_counter_content_description=2131820887;
    public static final int character_counter_overflowed_content_description=2131820888;
    public static final int character_counter_pattern=2131820889;
    public static final int chip_text=2131820890;
    public static final int clear_text_end_icon_content_description=2131820891;
    public static final int error_icon_content_description=2131820949;
    public static final int exposed_dropdown_menu_content_description=2131820964;
    public static final int fab_transformation_scrim_behavior=2131820965;
    public static final int fab_transformation_sheet_behavior=2131820966;
    public static final int hide_bottom_view_on_scroll_behavior=2131820981;
    public static final int icon_content_description=2131820985;
    public static final int item_view_role_description=2131820986;
    public static final int m3_ref_typeface_brand_display_regular=2131821007;
    public static final int m3_ref_typeface_brand_medium=2131821008;
    public static final int m3_ref_typeface_brand_regular=2131821009;
    public static final int m3_ref_typeface_plain_medium=2131821010;
    public static final int m3_ref_typeface_plain_regular=2131821011;
    public static final int m3_sys_motion_easing_accelerated=2131821012;
    public static final int m3_sys_motion_easing_decelerated=2131821013;
    public static final int m3_sys_motion_easing_emphasized=2131821014;
    public static final int m3_sys_motion_easing_linear=2131821015;
    public static final int m3_sys_motion_easing_standard=2131821016;
    public static final int m3_sys_typescale_body_large_font=2131821017;
    public static final int m3_sys_typescale_body_medium_font=2131821018;
    public static final int m3_sys_typescale_body_small_font=2131821019;
    public static final int m3_sys_typescale_display_large_font=2131821020;
    public static final int m3_sys_typescale_display_medium_font=2131821021;
    public static final int m3_sys_typescale_display_small_font=2131821022;
    public static final int m3_sys_typescale_headline_large_font=2131821023;
    public static final int m3_sys_typescale_headline_medium_font=2131821024;
    public static final int m3_sys_typescale_headline_small_font=2131821025;
    public static final int m3_sys_typescale_label_large_font=2131821026;
    public static final int m3_sys_typescale_label_medium_font=2131821027;
    public static final int m3_sys_typescale_label_small_font=2131821028;
    public static final int m3_sys_typescale_title_large_font=2131821029;
    public static final int m3_sys_typescale_title_medium_font=2131821030;
    public static final int m3_sys_typescale_title_small_font=2131821031;
    public static final int material_clock_display_divider=2131821034;
    public static final int material_clock_toggle_content_description=2131821035;
    public static final int material_hour_selection=2131821036;
    public static final int material_hour_suffix=2131821037;
    public static final int material_minute_selection=2131821038;
    public static final int material_minute_suffix=2131821039;
    public static final int material_motion_easing_accelerated=2131821040;
    public static final int material_motion_easing_decelerated=2131821041;
    public static final int material_motion_easing_emphasized=2131821042;
    public static final int material_motion_easing_linear=2131821043;
    public static final int material_motion_easing_standard=2131821044;
    public static final int material_slider_range_end=2131821045;
    public static final int material_slider_range_start=2131821046;
    public static final int material_timepicker_am=2131821047;
    public static final int material_timepicker_clock_mode_description=2131821048;
    public static final int material_timepicker_hour=2131821049;
    public static final int material_timepicker_minute=2131821050;
    public static final int material_timepicker_pm=2131821051;
    public static final int material_timepicker_select_time=2131821052;
    public static final int material_timepicker_text_input_mode_description=2131821053;
    public static final int mtrl_badge_numberless_content_description=2131821056;
    public static final int mtrl_chip_close_icon_content_description=2131821057;
    public static final int mtrl_exceed_max_badge_number_content_description=2131821058;
    public static final int mtrl_exceed_max_badge_number_suffix=2131821059;
    public static final int mtrl_picker_a11y_next_month=2131821060;
    public static final int mtrl_picker_a11y_prev_month=2131821061;
    public static final int mtrl_picker_announce_current_selection=2131821062;
    public static final int mtrl_picker_cancel=2131821063;
    public static final int mtrl_picker_confirm=2131821064;
    public static final int mtrl_picker_date_header_selected=2131821065;
    public static final int mtrl_picker_date_header_title=2131821066;
    public static final int mtrl_picker_date_header_unselected=2131821067;
    public static final int mtrl_picker_day_of_week_column_header=2131821068;
    public static final int mtrl_picker_invalid_format=2131821069;
    public static final int mtrl_picker_invalid_format_example=2131821070;
    public static final int mtrl_picker_invalid_format_use=2131821071;
    public static final int mtrl_picker_invalid_range=2131821072;
    public static final int mtrl_picker_navigate_to_year_description=2131821073;
    public static final int mtrl_picker_out_of_range=2131821074;
    public static final int mtrl_picker_range_header_only_end_selected=2131821075;
    public static final int mtrl_picker_range_header_only_start_selected=2131821076;
    public static final int mtrl_picker_range_header_selected=2131821077;
    public static final int mtrl_picker_range_header_title=2131821078;
    public static final int mtrl_picker_range_header_unselected=2131821079;
    public static final int mtrl_picker_save=2131821080;
    public static final int mtrl_picker_text_input_date_hint=2131821081;
    public static final int mtrl_picker_text_input_date_range_end_hint=2131821082;
    public static final int mtrl_picker_text_input_date_range_start_hint=2131821083;
    public static final int mtrl_picker_text_input_day_abbr=2131821084;
    public static final int mtrl_picker_text_input_month_abbr=2131821085;
    public static final int mtrl_picker_text_input_year_abbr=2131821086;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=2131821087;
    public static final int mtrl_picker_toggle_to_day_selection=2131821088;
    public static final int mtrl_picker_toggle_to_text_input_mode=2131821089;
    public static final int mtrl_picker_toggle_to_year_selection=2131821090;
    /**
     * After 2131821091 the inline values resume at 2131821113; p_agreement_pp and p_agreement_ua
     * take 2131821098 and 2131821099 from that gap.
     */
    public static final int mtrl_timepicker_confirm=2131821091;
    public static final int password_toggle_content_description=2131821113;
    public static final int path_password_eye=2131821114;
    public static final int path_password_eye_mask_strike_through=2131821115;
    public static final int path_password_eye_mask_visible=2131821116;
    public static final int path_password_strike_through=2131821117;
    /**
     * plugin_ag_agree and plugin_ag_done skip exactly one value, 2131821124, which
     * plugin_ag_content receives in the static block.
     */
    public static final int plugin_ag_agree=2131821123;
    public static final int plugin_ag_done=2131821125;
    public static final int plugin_ag_refuse=2131821126;
    public static final int plugin_ag_title=2131821127;
    public static final int plugin_agree=2131821128;
    public static final int plugin_cancel=2131821129;
    public static final int plugin_down_files=2131821130;
    public static final int plugin_go_setting=2131821131;
    public static final int plugin_m_n=2131821132;
    public static final int plugin_m_n2=2131821133;
    public static final int plugin_no_perm=2131821134;
    public static final int plugin_no_perm_file=2131821135;
    public static final int plugin_not_packaged=2131821136;
    public static final int plugin_not_packaged2=2131821137;
    public static final int plugin_not_pkg=2131821138;
    public static final int plugin_not_pur=2131821139;
    public static final int plugin_r_camera=2131821140;
    public static final int plugin_r_contacts=2131821141;
    public static final int plugin_r_location=2131821142;
    public static final int plugin_r_location_background=2131821143;
    public static final int plugin_r_microphone=2131821144;
    public static final int plugin_r_phone_state=2131821145;
    public static final int plugin_r_read_external=2131821146;
    public static final int plugin_r_write_external=2131821147;
    public static final int plugin_request_perm_setting=2131821148;
    public static final int search_menu_title=2131821155;
    public static final int status_bar_notification_info_overflow=2131821176;
    /**
     * These three blank finals, like app_name, get their values only in the static initializer
     * below, so they behave as ordinary run-time reads rather than inlined constants.
     */
    public static final int p_agreement_pp;
    public static final int p_agreement_ua;
    public static final int plugin_ag_content;

    static {
        // 2131820879 lies between abc_toolbar_collapse_description (2131820855) and
        // appbar_scrolling_view_behavior (2131820880), so it matches no inline value.
        app_name=2131820879;
        p_agreement_pp=2131821098;
        p_agreement_ua=2131821099;
        // 2131821124 sits between plugin_ag_agree (2131821123) and plugin_ag_done (2131821125).
        plugin_ag_content=2131821124;
    }
}
