/*
 * Holds 312 drawable identifiers as named int constants, one public static final int per name,
 * with no methods and no mutable state. Callers read a field by name, such as R$drawable.ic_back,
 * to get its int id. Each field is a compile-time constant, so javac copies its value into every
 * class that references it. If a value here changes and those classes are not recompiled, they
 * keep the old number. The values rise strictly from 0x7f080028 to 0x7f0801c8 down the list, so no
 * two names share an id and the 105 unused numbers in that span sit in gaps between entries.
 */
package com.jalrara.home;

/**
 * Java accepts the dollar sign in identifiers, so this is an ordinary top-level class named
 * R$drawable and callers write R$drawable.name. Being final, and having only a private
 * constructor, it can be neither subclassed nor instantiated from outside, so its static fields
 * are its whole use.
 */
public final class R$drawable {
  /**
   * The abc_ names form one unbroken run of 79 fields, 0x7f080028 through 0x7f080076, each one
   * above the one before. So within this run the offset from 0x7f080028 gives a field's position:
   * 0x7f08002d is offset 5, the sixth entry, abc_btn_check_to_on_mtrl_000.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080028;

  public static final int abc_action_bar_item_background_material=0x7f080029;

  public static final int abc_btn_borderless_material=0x7f08002a;

  public static final int abc_btn_check_material=0x7f08002b;

  public static final int abc_btn_check_material_anim=0x7f08002c;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f08002d;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08002e;

  public static final int abc_btn_colored_material=0x7f08002f;

  public static final int abc_btn_default_mtrl_shape=0x7f080030;

  public static final int abc_btn_radio_material=0x7f080031;

  public static final int abc_btn_radio_material_anim=0x7f080032;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080033;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080034;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080035;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080036;

  public static final int abc_cab_background_internal_bg=0x7f080037;

  public static final int abc_cab_background_top_material=0x7f080038;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080039;

  public static final int abc_control_background_material=0x7f08003a;

  public static final int abc_dialog_material_background=0x7f08003b;

  public static final int abc_edit_text_material=0x7f08003c;

  public static final int abc_ic_ab_back_material=0x7f08003d;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08003e;

  public static final int abc_ic_clear_material=0x7f08003f;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080040;

  public static final int abc_ic_go_search_api_material=0x7f080041;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080042;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080043;

  public static final int abc_ic_menu_overflow_material=0x7f080044;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080045;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080046;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080047;

  public static final int abc_ic_search_api_material=0x7f080048;

  public static final int abc_ic_voice_search_api_material=0x7f080049;

  public static final int abc_item_background_holo_dark=0x7f08004a;

  public static final int abc_item_background_holo_light=0x7f08004b;

  public static final int abc_list_divider_material=0x7f08004c;

  public static final int abc_list_divider_mtrl_alpha=0x7f08004d;

  public static final int abc_list_focused_holo=0x7f08004e;

  public static final int abc_list_longpressed_holo=0x7f08004f;

  public static final int abc_list_pressed_holo_dark=0x7f080050;

  public static final int abc_list_pressed_holo_light=0x7f080051;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080052;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080053;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080054;

  public static final int abc_list_selector_disabled_holo_light=0x7f080055;

  public static final int abc_list_selector_holo_dark=0x7f080056;

  public static final int abc_list_selector_holo_light=0x7f080057;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080058;

  public static final int abc_popup_background_mtrl_mult=0x7f080059;

  public static final int abc_ratingbar_indicator_material=0x7f08005a;

  public static final int abc_ratingbar_material=0x7f08005b;

  public static final int abc_ratingbar_small_material=0x7f08005c;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08005d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08005e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08005f;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080060;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080061;

  public static final int abc_seekbar_thumb_material=0x7f080062;

  public static final int abc_seekbar_tick_mark_material=0x7f080063;

  public static final int abc_seekbar_track_material=0x7f080064;

  public static final int abc_spinner_mtrl_am_alpha=0x7f080065;

  public static final int abc_spinner_textfield_background_material=0x7f080066;

  public static final int abc_star_black_48dp=0x7f080067;

  public static final int abc_star_half_black_48dp=0x7f080068;

  public static final int abc_switch_thumb_material=0x7f080069;

  public static final int abc_switch_track_mtrl_alpha=0x7f08006a;

  public static final int abc_tab_indicator_material=0x7f08006b;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08006c;

  public static final int abc_text_cursor_material=0x7f08006d;

  public static final int abc_text_select_handle_left_mtrl=0x7f08006e;

  public static final int abc_text_select_handle_middle_mtrl=0x7f08006f;

  public static final int abc_text_select_handle_right_mtrl=0x7f080070;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080071;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080072;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080073;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080074;

  public static final int abc_textfield_search_material=0x7f080075;

  /**
   * abc_vector_test closes the abc_ run at offset 78. The following entries continue from it with
   * no break, arrows_right_ic at 0x7f080077 through bg_loading_dialog at 0x7f080083.
   */
  public static final int abc_vector_test=0x7f080076;

