/*
 * Callback told the new visibility each time it changes.
 */
package com.jalrara.baselibs.base;

public interface IPareVisibilityObserver {
        void onVisibilityChanged(boolean visible);
}
