/*
 * Maps each named drawable entry to an int identifier: 187 public static final fields, with no
 * state, no methods and no required call order. Every value carries the 0x7f07 prefix, which the
 * anim, animator and bool classes here do not use, so no drawable identifier equals one of theirs.
 * Values climb strictly from 0x7f070028 to 0x7f0701c2 in the same character order as the names.
 * They come in several runs with jumps between them, so a field's position in the list does not
 * give its value directly.
 */
package com.jalrara.router;

/**
 * Final with a private constructor, so it serves only as a namespace for the static constants
 * below.
 */
public final class R$drawable {
    private R$drawable() {}

    /**
     * Unlike the other three classes, numbering starts at 0x7f070028, not at the prefix plus zero.
     * The 79 abc_ entries are contiguous up to abc_vector_test at 0x7f070076 (0x76 - 0x28 = 0x4e,
     * plus one). Each field is a compile-time constant inlined by javac into the classes that read
     * it, so those classes must be recompiled for a changed value to reach them.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070028;
    public static final int abc_action_bar_item_background_material = 0x7f070029;
    public static final int abc_btn_borderless_material = 0x7f07002a;
    public static final int abc_btn_check_material = 0x7f07002b;
    public static final int abc_btn_check_material_anim = 0x7f07002c;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002e;
    public static final int abc_btn_colored_material = 0x7f07002f;
    public static final int abc_btn_default_mtrl_shape = 0x7f070030;
    public static final int abc_btn_radio_material = 0x7f070031;
    public static final int abc_btn_radio_material_anim = 0x7f070032;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070033;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070034;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070035;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070036;
    public static final int abc_cab_background_internal_bg = 0x7f070037;
    public static final int abc_cab_background_top_material = 0x7f070038;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070039;
    public static final int abc_control_background_material = 0x7f07003a;
    public static final int abc_dialog_material_background = 0x7f07003b;
    public static final int abc_edit_text_material = 0x7f07003c;
    public static final int abc_ic_ab_back_material = 0x7f07003d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07003e;
    public static final int abc_ic_clear_material = 0x7f07003f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070040;
    public static final int abc_ic_go_search_api_material = 0x7f070041;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070042;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070043;
    public static final int abc_ic_menu_overflow_material = 0x7f070044;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070045;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070046;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070047;
    public static final int abc_ic_search_api_material = 0x7f070048;
    public static final int abc_ic_voice_search_api_material = 0x7f070049;
    public static final int abc_item_background_holo_dark = 0x7f07004a;
    public static final int abc_item_background_holo_light = 0x7f07004b;
    public static final int abc_list_divider_material = 0x7f07004c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07004d;
    public static final int abc_list_focused_holo = 0x7f07004e;
    public static final int abc_list_longpressed_holo = 0x7f07004f;
    public static final int abc_list_pressed_holo_dark = 0x7f070050;
    public static final int abc_list_pressed_holo_light = 0x7f070051;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070052;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070053;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070054;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070055;
    public static final int abc_list_selector_holo_dark = 0x7f070056;
    public static final int abc_list_selector_holo_light = 0x7f070057;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070058;
    public static final int abc_popup_background_mtrl_mult = 0x7f070059;
    public static final int abc_ratingbar_indicator_material = 0x7f07005a;
    public static final int abc_ratingbar_material = 0x7f07005b;
    public static final int abc_ratingbar_small_material = 0x7f07005c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07005d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070060;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070061;
    public static final int abc_seekbar_thumb_material = 0x7f070062;
    public static final int abc_seekbar_tick_mark_material = 0x7f070063;
    public static final int abc_seekbar_track_material = 0x7f070064;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070065;
    public static final int abc_spinner_textfield_background_material = 0x7f070066;
    public static final int abc_star_black_48dp = 0x7f070067;
    public static final int abc_star_half_black_48dp = 0x7f070068;
    public static final int abc_switch_thumb_material = 0x7f070069;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07006a;
    public static final int abc_tab_indicator_material = 0x7f07006b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07006c;
    public static final int abc_text_cursor_material = 0x7f07006d;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07006e;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07006f;
    public static final int abc_text_select_handle_right_mtrl = 0x7f070070;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070071;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070072;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070073;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070074;
    public static final int abc_textfield_search_material = 0x7f070075;
    public static final int abc_vector_test = 0x7f070076;
    /**
     * Value 0x7f070077 is skipped between abc_vector_test and avd_hide_password. Code comparing
     * neighbouring identifiers should not assume they differ by one.
     */
    public static final int avd_hide_password = 0x7f070078;
    public static final int avd_show_password = 0x7f070079;
    /**
     * The btn_ entries take eight consecutive values, 0x7f07009e to 0x7f0700a5. They come after a
     * jump from 0x7f070079.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07009e;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07009f;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0700a0;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700a1;
    public static final int btn_radio_off_mtrl = 0x7f0700a2;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700a3;
    public static final int btn_radio_on_mtrl = 0x7f0700a4;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700a5;
    /**
     * The design_ entries are five consecutive values, 0x7f0700aa to 0x7f0700ae. Sorting puts
     * design_ic_visibility before design_ic_visibility_off because a name that is a prefix of
     * another sorts first.
     */
    public static final int design_fab_background = 0x7f0700aa;
    public static final int design_ic_visibility = 0x7f0700ab;
    public static final int design_ic_visibility_off = 0x7f0700ac;
    public static final int design_password_eye = 0x7f0700ad;
    public static final int design_snackbar_background = 0x7f0700ae;
    /**
     * The ic_ entries are scattered rather than contiguous. For example, ic_keyboard_black_24dp at
     * 0x7f0700db follows ic_clock_black_24dp at 0x7f0700c7, a difference of 0x14, or 20.
     */
    public static final int ic_arrow_back_black_24 = 0x7f0700b2;
    public static final int ic_call_answer = 0x7f0700be;
    public static final int ic_call_answer_low = 0x7f0700bf;
    public static final int ic_call_answer_video = 0x7f0700c0;
    public static final int ic_call_answer_video_low = 0x7f0700c1;
    public static final int ic_call_decline = 0x7f0700c2;
    public static final int ic_call_decline_low = 0x7f0700c3;
    public static final int ic_clear_black_24 = 0x7f0700c5;
    public static final int ic_clock_black_24dp = 0x7f0700c7;
    public static final int ic_keyboard_black_24dp = 0x7f0700db;
    /**
     * The three ic_m3_ entries, 0x7f0700ed to 0x7f0700ef, sort before ic_mtrl_ because '3'
     * precedes 't' in character order.
     */
    public static final int ic_m3_chip_check = 0x7f0700ed;
    public static final int ic_m3_chip_checked_circle = 0x7f0700ee;
    public static final int ic_m3_chip_close = 0x7f0700ef;
    /**
     * The four ic_mtrl_ entries are consecutive, from 0x7f070111 to 0x7f070114. The next field,
     * ic_search_black_24, jumps to 0x7f07012a.
     */
    public static final int ic_mtrl_checked_circle = 0x7f070111;
    public static final int ic_mtrl_chip_checked_black = 0x7f070112;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070113;
    public static final int ic_mtrl_chip_close_circle = 0x7f070114;
    public static final int ic_search_black_24 = 0x7f07012a;
    /**
     * From here through mtrl_tabs_default_indicator, the 59 values are one unbroken run from
     * 0x7f070163 to 0x7f07019d (0x3a + 1). Any two adjacent names here leave no unused value
     * between them.
     */
    public static final int m3_appbar_background = 0x7f070163;
    public static final int m3_avd_hide_password = 0x7f070164;
    public static final int m3_avd_show_password = 0x7f070165;
    public static final int m3_bottom_sheet_drag_handle = 0x7f070166;
    public static final int m3_password_eye = 0x7f070167;
    public static final int m3_popupmenu_background_overlay = 0x7f070168;
    public static final int m3_radiobutton_ripple = 0x7f070169;
    public static final int m3_selection_control_ripple = 0x7f07016a;
    public static final int m3_tabs_background = 0x7f07016b;
    public static final int m3_tabs_line_indicator = 0x7f07016c;
    public static final int m3_tabs_rounded_line_indicator = 0x7f07016d;
    public static final int m3_tabs_transparent_background = 0x7f07016e;
    /**
     * The material_ entries sort between m3_ and mtrl_. After the shared 'm', '3' comes before
     * 'a', and 'a' comes before 't'.
     */
    public static final int material_cursor_drawable = 0x7f07016f;
    public static final int material_ic_calendar_black_24dp = 0x7f070170;
    public static final int material_ic_clear_black_24dp = 0x7f070171;
    public static final int material_ic_edit_black_24dp = 0x7f070172;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070173;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070174;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070175;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070176;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070177;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070178;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f070179;
    /**
     * The ten mtrl_checkbox_ entries take 0x7f07017a to 0x7f07017b. Names ending _icon sort before
     * _icon_checked_indeterminate because a shorter prefix sorts first.
     */
    public static final int mtrl_checkbox_button = 0x7f07017a;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f07017b;
    public static final int mtrl_checkbox_button_icon = 0x7f07017c;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f07017d;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f07017e;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f07017f;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f070180;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f070181;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f070182;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f070183;
    public static final int mtrl_dialog_background = 0x7f070184;
    public static final int mtrl_dropdown_arrow = 0x7f070185;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070186;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070187;
    public static final int mtrl_ic_cancel = 0x7f070188;
    public static final int mtrl_ic_check_mark = 0x7f070189;
    public static final int mtrl_ic_checkbox_checked = 0x7f07018a;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f07018b;
    public static final int mtrl_ic_error = 0x7f07018c;
    public static final int mtrl_ic_indeterminate = 0x7f07018d;
    public static final int mtrl_navigation_bar_item_background = 0x7f07018e;
    public static final int mtrl_popupmenu_background = 0x7f07018f;
    public static final int mtrl_popupmenu_background_overlay = 0x7f070190;
    /**
     * The ten mtrl_switch_thumb entries run from 0x7f070191 to 0x7f07019a. mtrl_switch_track
     * follows at 0x7f07019b because "thumb" sorts before "track" on 'h' against 'r'.
     */
    public static final int mtrl_switch_thumb = 0x7f070191;
    public static final int mtrl_switch_thumb_checked = 0x7f070192;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f070193;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f070194;
    public static final int mtrl_switch_thumb_pressed = 0x7f070195;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f070196;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f070197;
    public static final int mtrl_switch_thumb_unchecked = 0x7f070198;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f070199;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f07019a;
    public static final int mtrl_switch_track = 0x7f07019b;
    public static final int mtrl_switch_track_decoration = 0x7f07019c;
    public static final int mtrl_tabs_default_indicator = 0x7f07019d;
    /**
     * The numbering skips 0x7f07019e. From this field through notify_panel_notification_icon_bg,
     * the 13 values 0x7f07019f to 0x7f0701ab are consecutive.
     */
    public static final int navigation_empty_icon = 0x7f07019f;
    public static final int notification_action_background = 0x7f0701a0;
    public static final int notification_bg = 0x7f0701a1;
    public static final int notification_bg_low = 0x7f0701a2;
    public static final int notification_bg_low_normal = 0x7f0701a3;
    public static final int notification_bg_low_pressed = 0x7f0701a4;
    public static final int notification_bg_normal = 0x7f0701a5;
    public static final int notification_bg_normal_pressed = 0x7f0701a6;
    public static final int notification_icon_background = 0x7f0701a7;
    public static final int notification_template_icon_bg = 0x7f0701a8;
    public static final int notification_template_icon_low_bg = 0x7f0701a9;
    public static final int notification_tile_bg = 0x7f0701aa;
    /**
     * notify_ sorts after every notification_ name because the names first differ at 'c' against
     * 'y'.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0701ab;
    /**
     * The numbering jumps from 0x7f0701ab to 0x7f0701bc, a gap of 0x11, or 17.
     */
    public static final int test_level_drawable = 0x7f0701bc;
    /**
     * The two tooltip_frame_ entries are consecutive. The last, 0x7f0701c2, is the highest value
     * in any of the four classes.
     */
    public static final int tooltip_frame_dark = 0x7f0701c1;
    public static final int tooltip_frame_light = 0x7f0701c2;
}
