/*
 * Single-method callback that receives a background colour as an int.
 */
package com.jalrara.home.ui.adapter;

public interface CmsAdapterListeners$OnBackgroundColorChangeListener{
        void onBackgroundColorChanged(int color);
    }
