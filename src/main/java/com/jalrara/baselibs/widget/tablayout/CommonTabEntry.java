/*
 * Models a tab's data as nullable strings for id, name, normal and selected icons, tip text and
 * tip icon, plus a flag for showing the icon. The nested helpers read only those getters and treat
 * null and empty strings alike as absent, so callers can ask whether a tab has a tip or any
 * content without repeating null checks.
 */
package com.jalrara.baselibs.widget.tablayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * tab 实体
 */
public interface CommonTabEntry{
    @Nullable String getId();
    @Nullable String getTabName();
    @Nullable String getTabIcon();
    @Nullable String getTabSelectIcon();
    @Nullable String getTabTipText();
    @Nullable String getTabTipIcon();

    boolean hasShowTabIcon();

    /**
     * Holds only static helpers and is called through the interface's nested name.
     */
    final class TabEntryChecks {

        /**
         * Returns true when the tip text is non-empty, and reads the tip icon only otherwise; for
         * example, null text with a set icon gives true, and both null or empty gives false.
         */
        public static boolean hasTabTip(@NotNull CommonTabEntry entry) {
            CharSequence tabTipText = entry.getTabTipText();
            boolean hasTipIcon;
            if (!(tabTipText == null || tabTipText.length() == 0)) {
                return true;
            } else {
                CharSequence tabTipIcon = entry.getTabTipIcon();
                hasTipIcon = !(tabTipIcon == null || tabTipIcon.length() == 0);
                return hasTipIcon;
            }
        }

        /**
         * A named tab counts only if it has a normal or a selected icon; for example, a set name
         * with both icons null or empty gives false.
         */
        public static boolean hasTabContent(@NotNull CommonTabEntry entry) {
            CharSequence tabName = entry.getTabName();
            boolean hasSelectIcon;
            // a tab without a name always counts as having content
            if (tabName == null || tabName.length() == 0) {
                return true;
            } else {
                CharSequence tabIcon = entry.getTabIcon();
                // The normal icon is tested first, so the selected icon getter runs only when the
                // normal one is absent.
                if (!(tabIcon == null || tabIcon.length() == 0)) {
                    return true;
                }
                CharSequence tabSelectIcon = entry.getTabSelectIcon();
                hasSelectIcon = !(tabSelectIcon == null || tabSelectIcon.length() == 0);
                return hasSelectIcon;
            }
        }
    }
}
