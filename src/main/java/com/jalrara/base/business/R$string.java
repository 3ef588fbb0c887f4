/*
 * Maps string resource names to fixed int ids, so other code can refer to a string by a named
 * constant instead of a raw number. The class holds no state beyond these values, and a private
 * constructor stops it from being instantiated. All but one field are compile-time constants,
 * which javac copies into every class that reads them, so a changed value reaches those classes
 * only when they are recompiled. The values rise by one per entry in the listed, name-sorted
 * order, except for two jumps noted below.
 */
package com.jalrara.base.business;

/**
 * Final, and all its members are static, so a subclass or an instance would add nothing; fields
 * are read as R$string.name.
 */
public final class R$string {
  /**
   * First and lowest id in the class. Each following constant is one higher than the one above it
   * up to abc_toolbar_collapse_description, the 27th entry: 2131820544 + 26 = 2131820570.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  public static final int abc_capital_off = 2131820550;

  /**
   * abc_capital_off is 2131820550 and this is 2131820551, so the ids follow the sorted names,
   * "off" before "on". Nothing else links the two values.
   */
  public static final int abc_capital_on = 2131820551;

  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label = 2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  public static final int abc_prepend_shortcut_label = 2131820561;

  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  public static final int abc_toolbar_collapse_description = 2131820570;

  /**
   * Jumps by two from 2131820570 to 2131820572, so no constant here holds 2131820571. Code must
   * name each constant and never compute an id by adding an offset to a neighbour.
   */
  public static final int app_name = 2131820572;

  /**
   * Sorts after app_name because '_' (0x5F) orders before 'b' (0x62), so "app_" precedes "appb"
   * and this id is 2131820573.
   */
  public static final int appbar_scrolling_view_behavior = 2131820573;

  public static final int back_to_home = 2131820574;

  public static final int bar_string_placeholder = 2131820575;

  /**
   * The same ordering rule puts bottom_sheet_behavior (2131820576) before the bottomsheet_ entries
   * (2131820577 onward).
   */
  public static final int bottom_sheet_behavior = 2131820576;

  public static final int bottomsheet_action_collapse = 2131820577;

  public static final int bottomsheet_action_expand = 2131820578;

  public static final int bottomsheet_action_expand_halfway = 2131820579;

  public static final int bottomsheet_drag_handle_clicked = 2131820580;

  public static final int bottomsheet_drag_handle_content_description = 2131820581;

  /**
   * The four brvah_ constants take the consecutive ids 2131820582 to 2131820585.
   */
  public static final int brvah_load_complete = 2131820582;

  public static final int brvah_load_end = 2131820583;

  public static final int brvah_load_failed = 2131820584;

  public static final int brvah_loading = 2131820585;

  public static final int call_notification_answer_action = 2131820586;

  public static final int call_notification_answer_video_action = 2131820587;

  public static final int call_notification_decline_action = 2131820588;

  public static final int call_notification_hang_up_action = 2131820589;

  public static final int call_notification_incoming_text = 2131820590;

  public static final int call_notification_ongoing_text = 2131820591;

  public static final int call_notification_screening_text = 2131820592;

  public static final int camera_temp_file_error_easy_photos = 2131820593;

  /**
   * cancel (2131820594) comes before cancel_easy_photos (2131820595) because a name that is a
   * prefix of another sorts first.
   */
  public static final int cancel = 2131820594;

  public static final int cancel_easy_photos = 2131820595;

  public static final int cart_title = 2131820596;

  public static final int character_counter_content_description = 2131820597;

  public static final int character_counter_overflowed_content_description = 2131820598;

  public static final int character_counter_pattern = 2131820599;

  public static final int clear_text_end_icon_content_description = 2131820600;

  /**
   * common_cancel (2131820601) and cancel (2131820594) are separate constants with different ids.
   * Equal or unequal ids say nothing about whether the texts they point to match.
   */
  public static final int common_cancel = 2131820601;

  public static final int common_confirm = 2131820602;

  public static final int common_loading = 2131820603;

  public static final int common_network_hint = 2131820604;

  public static final int common_permission_activity_recognition = 2131820605;

  public static final int common_permission_alert = 2131820606;

  public static final int common_permission_calendar = 2131820607;

  public static final int common_permission_call_log = 2131820608;

