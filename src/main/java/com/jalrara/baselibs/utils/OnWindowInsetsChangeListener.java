/*
 * Told the status bar, navigation bar and IME inset sizes.
 */
package com.jalrara.baselibs.utils;

public interface OnWindowInsetsChangeListener {
    void onWindowInsetsChanged(int statusBarHeight, int navigationBarHeight, int ime);
}
