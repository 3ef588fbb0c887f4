// Stand-in for XXPermissions' settings-intent helper (library not served here): the intent that
// opens this app's details page in the system settings, where permissions are granted by hand.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public final class PermissionUtilsX {

    private PermissionUtilsX() {
    }

    public static Intent getSmartPermissionIntent(Activity activity, List<String> permissions) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
    }
}
