/*
 * Narrows TabLayout's selection callback so that implementers receive a tab that may be null on
 * both selection and deselection. The paired static helpers take a listener and a tab, but their
 * bodies are empty, so calling them has no effect.
 */
package com.jalrara.baselibs.widget.tablayout;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * TabLayout 添加选中和反选中监听
 *
 * @fileName CommonTabSelectListener.java
 */
public interface CommonTabSelectListener extends TabLayout.OnTabSelectedListener {
    /**
     * Overrides the TabLayout.OnTabSelectedListener method; the tab may be
     * null.
     */
    @Override
    void onTabSelected(@Nullable TabLayout.Tab tab);

    /**
     * Follows the same nullable-tab contract as onTabSelected, here for the tab being deselected.
     */
    @Override
    void onTabUnselected(@Nullable TabLayout.Tab tab);

    final class TabSelectListenerDefaults {

        public static void dispatchTabSelected(@NotNull CommonTabSelectListener listener, @Nullable TabLayout.Tab tab) {
        }

        public static void dispatchTabUnselected(@NotNull CommonTabSelectListener listener, @Nullable TabLayout.Tab tab) {
        }
    }
}