  public static final int arrows_right_ic=0x7f080077;

  public static final int avd_hide_password=0x7f080078;

  public static final int avd_show_password=0x7f080079;

  public static final int bar_arrows_left_black=0x7f08007a;

  public static final int bar_arrows_left_white=0x7f08007b;

  public static final int bar_drawable_placeholder=0x7f08007c;

  public static final int bg_corner_18dp_01d47b=0x7f08007d;

  public static final int bg_corner_38dp_01d47b=0x7f08007e;

  public static final int bg_corner_38dp_white=0x7f08007f;

  public static final int bg_dialog_album_items_background_easy_photos=0x7f080080;

  public static final int bg_dialog_loading_easy_photos=0x7f080081;

  public static final int bg_fresh=0x7f080082;

  public static final int bg_loading_dialog=0x7f080083;

  /**
   * bg_loading_dialog above holds 0x7f080083, so 0x7f080084 and 0x7f080085 belong to no field in
   * this class. Any reverse lookup from number to name over these constants finds nothing for
   * either.
   */
  public static final int bg_menu_done_easy_photos=0x7f080086;

  /**
   * The jump from 0x7f080086 to 0x7f08008d leaves six numbers, 0x7f080087 through 0x7f08008c, with
   * no field here.
   */
  public static final int bg_placeholder=0x7f08008d;

  public static final int bg_second_level_menu_easy_photos=0x7f08008e;

  public static final int bg_seek_bar_alpha_easy_photos=0x7f08008f;

  public static final int bg_select_false_easy_photos=0x7f080090;

  public static final int bg_select_false_unable_easy_photos=0x7f080091;

  public static final int bg_select_true_easy_photos=0x7f080092;

  public static final int bg_selected_frame_easy_photos=0x7f080093;

  public static final int bg_selected_frame_puzzle_easy_photos=0x7f080094;

  /**
   * After bg_selected_frame_puzzle_easy_photos at 0x7f080094, this entry is at 0x7f080097, so
   * 0x7f080095 and 0x7f080096 are unused here.
   */
  public static final int bg_text_sticker_editor_easy_photos=0x7f080097;

  public static final int bg_tv_color_navi_selector=0x7f080098;

  public static final int bg_tv_navi_link_selector=0x7f080099;

  /**
   * The four bga_ fields take 0x7f08009a through 0x7f08009d in a row. The eight btn_ fields after
   * them continue without a break up to 0x7f0800a5.
   */
  public static final int bga_banner_point_disabled=0x7f08009a;

  public static final int bga_banner_point_enabled=0x7f08009b;

  public static final int bga_banner_selector_point_hollow=0x7f08009c;

  public static final int bga_banner_selector_point_solid=0x7f08009d;

  public static final int btn_checkbox_checked_mtrl=0x7f08009e;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08009f;

  public static final int btn_checkbox_unchecked_mtrl=0x7f0800a0;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800a1;

  public static final int btn_radio_off_mtrl=0x7f0800a2;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f0800a3;