  public static final int common_permission_camera = 2131820609;

  public static final int common_permission_contacts = 2131820610;

  /**
   * The four common_permission_fail_ ids run from 2131820611 to 2131820614. fail_n = 2131820610 +
   * n holds only for the values shown, so callers should still name each constant.
   */
  public static final int common_permission_fail_1 = 2131820611;

  public static final int common_permission_fail_2 = 2131820612;

  public static final int common_permission_fail_3 = 2131820613;

  public static final int common_permission_fail_4 = 2131820614;

  public static final int common_permission_goto = 2131820615;

  public static final int common_permission_install = 2131820616;

  public static final int common_permission_location = 2131820617;

  /**
   * Follows common_permission_location (2131820617) as 2131820618 by the prefix-first rule, ahead
   * of common_permission_microphone.
   */
  public static final int common_permission_location_background = 2131820618;

  public static final int common_permission_microphone = 2131820619;

  public static final int common_permission_notification = 2131820620;

  public static final int common_permission_phone = 2131820621;

  public static final int common_permission_sensors = 2131820622;

  public static final int common_permission_setting = 2131820623;

  public static final int common_permission_sms = 2131820624;

  public static final int common_permission_storage = 2131820625;

  public static final int common_permission_window = 2131820626;

  public static final int common_web_call_phone_allow = 2131820627;

  public static final int common_web_call_phone_reject = 2131820628;

  public static final int common_web_call_phone_title = 2131820629;

  public static final int common_web_ssl_error_allow = 2131820630;

  public static final int common_web_ssl_error_reject = 2131820631;

  public static final int common_web_ssl_error_title = 2131820632;

  /**
   * confirm (2131820633) and common_confirm (2131820602) are separate ids and are not
   * interchangeable where one specific id is expected.
   */
  public static final int confirm = 2131820633;

  public static final int data_error = 2131820634;

  public static final int done_easy_photos = 2131820635;

  public static final int edit_easy_photos = 2131820636;

  public static final int empty_easy_photos = 2131820637;

  public static final int error_a11y_label = 2131820638;

  public static final int error_icon_content_description = 2131820639;

  public static final int exit_tip = 2131820640;

  public static final int exposed_dropdown_menu_content_description = 2131820641;

  public static final int fab_transformation_scrim_behavior = 2131820642;

  public static final int fab_transformation_sheet_behavior = 2131820643;

  public static final int gif_easy_photos = 2131820644;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820645;

  /**
   * The six hms_ constants occupy 2131820646 to 2131820651 in sorted order. hms_confirm
   * (2131820649) is a separate id from confirm and common_confirm.
   */
  public static final int hms_apk_not_installed_hints = 2131820646;

  public static final int hms_bindfaildlg_message = 2131820647;

  public static final int hms_bindfaildlg_title = 2131820648;

  public static final int hms_confirm = 2131820649;

  public static final int hms_is_spoof = 2131820650;

  public static final int hms_spoof_hints = 2131820651;

  public static final int icon_content_description = 2131820652;

  /**
   * The two identifier_hiad_str_ constants are consecutive, 2131820653 and 2131820654.
   */
  public static final int identifier_hiad_str_2 = 2131820653;

  public static final int identifier_hiad_str_3 = 2131820654;

  public static final int input_code = 2131820655;

  public static final int item_view_role_description = 2131820656;

  public static final int loading = 2131820657;

  public static final int login = 2131820658;

  public static final int login_account = 2131820659;

  public static final int login_forget = 2131820660;

  public static final int login_ing = 2131820661;

  public static final int login_success = 2131820662;

  public static final int login_tip = 2131820663;

  /**
   * m3_ names sort before material_ because '3' (0x33) orders before 'a' (0x61), so
   * m3_exceed_max_badge_text_suffix gets 2131820664.
   */
  public static final int m3_exceed_max_badge_text_suffix = 2131820664;

  public static final int m3_ref_typeface_brand_medium = 2131820665;

  public static final int m3_ref_typeface_brand_regular = 2131820666;

  public static final int m3_ref_typeface_plain_medium = 2131820667;

  public static final int m3_ref_typeface_plain_regular = 2131820668;

  public static final int m3_sys_motion_easing_emphasized = 2131820669;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131820670;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131820671;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131820672;

