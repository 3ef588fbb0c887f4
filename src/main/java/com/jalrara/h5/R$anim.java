/*
 * Holds int resource IDs for animation resources, one public static final constant per name, so
 * code can pass a name such as abc_fade_in where an Android API expects an anim resource ID. Every
 * value shares the upper 16 bits 0x7F01, and the low 16 bits count up by one from 0 in the
 * alphabetical order of the names, so each ID in this class is distinct. Because the fields are
 * compile-time constants, javac copies their values into any class that reads them, so a changed
 * value only reaches callers that are recompiled.
 */
package com.jalrara.h5;

public final class R$anim {

    /**
     * 2130771968 is 0x7F010000 in hex: 0x7F in the top byte, the type byte 0x01 that every entry
     * here shares, and entry index 0 in the low 16 bits.
     */
    public final static int abc_fade_in = 2130771968;

    public final static int abc_fade_out = 2130771969;

    public final static int abc_grow_fade_in_from_bottom = 2130771970;

    public final static int abc_popup_enter = 2130771971;

    public final static int abc_popup_exit = 2130771972;

    public final static int abc_shrink_fade_out_from_bottom = 2130771973;

    public final static int abc_slide_in_bottom = 2130771974;

    public final static int abc_slide_in_top = 2130771975;

    public final static int abc_slide_out_bottom = 2130771976;

    public final static int abc_slide_out_top = 2130771977;

    public final static int abc_tooltip_enter = 2130771978;

    public final static int abc_tooltip_exit = 2130771979;

    /**
     * 2130771980 minus the base 2130771968 leaves 12, so this is the thirteenth entry in name
     * order; for every field here the offset from the base equals its position.
     */
    public final static int anim_bottom_in = 2130771980;

    public final static int anim_bottom_out = 2130771981;

    public final static int anim_left_in = 2130771982;

    public final static int anim_left_out = 2130771983;

    public final static int anim_right_in = 2130771984;

    public final static int anim_right_out = 2130771985;

    public final static int anim_top_in = 2130771986;

    public final static int anim_top_out = 2130771987;

    public final static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;

    public final static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;

    public final static int btn_checkbox_to_checked_icon_null_animation = 2130771990;

    public final static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;

    public final static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;

    public final static int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;

    public final static int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;

    public final static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;

    public final static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;

    public final static int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;

    public final static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;

    public final static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;

    public final static int design_bottom_sheet_slide_in = 2130772000;

    public final static int design_bottom_sheet_slide_out = 2130772001;

    public final static int design_snackbar_in = 2130772002;

    public final static int design_snackbar_out = 2130772003;

    public final static int fragment_fast_out_extra_slow_in = 2130772004;

    public final static int left_in_activity = 2130772005;

    public final static int left_out_activity = 2130772006;

    public final static int linear_indeterminate_line1_head_interpolator = 2130772007;

    public final static int linear_indeterminate_line1_tail_interpolator = 2130772008;

    public final static int linear_indeterminate_line2_head_interpolator = 2130772009;

    public final static int linear_indeterminate_line2_tail_interpolator = 2130772010;

    public final static int m3_bottom_sheet_slide_in = 2130772011;

    public final static int m3_bottom_sheet_slide_out = 2130772012;

    public final static int m3_motion_fade_enter = 2130772013;

    public final static int m3_motion_fade_exit = 2130772014;

    public final static int m3_side_sheet_enter_from_left = 2130772015;

    public final static int m3_side_sheet_enter_from_right = 2130772016;

    public final static int m3_side_sheet_exit_to_left = 2130772017;

    public final static int m3_side_sheet_exit_to_right = 2130772018;

    public final static int mtrl_bottom_sheet_slide_in = 2130772019;

    public final static int mtrl_bottom_sheet_slide_out = 2130772020;

    public final static int mtrl_card_lowers_interpolator = 2130772021;

    /**
     * Each window_ pair lists the in constant first, one below its out constant, for example
     * 2130772022 and 2130772023.
     */
    public final static int window_bottom_in = 2130772022;

    public final static int window_bottom_out = 2130772023;

    public final static int window_ios_in = 2130772024;

    public final static int window_ios_out = 2130772025;

    public final static int window_left_in = 2130772026;

    public final static int window_left_out = 2130772027;

    public final static int window_right_in = 2130772028;

    public final static int window_right_out = 2130772029;

    public final static int window_scale_in = 2130772030;

    public final static int window_scale_out = 2130772031;

    public final static int window_top_in = 2130772032;

    /**
     * The last entry, 2130772033, is 0x7F010041, index 65, so the class holds 66 IDs with no gaps
     * between them.
     */
    public final static int window_top_out = 2130772033;

    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static fields.
     */
    private R$anim() {
    }
}