  public static final int btn_radio_on_mtrl=0x7f0800a4;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f0800a5;

  /**
   * This entry continues the contiguous stretch straight on from the btn_ fields at 0x7f0800a6,
   * and it runs unbroken through 0x7f0800b8.
   */
  public static final int compat_splash_screen=0x7f0800a6;

  public static final int compat_splash_screen_no_icon_background=0x7f0800a7;

  public static final int corner_10dp_ffffff=0x7f0800a8;

  public static final int corner_10dp_white=0x7f0800a9;

  public static final int design_fab_background=0x7f0800aa;

  public static final int design_ic_visibility=0x7f0800ab;

  public static final int design_ic_visibility_off=0x7f0800ac;

  public static final int design_password_eye=0x7f0800ad;

  public static final int design_snackbar_background=0x7f0800ae;

  /**
   * The ic_ names, 80 fields, spread over 0x7f0800af to 0x7f08014b. That span holds 157 numbers,
   * so 77 of them have no field with this prefix or any other in the class. The ic_ entries are
   * the least densely numbered part of the list.
   */
  public static final int ic_add_to_cart=0x7f0800af;

  public static final int ic_album_item_choose_easy_photos=0x7f0800b0;

  public static final int ic_album_items_name_easy_photos=0x7f0800b1;

  public static final int ic_arrow_back_black_24=0x7f0800b2;

  public static final int ic_arrow_back_easy_photos=0x7f0800b3;

  public static final int ic_arrow_down_easy_photos=0x7f0800b4;

  public static final int ic_arrow_up_easy_photos=0x7f0800b5;

  public static final int ic_back=0x7f0800b6;

  public static final int ic_black_easy_photos=0x7f0800b7;

  public static final int ic_blue_easy_photos=0x7f0800b8;

  /**
   * This field is at 0x7f0800ba while ic_blue_easy_photos above is at 0x7f0800b8, so 0x7f0800b9 is
   * skipped.
   */
  public static final int ic_brand_sale_flash_sale=0x7f0800ba;

  public static final int ic_brand_sale_goods_more=0x7f0800bb;

  public static final int ic_brand_sale_one_price=0x7f0800bc;

  public static final int ic_brand_sale_special_sale=0x7f0800bd;

  public static final int ic_call_answer=0x7f0800be;

  public static final int ic_call_answer_low=0x7f0800bf;

  public static final int ic_call_answer_video=0x7f0800c0;

  public static final int ic_call_answer_video_low=0x7f0800c1;

  public static final int ic_call_decline=0x7f0800c2;

  public static final int ic_call_decline_low=0x7f0800c3;

  public static final int ic_camera_easy_photos=0x7f0800c4;

  public static final int ic_clear_black_24=0x7f0800c5;

  public static final int ic_clear_easy_photos=0x7f0800c6;

  public static final int ic_clock_black_24dp=0x7f0800c7;

  public static final int ic_cms_brand_more=0x7f0800c8;

  public static final int ic_cms_goods_horizontal_flash_sale=0x7f0800c9;

  public static final int ic_cms_goods_horizontal_one_price=0x7f0800ca;

  public static final int ic_cms_goods_horizontal_special_sale=0x7f0800cb;

  public static final int ic_cms_goods_jdwl=0x7f0800cc;

  public static final int ic_cms_goods_vertical_flash_sale=0x7f0800cd;

  public static final int ic_cms_goods_vertical_one_price=0x7f0800ce;

  public static final int ic_cms_goods_vertical_special_sale=0x7f0800cf;

  public static final int ic_cyan_easy_photos=0x7f0800d0;

  public static final int ic_delete_easyy_photos=0x7f0800d1;

  public static final int ic_dialog_close=0x7f0800d2;

  public static final int ic_edit_easy_photos=0x7f0800d3;

  /**
   * From here to ic_m3_chip_close the numbers step unevenly, 0x7f0800d5, d6, d8, db, e8, so the
   * field position and the number no longer differ by a fixed amount.
   */
  public static final int ic_gray_easy_photos=0x7f0800d5;

