/*
 * Maps each string resource name to the int id under which the Android resource table stores it,
 * so code can ask for text by a checked Java name rather than a bare number. Callers pass one of
 * these ids to a lookup such as Context.getString or TextView.setText, and the framework returns
 * the entry for the current locale and configuration. Every value has the form 0xPPTTEEEE: a
 * package byte, a type byte and a 16-bit entry index. The class holds nothing but these constants.
 */
package com.jalrara.login;

/**
 * Final, with only static members, so it works purely as a namespace and a field is read as
 * R$string.login. Fields appear in ascending name order and their ids ascend in the same order,
 * which makes it easy to match an id seen in a log back to its name.
 */
public final class R$string {
    /**
     * Entry index 0: 0x7f110000 splits into package byte 0x7f, type byte 0x11 and entry 0x0000,
     * and every field below shares the 0x7f11 prefix, so only the low 16 bits tell two strings
     * apart. Because each field is a static final int set from a literal, javac copies the value
     * into every class that reads it; a changed id reaches those callers only once they are
     * recompiled.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    /**
     * The abc_menu_*_shortcut_label ids run 0x08 to 0x10 in alphabetical order of the modifier
     * word, alt before ctrl before delete; their adjacency carries no meaning, so code must name
     * each one rather than add an offset to another.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * The entry index steps from 0x001a on the line above to 0x001c here, so ids cannot be worked
     * out by counting fields from the top: app_name is field 27 counting from zero, yet its entry
     * index is 0x1c, which is 28.
     */
    public static final int app_name = 0x7f11001c;
    public static final int appbar_scrolling_view_behavior = 0x7f11001d;
    public static final int back_to_home = 0x7f11001e;
    public static final int bar_string_placeholder = 0x7f11001f;
    public static final int bottom_sheet_behavior = 0x7f110020;
    public static final int bottomsheet_action_collapse = 0x7f110021;
    public static final int bottomsheet_action_expand = 0x7f110022;
    public static final int bottomsheet_action_expand_halfway = 0x7f110023;
    public static final int bottomsheet_drag_handle_clicked = 0x7f110024;
    public static final int bottomsheet_drag_handle_content_description = 0x7f110025;
    /**
     * The four brvah_ ids hold indexes 0x26 to 0x29 (38 to 41); since all are plain ints, swapping
     * brvah_load_end for brvah_load_complete compiles fine and simply shows a different string.
     */
    public static final int brvah_load_complete = 0x7f110026;
    public static final int brvah_load_end = 0x7f110027;
    public static final int brvah_load_failed = 0x7f110028;
    public static final int brvah_loading = 0x7f110029;
    /**
     * The seven call_notification_ ids run 0x2a to 0x30. The compiler cannot tell a string id from
     * any other int, so passing one where a layout or drawable id is expected still type-checks
     * and only goes wrong at lookup time.
     */
    public static final int call_notification_answer_action = 0x7f11002a;
    public static final int call_notification_answer_video_action = 0x7f11002b;
    public static final int call_notification_decline_action = 0x7f11002c;
    public static final int call_notification_hang_up_action = 0x7f11002d;
    public static final int call_notification_incoming_text = 0x7f11002e;
    public static final int call_notification_ongoing_text = 0x7f11002f;
    public static final int call_notification_screening_text = 0x7f110030;
    public static final int camera_temp_file_error_easy_photos = 0x7f110031;
    /**
     * Names that share a final word are still separate entries: cancel is 0x32, cancel_easy_photos
     * 0x33 and common_cancel 0x39. Changing the text behind one leaves the others untouched, so a
     * wording change has to be made for each name a screen reads.
     */
    public static final int cancel = 0x7f110032;
    public static final int cancel_easy_photos = 0x7f110033;
    public static final int cart_title = 0x7f110034;
    public static final int character_counter_content_description = 0x7f110035;
    public static final int character_counter_overflowed_content_description = 0x7f110036;
    public static final int character_counter_pattern = 0x7f110037;
    public static final int clear_text_end_icon_content_description = 0x7f110038;
    public static final int common_cancel = 0x7f110039;
    public static final int common_confirm = 0x7f11003a;
    public static final int common_loading = 0x7f11003b;
    public static final int common_network_hint = 0x7f11003c;
    /**
     * The common_permission_ block spans 0x3d to 0x52, twenty-two ids in alphabetical order of the
     * suffix; fail_1 to fail_4 land at 0x43 to 0x46 in digit order only because their names sort
     * that way.
     */
    public static final int common_permission_activity_recognition = 0x7f11003d;
    public static final int common_permission_alert = 0x7f11003e;
    public static final int common_permission_calendar = 0x7f11003f;
    public static final int common_permission_call_log = 0x7f110040;
    public static final int common_permission_camera = 0x7f110041;
    public static final int common_permission_contacts = 0x7f110042;
    public static final int common_permission_fail_1 = 0x7f110043;
    public static final int common_permission_fail_2 = 0x7f110044;
    public static final int common_permission_fail_3 = 0x7f110045;
    public static final int common_permission_fail_4 = 0x7f110046;
    public static final int common_permission_goto = 0x7f110047;
    public static final int common_permission_install = 0x7f110048;
    public static final int common_permission_location = 0x7f110049;
    public static final int common_permission_location_background = 0x7f11004a;
    public static final int common_permission_microphone = 0x7f11004b;
    public static final int common_permission_notification = 0x7f11004c;
    public static final int common_permission_phone = 0x7f11004d;
    public static final int common_permission_sensors = 0x7f11004e;
    public static final int common_permission_setting = 0x7f11004f;
    public static final int common_permission_sms = 0x7f110050;
    public static final int common_permission_storage = 0x7f110051;
    public static final int common_permission_window = 0x7f110052;
    /**
     * Each common_web_ trio pairs a title with an allow and a reject id; alphabetical sorting puts
     * allow and reject first, so the title gets the highest index of its trio, 0x55 for the phone
     * trio and 0x58 for the ssl trio.
     */
    public static final int common_web_call_phone_allow = 0x7f110053;
    public static final int common_web_call_phone_reject = 0x7f110054;
    public static final int common_web_call_phone_title = 0x7f110055;
    public static final int common_web_ssl_error_allow = 0x7f110056;
    public static final int common_web_ssl_error_reject = 0x7f110057;
    public static final int common_web_ssl_error_title = 0x7f110058;
    /**
     * confirm is 0x59 (89), while common_confirm is 0x3a, hms_confirm 0x69 and mtrl_picker_confirm
     * 0xb5: four distinct entries that the resource table resolves independently of each other.
     */
    public static final int confirm = 0x7f110059;
    public static final int data_error = 0x7f11005a;
    public static final int done_easy_photos = 0x7f11005b;
    public static final int edit_easy_photos = 0x7f11005c;
    public static final int empty_easy_photos = 0x7f11005d;
    public static final int error_a11y_label = 0x7f11005e;
    public static final int error_icon_content_description = 0x7f11005f;
    public static final int exit_tip = 0x7f110060;
    public static final int exposed_dropdown_menu_content_description = 0x7f110061;
    public static final int fab_transformation_scrim_behavior = 0x7f110062;
    public static final int fab_transformation_sheet_behavior = 0x7f110063;
    public static final int gif_easy_photos = 0x7f110064;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110065;
    /**
     * The six hms_ ids run 0x66 to 0x6b. A field is only a name for an id, so renaming one here
     * does not rename the resource behind it, and the number it holds stays the same.
     */
    public static final int hms_apk_not_installed_hints = 0x7f110066;
    public static final int hms_bindfaildlg_message = 0x7f110067;
    public static final int hms_bindfaildlg_title = 0x7f110068;
    public static final int hms_confirm = 0x7f110069;
    public static final int hms_is_spoof = 0x7f11006a;
    public static final int hms_spoof_hints = 0x7f11006b;
    public static final int icon_content_description = 0x7f11006c;
    /**
     * When code has a resource name as a string rather than one of these fields,
     * Resources.getIdentifier can resolve it at run time, returning 0 if no entry of that name and
     * type exists; identifier_hiad_str_2 would come back as 0x7f11006d.
     */
    public static final int identifier_hiad_str_2 = 0x7f11006d;
    public static final int identifier_hiad_str_3 = 0x7f11006e;
    public static final int input_code = 0x7f11006f;
    public static final int item_view_role_description = 0x7f110070;
    public static final int loading = 0x7f110071;
    /**
     * The login_ block starts at login = 0x72 (114) and ends at login_tip = 0x77; login_ing sorts
     * before login_success, so it takes 0x75 and login_success 0x76.
     */
    public static final int login = 0x7f110072;
    public static final int login_account = 0x7f110073;
    public static final int login_forget = 0x7f110074;
    public static final int login_ing = 0x7f110075;
    public static final int login_success = 0x7f110076;
    public static final int login_tip = 0x7f110077;
    public static final int m3_exceed_max_badge_text_suffix = 0x7f110078;
    public static final int m3_ref_typeface_brand_medium = 0x7f110079;
    public static final int m3_ref_typeface_brand_regular = 0x7f11007a;
    public static final int m3_ref_typeface_plain_medium = 0x7f11007b;
    public static final int m3_ref_typeface_plain_regular = 0x7f11007c;
    public static final int m3_sys_motion_easing_emphasized = 0x7f11007d;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f11007e;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f11007f;
    /**
     * Shares the m3_sys_motion_easing_emphasized prefix with the two lines above; sorting by full
     * name puts _accelerate and _decelerate before _path_data, giving 0x7e, 0x7f and 0x80.
     */
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f110080;
    public static final int m3_sys_motion_easing_legacy = 0x7f110081;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f110082;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f110083;
    public static final int m3_sys_motion_easing_linear = 0x7f110084;
    public static final int m3_sys_motion_easing_standard = 0x7f110085;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f110086;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f110087;
    public static final int material_clock_display_divider = 0x7f110088;
    public static final int material_clock_toggle_content_description = 0x7f110089;
    public static final int material_hour_24h_suffix = 0x7f11008a;
    public static final int material_hour_selection = 0x7f11008b;
    public static final int material_hour_suffix = 0x7f11008c;
    public static final int material_minute_selection = 0x7f11008d;
    public static final int material_minute_suffix = 0x7f11008e;
    public static final int material_motion_easing_accelerated = 0x7f11008f;
    public static final int material_motion_easing_decelerated = 0x7f110090;
    public static final int material_motion_easing_emphasized = 0x7f110091;
    public static final int material_motion_easing_linear = 0x7f110092;
    public static final int material_motion_easing_standard = 0x7f110093;
    public static final int material_slider_range_end = 0x7f110094;
    public static final int material_slider_range_start = 0x7f110095;
    public static final int material_slider_value = 0x7f110096;
    public static final int material_timepicker_am = 0x7f110097;
    public static final int material_timepicker_clock_mode_description = 0x7f110098;
    public static final int material_timepicker_hour = 0x7f110099;
    public static final int material_timepicker_minute = 0x7f11009a;
    public static final int material_timepicker_pm = 0x7f11009b;
    public static final int material_timepicker_select_time = 0x7f11009c;
    public static final int material_timepicker_text_input_mode_description = 0x7f11009d;
    public static final int message_permission_location = 0x7f11009e;
    public static final int msg_no_camera_easy_photos = 0x7f11009f;
    /**
     * Opens the largest prefix run in the class, the mtrl_ names from 0xa0 (160) to 0xdd,
     * sixty-two entries in all.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1100a0;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1100a1;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1100a2;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1100a3;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f1100a4;
    public static final int mtrl_checkbox_button_path_checked = 0x7f1100a5;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f1100a6;
    public static final int mtrl_checkbox_button_path_name = 0x7f1100a7;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f1100a8;
    public static final int mtrl_checkbox_state_description_checked = 0x7f1100a9;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1100aa;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f1100ab;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1100ac;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1100ad;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100ae;
    /**
     * a11y sorts before announce because names are compared character by character and the digit 1
     * (0x31) precedes n (0x6e), so mtrl_picker_a11y_next_month gets 0xaf and
     * mtrl_picker_a11y_prev_month 0xb0.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f1100af;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1100b0;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f1100b1;
    public static final int mtrl_picker_announce_current_selection = 0x7f1100b2;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f1100b3;
    public static final int mtrl_picker_cancel = 0x7f1100b4;
    public static final int mtrl_picker_confirm = 0x7f1100b5;
    public static final int mtrl_picker_date_header_selected = 0x7f1100b6;
    public static final int mtrl_picker_date_header_title = 0x7f1100b7;
    public static final int mtrl_picker_date_header_unselected = 0x7f1100b8;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1100b9;
    public static final int mtrl_picker_end_date_description = 0x7f1100ba;
    public static final int mtrl_picker_invalid_format = 0x7f1100bb;
    public static final int mtrl_picker_invalid_format_example = 0x7f1100bc;
    public static final int mtrl_picker_invalid_format_use = 0x7f1100bd;
    public static final int mtrl_picker_invalid_range = 0x7f1100be;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f1100bf;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1100c0;
    public static final int mtrl_picker_out_of_range = 0x7f1100c1;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100c2;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100c3;
    public static final int mtrl_picker_range_header_selected = 0x7f1100c4;
    public static final int mtrl_picker_range_header_title = 0x7f1100c5;
    public static final int mtrl_picker_range_header_unselected = 0x7f1100c6;
    public static final int mtrl_picker_save = 0x7f1100c7;
    public static final int mtrl_picker_start_date_description = 0x7f1100c8;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1100c9;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100ca;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100cb;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1100cc;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1100cd;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1100ce;
    public static final int mtrl_picker_today_description = 0x7f1100cf;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100d0;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100d1;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100d2;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100d3;
    public static final int mtrl_switch_thumb_group_name = 0x7f1100d4;
    public static final int mtrl_switch_thumb_path_checked = 0x7f1100d5;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f1100d6;
    public static final int mtrl_switch_thumb_path_name = 0x7f1100d7;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f1100d8;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f1100d9;
    public static final int mtrl_switch_track_decoration_path = 0x7f1100da;
    public static final int mtrl_switch_track_path = 0x7f1100db;
    public static final int mtrl_timepicker_cancel = 0x7f1100dc;
    public static final int mtrl_timepicker_confirm = 0x7f1100dd;
    /**
     * network_unavailable_tip, no_data, no_network and no_network_tip take 0xde to 0xe1; a name
     * and the same name with a _tip suffix are separate entries, and the shorter one sorts first.
     */
    public static final int network_unavailable_tip = 0x7f1100de;
    public static final int no_data = 0x7f1100df;
    public static final int no_network = 0x7f1100e0;
    public static final int no_network_tip = 0x7f1100e1;
    public static final int no_photos_easy_photos = 0x7f1100e2;
    public static final int no_videos_easy_photos = 0x7f1100e3;
    public static final int original_easy_photos = 0x7f1100e4;
    /**
     * password at 0xe5 and password_not_empty at 0xe6 are adjacent only because of sorting;
     * validation code must reference password_not_empty by name and never compute password + 1.
     */
    public static final int password = 0x7f1100e5;
    public static final int password_not_empty = 0x7f1100e6;
    public static final int password_toggle_content_description = 0x7f1100e7;
    public static final int path_password_eye = 0x7f1100e8;
    public static final int path_password_eye_mask_strike_through = 0x7f1100e9;
    public static final int path_password_eye_mask_visible = 0x7f1100ea;
    public static final int path_password_strike_through = 0x7f1100eb;
    public static final int permissions_again_easy_photos = 0x7f1100ec;
    public static final int permissions_die_easy_photos = 0x7f1100ed;
    public static final int phone_login = 0x7f1100ee;
    public static final int picture_selection_easy_photos = 0x7f1100ef;
    public static final int preview_current_number_easy_photos = 0x7f1100f0;
    /**
     * The entry index jumps from 0x00f0 on the line above to 0x00f3 here, passing over two values:
     * push_cat_body is field 240 counting from zero but entry 243, so from this point on the field
     * position and the entry index differ by three.
     */
    public static final int push_cat_body = 0x7f1100f3;
    public static final int push_cat_head = 0x7f1100f4;
    public static final int puzzle_easy_photos = 0x7f1100f5;
    /**
     * The register_ block runs 0xf6 to 0xff; each _hint variant sorts right after its base name,
     * so register_set_pwd_confirm is 0xfb and register_set_pwd_confirm_hint 0xfc.
     */
    public static final int register = 0x7f1100f6;
    public static final int register_finish = 0x7f1100f7;
    public static final int register_set_nickname = 0x7f1100f8;
    public static final int register_set_nickname_hint = 0x7f1100f9;
    public static final int register_set_pwd = 0x7f1100fa;
    public static final int register_set_pwd_confirm = 0x7f1100fb;
    public static final int register_set_pwd_confirm_hint = 0x7f1100fc;
    public static final int register_set_pwd_hint = 0x7f1100fd;
    public static final int register_set_username = 0x7f1100fe;
    public static final int register_set_username_hint = 0x7f1100ff;
    /**
     * search_menu_title is the first id whose entry index needs three hex digits, 0x100 (256); the
     * index field is 16 bits wide, so the string type has room for up to 65536 entries.
     */
    public static final int search_menu_title = 0x7f110100;
    public static final int searchbar_scrolling_view_behavior = 0x7f110101;
    public static final int searchview_clear_text_content_description = 0x7f110102;
    public static final int searchview_navigation_content_description = 0x7f110103;
    public static final int select_puzzle_photos = 0x7f110104;
    public static final int selector_action_done_easy_photos = 0x7f110105;
    public static final int selector_easy_photos = 0x7f110106;
    public static final int selector_folder_all_easy_photos = 0x7f110107;
    public static final int selector_folder_all_video_photo_easy_photos = 0x7f110108;
    public static final int selector_folder_video_easy_photos = 0x7f110109;
    public static final int selector_image_size_error_easy_photos = 0x7f11010a;
    public static final int selector_image_type_error_easy_photos = 0x7f11010b;
    public static final int selector_permission_error_easy_photos = 0x7f11010c;
    public static final int selector_preview_easy_photos = 0x7f11010d;
    public static final int selector_reach_max_hint_easy_photos = 0x7f11010e;
    public static final int selector_reach_max_image_hint_easy_photos = 0x7f11010f;
    public static final int selector_reach_max_video_hint_easy_photos = 0x7f110110;
    public static final int selector_single_type_hint_easy_photos = 0x7f110111;
    public static final int setting_about = 0x7f110112;
    public static final int setting_exit = 0x7f110113;
    public static final int setting_password = 0x7f110114;
    public static final int share_article_url = 0x7f110115;
    public static final int side_sheet_accessibility_pane_title = 0x7f110116;
    public static final int side_sheet_behavior = 0x7f110117;
    /**
     * status_bar_notification_info_overflow at 0x11a falls between the srl_ ids at 0x118 and 0x119
     * and the status_layout_ ids at 0x11b to 0x11e, because status_bar sorts before status_layout.
     */
    public static final int srl_component_falsify = 0x7f110118;
    public static final int srl_content_empty = 0x7f110119;
    public static final int status_bar_notification_info_overflow = 0x7f11011a;
    public static final int status_layout_error_network = 0x7f11011b;
    public static final int status_layout_error_request = 0x7f11011c;
    public static final int status_layout_no_data = 0x7f11011d;
    public static final int status_layout_retry = 0x7f11011e;
    public static final int template_easy_photos = 0x7f11011f;
    public static final int text_goto_login = 0x7f110120;
    public static final int text_pwd = 0x7f110121;
    public static final int text_register = 0x7f110122;
    public static final int text_sticker_date_easy_photos = 0x7f110123;
    public static final int text_sticker_easy_photos = 0x7f110124;
    public static final int text_sticker_hint_easy_photos = 0x7f110125;
    public static final int text_sticker_hint_name_easy_photos = 0x7f110126;
    /**
     * user_login at 0x127 comes ahead of username at 0x128 because the underscore (0x5f) sorts
     * before the letter n (0x6e).
     */
    public static final int user_login = 0x7f110127;
    public static final int username = 0x7f110128;
    public static final int username_not_empty = 0x7f110129;
    public static final int video_easy_photos = 0x7f11012a;
    public static final int video_selection_easy_photos = 0x7f11012b;
    public static final int web_title = 0x7f11012c;
    /**
     * The six yd_tip_ ids take 0x12d to 0x132 and close the class.
     */
    public static final int yd_tip_close = 0x7f11012d;
    public static final int yd_tip_init_timeout = 0x7f11012e;
    public static final int yd_tip_load_failed = 0x7f11012f;
    public static final int yd_tip_loading = 0x7f110130;
    public static final int yd_tip_no_network = 0x7f110131;
    /**
     * Last entry, 0x132 (306). The class declares 304 fields, and those plus the three skipped
     * indexes (0x1b, 0xf1, 0xf2) account for every value from 0 to 306.
     */
    public static final int yd_tip_validate_timeout = 0x7f110132;

    /**
     * Private and empty, so no instance can be created from outside the class; the fields are only
     * ever reached statically.
     */
    private R$string() {
    }
}
