/*
 * Holds Android resource identifiers for animation entries as int constants, one per named
 * animation, so code can pass an id to resource-loading calls instead of a name. The class is
 * final with a private constructor, so it serves only as a namespace of static fields and holds no
 * shared state. Every value lies in one block, 0x7f010000 through 0x7f010041, rising by one per
 * field in declaration order, so no two fields share a value.
 */
package com.jalrara.home;

/** @noinspection ALL*/
public final class R$anim {
    /**
     * Each value is the field's position offset from the block base, with fields in alphabetical
     * order: abc_fade_in, the first field, is 0x7f010000, and anim_bottom_in, the thirteenth, is
     * 0x7f01000c, which is 12 past the base.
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
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * In this group each in id is one less than its matching out id, for example anim_bottom_in
     * 0x7f01000c and anim_bottom_out 0x7f01000d, because each pair sits next to each other in the
     * order.
     */
    public static final int anim_bottom_in = 0x7f01000c;
    public static final int anim_bottom_out = 0x7f01000d;
    public static final int anim_left_in = 0x7f01000e;
    public static final int anim_left_out = 0x7f01000f;
    public static final int anim_right_in = 0x7f010010;
    public static final int anim_right_out = 0x7f010011;
    public static final int anim_top_in = 0x7f010012;
    public static final int anim_top_out = 0x7f010013;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010015;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010016;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010017;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010018;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010019;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001a;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001b;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001c;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001d;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001e;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001f;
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
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f01002a;
    public static final int m3_bottom_sheet_slide_in = 0x7f01002b;
    public static final int m3_bottom_sheet_slide_out = 0x7f01002c;
    public static final int m3_motion_fade_enter = 0x7f01002d;
    public static final int m3_motion_fade_exit = 0x7f01002e;
    public static final int m3_side_sheet_enter_from_left = 0x7f01002f;
    public static final int m3_side_sheet_enter_from_right = 0x7f010030;
    public static final int m3_side_sheet_exit_to_left = 0x7f010031;
    public static final int m3_side_sheet_exit_to_right = 0x7f010032;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010033;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010034;
    public static final int mtrl_card_lowers_interpolator = 0x7f010035;
    /**
     * The window pairs follow the same pattern, and the last field, window_top_out, is 0x7f010041,
     * which is 65 past the base and gives 66 fields in all.
     */
    public static final int window_bottom_in = 0x7f010036;
    public static final int window_bottom_out = 0x7f010037;
    public static final int window_ios_in = 0x7f010038;
    public static final int window_ios_out = 0x7f010039;
    public static final int window_left_in = 0x7f01003a;
    public static final int window_left_out = 0x7f01003b;
    public static final int window_right_in = 0x7f01003c;
    public static final int window_right_out = 0x7f01003d;
    public static final int window_scale_in = 0x7f01003e;
    public static final int window_scale_out = 0x7f01003f;
    public static final int window_top_in = 0x7f010040;
    public static final int window_top_out = 0x7f010041;
    /**
     * The private constructor blocks instantiation. Every field is a static final int with a
     * constant initializer, so Java copies the values into the classes that read them at compile
     * time, and a changed id only takes effect in those callers once they are recompiled.
     */
    private R$anim() {}
}