  public static final int ic_green_easy_photos=0x7f0800d6;

  public static final int ic_home_expand=0x7f0800d8;

  public static final int ic_keyboard_black_24dp=0x7f0800db;

  public static final int ic_local_area_bg=0x7f0800e8;

  public static final int ic_local_area_tab=0x7f0800e9;

  public static final int ic_location=0x7f0800ea;

  public static final int ic_m3_chip_check=0x7f0800ed;

  public static final int ic_m3_chip_checked_circle=0x7f0800ee;

  public static final int ic_m3_chip_close=0x7f0800ef;

  /**
   * The widest gap in the list is here. ic_m3_chip_close above is 0x7f0800ef and this field is
   * 0x7f080111, a difference of 0x22, so 33 numbers in between have no field.
   */
  public static final int ic_mtrl_checked_circle=0x7f080111;

  public static final int ic_mtrl_chip_checked_black=0x7f080112;

  public static final int ic_mtrl_chip_checked_circle=0x7f080113;

  public static final int ic_mtrl_chip_close_circle=0x7f080114;

  public static final int ic_notifications_easy_photos=0x7f080115;

  public static final int ic_orange_easy_photos=0x7f080116;

  public static final int ic_page_empty=0x7f080118;

  public static final int ic_pager_error=0x7f080119;

  public static final int ic_pic_error=0x7f08011a;

  public static final int ic_pic_loading=0x7f08011b;

  public static final int ic_play_easy_photos=0x7f08011c;

  public static final int ic_purple_easy_photos=0x7f080121;

  public static final int ic_puzzle_corner_easy_photos=0x7f080122;

  public static final int ic_puzzle_flip_easy_photos=0x7f080123;

  public static final int ic_puzzle_mirror_easy_photos=0x7f080124;

  public static final int ic_puzzle_padding_easy_photos=0x7f080125;

  public static final int ic_puzzle_replace_easy_photos=0x7f080126;

  public static final int ic_puzzle_rotate_easy_photos=0x7f080127;

  public static final int ic_red_easy_photos=0x7f080129;

  public static final int ic_search_black_24=0x7f08012a;

  public static final int ic_secondary_checked_bg=0x7f08012b;

  public static final int ic_selected_goods_arrow_right=0x7f08012c;

  public static final int ic_selected_goods_ranking=0x7f08012d;

  public static final int ic_selector_easy_photos=0x7f08012e;

  public static final int ic_selector_true_easy_photos=0x7f08012f;

  public static final int ic_settings_easy_photos=0x7f080130;

  /**
   * ic_settings_easy_photos above holds 0x7f080130 and this field 0x7f080142, so the 17 numbers
   * 0x7f080131 through 0x7f080141 are unused in this class.
   */
  public static final int ic_star_half_light=0x7f080142;

  public static final int ic_star_light=0x7f080143;

  public static final int ic_star_nolight=0x7f080144;

  public static final int ic_title_location=0x7f080146;

  public static final int ic_title_search=0x7f080147;

  public static final int ic_white_easy_photos=0x7f080149;

  public static final int ic_xiaoshida=0x7f08014a;

  public static final int ic_yelow_easy_photos=0x7f08014b;

  /**
   * The ten icon_ fields lie between 0x7f08014c and 0x7f08015b. They skip six numbers in that
   * span: 0x7f08014d, 0x7f080152 through 0x7f080155, and 0x7f08015a.
   */
  public static final int icon_background=0x7f08014c;

  public static final int icon_down_arrow=0x7f08014e;

  public static final int icon_down_arrow_white=0x7f08014f;

  public static final int icon_edge=0x7f080150;

  public static final int icon_home_tab_layout_indicator=0x7f080151;

  public static final int icon_notify=0x7f080156;

  public static final int icon_search=0x7f080157;

  public static final int icon_sort_default=0x7f080158;

  public static final int icon_sort_desc=0x7f080159;

  public static final int icon_sort_up=0x7f08015b;

