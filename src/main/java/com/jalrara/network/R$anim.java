/*
 * Holds integer identifiers for animation resources as static final constants, one per named
 * animation, with no behavior or run-time computation of its own. Callers read a field to get the
 * number for that animation. Every value shares the high part 0x7f01 and differs only in the low
 * 16 bits. Those bits start at 0x0000 and go up by one in the order the fields are listed.
 */
package com.jalrara.network;

/**
 * Declared final with a private constructor, so it serves only as a namespace of constants: it
 * cannot be subclassed, and no code outside it can create an instance.
 */
public final class R$anim {
    /**
     * Each field is a compile-time constant, so the Java compiler copies its value into every
     * class that reads it; changing a number here without recompiling those classes leaves them
     * holding the old value.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    /**
     * The hex suffixes continue past 9 with A to F, so 0x7f01000A is the eleventh value when
     * 0x7f010000 is counted as the first.
     */
    public static final int abc_tooltip_enter = 0x7f01000A;
    public static final int abc_tooltip_exit = 0x7f01000B;
    public static final int anim_bottom_in = 0x7f01000C;
    public static final int anim_bottom_out = 0x7f01000D;
    public static final int anim_left_in = 0x7f01000E;
    public static final int anim_left_out = 0x7f01000F;
    public static final int anim_right_in = 0x7f010010;
    public static final int anim_right_out = 0x7f010011;
    public static final int anim_top_in = 0x7f010012;
    public static final int anim_top_out = 0x7f010013;
    /**
     * This group starts at offset 0x14, which is 20, because exactly twenty fields come before it
     * in the list.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010015;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010016;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010017;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010018;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010019;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001A;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001B;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001C;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001D;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001E;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001F;
    public static final int design_bottom_sheet_slide_in = 0x7f010020;
    public static final int design_bottom_sheet_slide_out = 0x7f010021;
    public static final int design_snackbar_in = 0x7f010022;
    public static final int design_snackbar_out = 0x7f010023;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010024;
    public static final int left_in_activity = 0x7f010025;
    public static final int left_out_activity = 0x7f010026;
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f010027;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010028;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f010029;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f01002A;
    public static final int m3_bottom_sheet_slide_in = 0x7f01002B;
    public static final int m3_bottom_sheet_slide_out = 0x7f01002C;
    public static final int m3_motion_fade_enter = 0x7f01002D;
    public static final int m3_motion_fade_exit = 0x7f01002E;
    public static final int m3_side_sheet_enter_from_left = 0x7f01002F;
    public static final int m3_side_sheet_enter_from_right = 0x7f010030;
    public static final int m3_side_sheet_exit_to_left = 0x7f010031;
    public static final int m3_side_sheet_exit_to_right = 0x7f010032;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010033;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010034;
    public static final int mtrl_card_lowers_interpolator = 0x7f010035;
    public static final int window_bottom_in = 0x7f010036;
    public static final int window_bottom_out = 0x7f010037;
    public static final int window_ios_in = 0x7f010038;
    public static final int window_ios_out = 0x7f010039;
    public static final int window_left_in = 0x7f01003A;
    public static final int window_left_out = 0x7f01003B;
    public static final int window_right_in = 0x7f01003C;
    public static final int window_right_out = 0x7f01003D;
    public static final int window_scale_in = 0x7f01003E;
    public static final int window_scale_out = 0x7f01003F;
    public static final int window_top_in = 0x7f010040;
    /**
     * The list ends at offset 0x41, which is 65, so the class defines 66 identifiers, and no two
     * of them share a value.
     */
    public static final int window_top_out = 0x7f010041;

    /**
     * The constructor is private and empty, so only code inside this class could instantiate it,
     * and none does.
     */
    private R$anim() {
    }
}
