// Stand-in for XXPermissions' OnPermissionCallback (library not served here). onDenied has a
// default so callers can pass a lambda for onGranted alone.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** @param all true when every requested permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never true when a denied permission can no longer be asked for in place */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
