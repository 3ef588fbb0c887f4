/*
 * The callback types used by the CMS adapters: one reports a tapped component item annotated
 * @NotNull, the other a new background colour as an int.
 */
package com.jalrara.home.ui.adapter;

import com.jalrara.home.bean.Component;

import org.jetbrains.annotations.NotNull;

/**
 * The listeners of the CMS component adapters (the two CmsAdapterListeners$*.java files are these
 * nested interfaces from another build).
 */
public interface CmsAdapterListeners {

    interface OnComponentItemClickCallback {
        void onComponentItemClick(@NotNull Component.Item item);
    }

    interface OnBackgroundColorChangeListener {
        void onBackgroundColorChanged(int color);
    }
}