  public static final int m3_sys_motion_easing_legacy = 2131820673;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131820674;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131820675;

  public static final int m3_sys_motion_easing_linear = 2131820676;

  public static final int m3_sys_motion_easing_standard = 2131820677;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131820678;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131820679;

  public static final int material_clock_display_divider = 2131820680;

  public static final int material_clock_toggle_content_description = 2131820681;

  public static final int material_hour_24h_suffix = 2131820682;

  public static final int material_hour_selection = 2131820683;

  public static final int material_hour_suffix = 2131820684;

  public static final int material_minute_selection = 2131820685;

  public static final int material_minute_suffix = 2131820686;

  public static final int material_motion_easing_accelerated = 2131820687;

  public static final int material_motion_easing_decelerated = 2131820688;

  public static final int material_motion_easing_emphasized = 2131820689;

  public static final int material_motion_easing_linear = 2131820690;

  public static final int material_motion_easing_standard = 2131820691;

  public static final int material_slider_range_end = 2131820692;

  public static final int material_slider_range_start = 2131820693;

  public static final int material_slider_value = 2131820694;

  public static final int material_timepicker_am = 2131820695;

  public static final int material_timepicker_clock_mode_description = 2131820696;

  public static final int material_timepicker_hour = 2131820697;

  public static final int material_timepicker_minute = 2131820698;

  public static final int material_timepicker_pm = 2131820699;

  public static final int material_timepicker_select_time = 2131820700;

  public static final int material_timepicker_text_input_mode_description = 2131820701;

  /**
   * A blank final with no initializer, so unlike the other fields it is not a constant variable.
   * Other classes read it at run time instead of inlining it, and reading it from elsewhere
   * initializes R$string first. It cannot be a switch case label or an annotation element value.
   * Its value, 2131820702, still sits between its neighbours 2131820701 and 2131820703.
   */
  public static final int message_permission_location;

  static {
    // This block is the field's only assignment. Java requires a blank static final to be assigned
    // exactly once before class initialization completes, so removing the block or adding a second
    // assignment fails to compile.
    message_permission_location = 2131820702;
  }

  /**
   * Back to inline constant initializers, continuing the sequence at 2131820703 right after the
   * value set in the static block.
   */
  public static final int msg_no_camera_easy_photos = 2131820703;

  public static final int mtrl_badge_numberless_content_description = 2131820704;

  /**
   * The eight mtrl_checkbox_button_ constants take 2131820705 to 2131820712, ordered "icon_path"
   * before "path" as sorted names.
   */
  public static final int mtrl_checkbox_button_icon_path_checked = 2131820705;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2131820706;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131820707;

  public static final int mtrl_checkbox_button_icon_path_name = 2131820708;

  public static final int mtrl_checkbox_button_path_checked = 2131820709;

  public static final int mtrl_checkbox_button_path_group_name = 2131820710;

  public static final int mtrl_checkbox_button_path_name = 2131820711;

  public static final int mtrl_checkbox_button_path_unchecked = 2131820712;

  public static final int mtrl_checkbox_state_description_checked = 2131820713;

  public static final int mtrl_checkbox_state_description_indeterminate = 2131820714;

  public static final int mtrl_checkbox_state_description_unchecked = 2131820715;

  public static final int mtrl_chip_close_icon_content_description = 2131820716;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131820717;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820718;

  /**
   * The mtrl_picker_ run has 37 entries, from 2131820719 to 2131820719 + 36 = 2131820755.
   */
  public static final int mtrl_picker_a11y_next_month = 2131820719;

  public static final int mtrl_picker_a11y_prev_month = 2131820720;

  public static final int mtrl_picker_announce_current_range_selection = 2131820721;

  public static final int mtrl_picker_announce_current_selection = 2131820722;

  public static final int mtrl_picker_announce_current_selection_none = 2131820723;

  public static final int mtrl_picker_cancel = 2131820724;

  public static final int mtrl_picker_confirm = 2131820725;

  public static final int mtrl_picker_date_header_selected = 2131820726;

  public static final int mtrl_picker_date_header_title = 2131820727;

  public static final int mtrl_picker_date_header_unselected = 2131820728;

  public static final int mtrl_picker_day_of_week_column_header = 2131820729;

  public static final int mtrl_picker_end_date_description = 2131820730;

