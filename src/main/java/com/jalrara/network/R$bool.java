/*
 * Holds three integer identifiers for boolean resources, numbered 0x7f040000 through 0x7f040002 in
 * listed order.
 */
package com.jalrara.network;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0x7f040000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f040002;

    private R$bool() {
    }
}
