/*
 * Holds integer identifiers for animator resources as static final constants, with no methods or
 * state beyond these fixed values. All values share the high part 0x7f02, which differs from the
 * 0x7f01 prefix of the animation identifiers, so the two sets never overlap. The low 16 bits count
 * up by one from 0x0000 in the order the fields are listed.
 */
package com.jalrara.network;

/**
 * Final with a private constructor, so it acts only as a holder of constants.
 */
public final class R$animator {
    public static final int design_appbar_state_list_animator = 0x7f020000;
    public static final int design_fab_hide_motion_spec = 0x7f020001;
    public static final int design_fab_show_motion_spec = 0x7f020002;
    public static final int fragment_close_enter = 0x7f020003;
    public static final int fragment_close_exit = 0x7f020004;
    public static final int fragment_fade_enter = 0x7f020005;
    public static final int fragment_fade_exit = 0x7f020006;
    public static final int fragment_open_enter = 0x7f020007;
    public static final int fragment_open_exit = 0x7f020008;
    public static final int m3_appbar_state_list_animator = 0x7f020009;
    public static final int m3_btn_elevated_btn_state_list_anim = 0x7f02000A;
    public static final int m3_btn_state_list_anim = 0x7f02000B;
    public static final int m3_card_elevated_state_list_anim = 0x7f02000C;
    public static final int m3_card_state_list_anim = 0x7f02000D;
    public static final int m3_chip_state_list_anim = 0x7f02000E;
    public static final int m3_elevated_chip_state_list_anim = 0x7f02000F;
    /**
     * Offset 0x10, which is 16, because sixteen fields precede this one.
     */
    public static final int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020010;
    public static final int m3_extended_fab_change_size_expand_motion_spec = 0x7f020011;
    public static final int m3_extended_fab_hide_motion_spec = 0x7f020012;
    public static final int m3_extended_fab_show_motion_spec = 0x7f020013;
    public static final int m3_extended_fab_state_list_animator = 0x7f020014;
    public static final int mtrl_btn_state_list_anim = 0x7f020015;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020016;
    public static final int mtrl_card_state_list_anim = 0x7f020017;
    public static final int mtrl_chip_state_list_anim = 0x7f020018;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020019;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f02001A;
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02001B;
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001C;
    public static final int mtrl_extended_fab_state_list_animator = 0x7f02001D;
    public static final int mtrl_fab_hide_motion_spec = 0x7f02001E;
    public static final int mtrl_fab_show_motion_spec = 0x7f02001F;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020020;
    /**
     * Last entry, at offset 0x21 (33), giving 34 identifiers in all.
     */
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020021;

    /**
     * Blocks instantiation from outside the class.
     */
    private R$animator() {
    }
}