  /**
   * The values 0x7f08015c and 0x7f08015d fall between icon_sort_up and this field and belong to no
   * name here.
   */
  public static final int image_error_ic=0x7f08015e;

  public static final int image_loading_ic=0x7f08015f;

  public static final int indicator_home_navy_link=0x7f080160;

  public static final int input_delete_ic=0x7f080161;

  /**
   * The longest contiguous run in the list starts here, after one skipped number, 0x7f080162. The
   * 12 m3_, 10 material_ and 37 mtrl_ fields take 59 consecutive values, 0x7f080163 through
   * 0x7f08019d. For example, material_cursor_drawable follows the last m3_ entry at 0x7f08016f.
   */
  public static final int m3_appbar_background=0x7f080163;

  public static final int m3_avd_hide_password=0x7f080164;

  public static final int m3_avd_show_password=0x7f080165;

  public static final int m3_bottom_sheet_drag_handle=0x7f080166;

  public static final int m3_password_eye=0x7f080167;

  public static final int m3_popupmenu_background_overlay=0x7f080168;

  public static final int m3_radiobutton_ripple=0x7f080169;

  public static final int m3_selection_control_ripple=0x7f08016a;

  public static final int m3_tabs_background=0x7f08016b;

  public static final int m3_tabs_line_indicator=0x7f08016c;

  public static final int m3_tabs_rounded_line_indicator=0x7f08016d;

  public static final int m3_tabs_transparent_background=0x7f08016e;

  public static final int material_cursor_drawable=0x7f08016f;

  public static final int material_ic_calendar_black_24dp=0x7f080170;

  public static final int material_ic_clear_black_24dp=0x7f080171;

  public static final int material_ic_edit_black_24dp=0x7f080172;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080173;

  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f080174;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f080175;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f080176;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f080177;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f080178;

  /**
   * The mtrl_ fields alone run 0x7f080179 through 0x7f08019d. Their 37 entries match the 37
   * numbers in that span exactly, so there is no hole inside the group.
   */
  public static final int mtrl_bottomsheet_drag_handle=0x7f080179;

  public static final int mtrl_checkbox_button=0x7f08017a;

  public static final int mtrl_checkbox_button_checked_unchecked=0x7f08017b;

  public static final int mtrl_checkbox_button_icon=0x7f08017c;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate=0x7f08017d;

  public static final int mtrl_checkbox_button_icon_checked_unchecked=0x7f08017e;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked=0x7f08017f;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f080180;

  public static final int mtrl_checkbox_button_icon_unchecked_checked=0x7f080181;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f080182;

  public static final int mtrl_checkbox_button_unchecked_checked=0x7f080183;

  public static final int mtrl_dialog_background=0x7f080184;

  public static final int mtrl_dropdown_arrow=0x7f080185;

  public static final int mtrl_ic_arrow_drop_down=0x7f080186;

  public static final int mtrl_ic_arrow_drop_up=0x7f080187;

  public static final int mtrl_ic_cancel=0x7f080188;

  public static final int mtrl_ic_check_mark=0x7f080189;

  public static final int mtrl_ic_checkbox_checked=0x7f08018a;

  public static final int mtrl_ic_checkbox_unchecked=0x7f08018b;

  public static final int mtrl_ic_error=0x7f08018c;

  public static final int mtrl_ic_indeterminate=0x7f08018d;

  public static final int mtrl_navigation_bar_item_background=0x7f08018e;

  public static final int mtrl_popupmenu_background=0x7f08018f;

  public static final int mtrl_popupmenu_background_overlay=0x7f080190;

  public static final int mtrl_switch_thumb=0x7f080191;

  public static final int mtrl_switch_thumb_checked=0x7f080192;

  public static final int mtrl_switch_thumb_checked_pressed=0x7f080193;

  public static final int mtrl_switch_thumb_checked_unchecked=0x7f080194;

  public static final int mtrl_switch_thumb_pressed=0x7f080195;

  public static final int mtrl_switch_thumb_pressed_checked=0x7f080196;

