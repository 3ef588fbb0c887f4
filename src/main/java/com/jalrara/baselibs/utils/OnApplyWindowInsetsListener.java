/*
 * Callback that receives a view's insets and returns the insets to pass on.
 */
package com.jalrara.baselibs.utils;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface OnApplyWindowInsetsListener {

    @NotNull
    WindowInsetsDelegate onApplyWindowInsets(@NotNull View v, @NotNull WindowInsetsDelegate insets);
}