  public static final int mtrl_picker_invalid_format = 2131820731;

  public static final int mtrl_picker_invalid_format_example = 2131820732;

  public static final int mtrl_picker_invalid_format_use = 2131820733;

  public static final int mtrl_picker_invalid_range = 2131820734;

  public static final int mtrl_picker_navigate_to_current_year_description = 2131820735;

  public static final int mtrl_picker_navigate_to_year_description = 2131820736;

  public static final int mtrl_picker_out_of_range = 2131820737;

  public static final int mtrl_picker_range_header_only_end_selected = 2131820738;

  public static final int mtrl_picker_range_header_only_start_selected = 2131820739;

  public static final int mtrl_picker_range_header_selected = 2131820740;

  public static final int mtrl_picker_range_header_title = 2131820741;

  public static final int mtrl_picker_range_header_unselected = 2131820742;

  public static final int mtrl_picker_save = 2131820743;

  public static final int mtrl_picker_start_date_description = 2131820744;

  public static final int mtrl_picker_text_input_date_hint = 2131820745;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820746;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820747;

  public static final int mtrl_picker_text_input_day_abbr = 2131820748;

  public static final int mtrl_picker_text_input_month_abbr = 2131820749;

  public static final int mtrl_picker_text_input_year_abbr = 2131820750;

  public static final int mtrl_picker_today_description = 2131820751;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820752;

  public static final int mtrl_picker_toggle_to_day_selection = 2131820753;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820754;

  public static final int mtrl_picker_toggle_to_year_selection = 2131820755;

  /**
   * The mtrl_switch_ entries follow directly, 2131820756 to 2131820763.
   */
  public static final int mtrl_switch_thumb_group_name = 2131820756;

  public static final int mtrl_switch_thumb_path_checked = 2131820757;

  public static final int mtrl_switch_thumb_path_morphing = 2131820758;

  public static final int mtrl_switch_thumb_path_name = 2131820759;

  public static final int mtrl_switch_thumb_path_pressed = 2131820760;

  public static final int mtrl_switch_thumb_path_unchecked = 2131820761;

  public static final int mtrl_switch_track_decoration_path = 2131820762;

  public static final int mtrl_switch_track_path = 2131820763;

  public static final int mtrl_timepicker_cancel = 2131820764;

  public static final int mtrl_timepicker_confirm = 2131820765;

  /**
   * network_unavailable_tip (2131820766) precedes no_data and no_network because "ne" sorts before
   * "no".
   */
  public static final int network_unavailable_tip = 2131820766;

  public static final int no_data = 2131820767;

  public static final int no_network = 2131820768;

  public static final int no_network_tip = 2131820769;

  public static final int no_photos_easy_photos = 2131820770;

  public static final int no_videos_easy_photos = 2131820771;

  public static final int original_easy_photos = 2131820772;

  public static final int password = 2131820773;

  public static final int password_not_empty = 2131820774;

  public static final int password_toggle_content_description = 2131820775;

  /**
   * path_password_eye (2131820776) comes before its two _mask_ variants and
   * path_password_strike_through (2131820779) by the prefix-first rule.
   */
  public static final int path_password_eye = 2131820776;

  public static final int path_password_eye_mask_strike_through = 2131820777;

  public static final int path_password_eye_mask_visible = 2131820778;

  public static final int path_password_strike_through = 2131820779;

  public static final int permissions_again_easy_photos = 2131820780;

  public static final int permissions_die_easy_photos = 2131820781;

  public static final int phone_login = 2131820782;

  public static final int picture_selection_easy_photos = 2131820783;

  public static final int preview_current_number_easy_photos = 2131820784;

  /**
   * Jumps by three from 2131820784 to 2131820787, so 2131820785 and 2131820786 belong to no
   * constant here. Another place where stepping from a neighbour's id would give the wrong value.
   */
  public static final int push_cat_body = 2131820787;

  public static final int push_cat_head = 2131820788;

  public static final int puzzle_easy_photos = 2131820789;

  /**
   * register (2131820790) and its nine register_ entries fill 2131820790 to 2131820799.
   */
  public static final int register = 2131820790;

  public static final int register_finish = 2131820791;

  public static final int register_set_nickname = 2131820792;

  public static final int register_set_nickname_hint = 2131820793;