  public static final int mtrl_switch_thumb_pressed_unchecked=0x7f080197;

  public static final int mtrl_switch_thumb_unchecked=0x7f080198;

  public static final int mtrl_switch_thumb_unchecked_checked=0x7f080199;

  public static final int mtrl_switch_thumb_unchecked_pressed=0x7f08019a;

  public static final int mtrl_switch_track=0x7f08019b;

  public static final int mtrl_switch_track_decoration=0x7f08019c;

  public static final int mtrl_tabs_default_indicator=0x7f08019d;

  /**
   * After mtrl_tabs_default_indicator at 0x7f08019d, this field skips 0x7f08019e. It then starts
   * an 18-field unbroken run up to search_ic at 0x7f0801b0.
   */
  public static final int navigation_empty_icon=0x7f08019f;

  /**
   * The 11 notification_ fields hold 0x7f0801a0 through 0x7f0801aa.
   * notify_panel_notification_icon_bg continues at 0x7f0801ab, so this part of the list has no
   * gaps.
   */
  public static final int notification_action_background=0x7f0801a0;

  public static final int notification_bg=0x7f0801a1;

  public static final int notification_bg_low=0x7f0801a2;

  public static final int notification_bg_low_normal=0x7f0801a3;

  public static final int notification_bg_low_pressed=0x7f0801a4;

  public static final int notification_bg_normal=0x7f0801a5;

  public static final int notification_bg_normal_pressed=0x7f0801a6;

  public static final int notification_icon_background=0x7f0801a7;

  public static final int notification_template_icon_bg=0x7f0801a8;

  public static final int notification_template_icon_low_bg=0x7f0801a9;

  public static final int notification_tile_bg=0x7f0801aa;

  public static final int notify_panel_notification_icon_bg=0x7f0801ab;

  public static final int password_off_ic=0x7f0801ac;

  public static final int password_on_ic=0x7f0801ad;

  public static final int popup_ic_close=0x7f0801ae;

  public static final int progress_bar_easy_photos=0x7f0801af;

  public static final int search_ic=0x7f0801b0;

  /**
   * This field is at 0x7f0801b2 after search_ic at 0x7f0801b0, skipping 0x7f0801b1.
   */
  public static final int shape_interest_tab_layout_indicator=0x7f0801b2;

  /**
   * The three status_ fields sit at 0x7f0801b6 through 0x7f0801b8, so 0x7f0801b3 to 0x7f0801b5
   * before them have no field.
   */
  public static final int status_empty_ic=0x7f0801b6;

  public static final int status_error_ic=0x7f0801b7;

  public static final int status_network_ic=0x7f0801b8;

  /**
   * This field is at 0x7f0801bc, so 0x7f0801b9 through 0x7f0801bb are unused here. From here the
   * entries run one apart through transparent_selector at 0x7f0801c3.
   */
  public static final int test_level_drawable=0x7f0801bc;

  public static final int thumb_seek_bar_alpha_easy_photos=0x7f0801bd;

  public static final int tips_error_ic=0x7f0801be;

  public static final int tips_finish_ic=0x7f0801bf;

  public static final int tips_warning_ic=0x7f0801c0;

  public static final int tooltip_frame_dark=0x7f0801c1;

  public static final int tooltip_frame_light=0x7f0801c2;

  public static final int transparent_selector=0x7f0801c3;

  /**
   * The four yd_ fields follow one skipped number, 0x7f0801c4, and run 0x7f0801c5 through
   * 0x7f0801c8. The last of them, yd_rectangle, holds the largest value in the class.
   */
  public static final int yd_captcha_anim_loading=0x7f0801c5;

  public static final int yd_ic_close=0x7f0801c6;

  public static final int yd_ic_error=0x7f0801c7;

  public static final int yd_rectangle=0x7f0801c8;

  /**
   * The constructor is private and empty, so no code outside this class can create an instance.
   * The class has no instance fields, so an instance would hold nothing.
   */
  private R$drawable() {
  }
}
