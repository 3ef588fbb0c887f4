/*
 * Holds three bool resource IDs, 0x7F040000 to 0x7F040002, as compile-time int constants.
 */
package com.jalrara.h5;

public final class R$bool {

    public final static int abc_action_bar_embed_tabs = 2130968576;

    public final static int abc_config_actionMenuItemAllCaps = 2130968577;

    public final static int mtrl_btn_textappearance_all_caps = 2130968578;

    private R$bool() {
    }
}