  public static final int register_set_pwd = 2131820794;

  public static final int register_set_pwd_confirm = 2131820795;

  public static final int register_set_pwd_confirm_hint = 2131820796;

  public static final int register_set_pwd_hint = 2131820797;

  public static final int register_set_username = 2131820798;

  public static final int register_set_username_hint = 2131820799;

  public static final int search_menu_title = 2131820800;

  /**
   * searchbar_ sorts after search_menu_title ('_' before 'b') and before searchview_ ('b' before
   * 'v'), giving 2131820801.
   */
  public static final int searchbar_scrolling_view_behavior = 2131820801;

  public static final int searchview_clear_text_content_description = 2131820802;

  public static final int searchview_navigation_content_description = 2131820803;

  public static final int select_puzzle_photos = 2131820804;

  /**
   * The selector_ entries ending in _easy_photos run from 2131820805 to 2131820817.
   * select_puzzle_photos comes just before them because '_' orders before 'o'.
   */
  public static final int selector_action_done_easy_photos = 2131820805;

  public static final int selector_easy_photos = 2131820806;

  public static final int selector_folder_all_easy_photos = 2131820807;

  public static final int selector_folder_all_video_photo_easy_photos = 2131820808;

  public static final int selector_folder_video_easy_photos = 2131820809;

  public static final int selector_image_size_error_easy_photos = 2131820810;

  public static final int selector_image_type_error_easy_photos = 2131820811;

  public static final int selector_permission_error_easy_photos = 2131820812;

  public static final int selector_preview_easy_photos = 2131820813;

  public static final int selector_reach_max_hint_easy_photos = 2131820814;

  public static final int selector_reach_max_image_hint_easy_photos = 2131820815;

  public static final int selector_reach_max_video_hint_easy_photos = 2131820816;

  public static final int selector_single_type_hint_easy_photos = 2131820817;

  public static final int setting_about = 2131820818;

  public static final int setting_exit = 2131820819;

  public static final int setting_password = 2131820820;

  public static final int share_article_url = 2131820821;

  public static final int side_sheet_accessibility_pane_title = 2131820822;

  public static final int side_sheet_behavior = 2131820823;

  public static final int srl_component_falsify = 2131820824;

  public static final int srl_content_empty = 2131820825;

  /**
   * status_bar_ sorts ahead of the four status_layout_ entries (2131820827 to 2131820830) because
   * 'b' orders before 'l'.
   */
  public static final int status_bar_notification_info_overflow = 2131820826;

  public static final int status_layout_error_network = 2131820827;

  public static final int status_layout_error_request = 2131820828;

  public static final int status_layout_no_data = 2131820829;

  public static final int status_layout_retry = 2131820830;

  public static final int template_easy_photos = 2131820831;

  public static final int text_goto_login = 2131820832;

  public static final int text_pwd = 2131820833;

  public static final int text_register = 2131820834;

  public static final int text_sticker_date_easy_photos = 2131820835;

  public static final int text_sticker_easy_photos = 2131820836;

  public static final int text_sticker_hint_easy_photos = 2131820837;

  public static final int text_sticker_hint_name_easy_photos = 2131820838;

  public static final int user_login = 2131820839;

  /**
   * username (2131820840) follows user_login (2131820839) because '_' orders before 'n'.
   */
  public static final int username = 2131820840;

  public static final int username_not_empty = 2131820841;

  public static final int video_easy_photos = 2131820842;

  public static final int video_selection_easy_photos = 2131820843;

  public static final int web_title = 2131820844;

  /**
   * The six yd_tip_ constants close the sequence, 2131820845 to 2131820850.
   */
  public static final int yd_tip_close = 2131820845;

  public static final int yd_tip_init_timeout = 2131820846;

  public static final int yd_tip_load_failed = 2131820847;

  public static final int yd_tip_loading = 2131820848;

  public static final int yd_tip_no_network = 2131820849;

  /**
   * Highest id here. The values span 2131820850 − 2131820544 + 1 = 307 numbers: 304 constants plus
   * the three skipped values.
   */
  public static final int yd_tip_validate_timeout = 2131820850;

  /**
   * The only constructor, and private, so no code outside the class can create an instance, and no
   * implicit public default constructor is generated.
   */
  private R$string() {}
}
