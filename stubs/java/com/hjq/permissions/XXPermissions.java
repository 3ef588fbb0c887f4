// Stand-in for the XXPermissions library (not served here): checks permissions with
// ContextCompat.checkSelfPermission and requests them through the activity's
// ActivityResultRegistry (which calls ActivityCompat.requestPermissions), then reports to an
// OnPermissionCallback the way XXPermissions does: onGranted for the granted ones (all = true when
// none was denied), then onDenied for the denied ones.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Array form: isGranted(context, arrayOfPermissions) from Kotlin without spreading. */
    public static boolean isGranted(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (!isGranted(context, group)) {
                return false;
            }
        }
        return true;
    }

    /** Opens this app's details page in the system settings. */
    public static void startPermissionActivity(Activity activity) {
        activity.startActivity(PermissionUtilsX.getSmartPermissionIntent(activity, new ArrayList<>()));
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            permissions.addAll(Arrays.asList(group));
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        final List<String> requested = new ArrayList<>(new LinkedHashSet<>(permissions));
        if (isGranted(activity, requested.toArray(new String[0]))) {
            callback.onGranted(requested, true);
            return;
        }
        final String key = "XXPermissions#" + NEXT_KEY.incrementAndGet();
        final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get().unregister();
                    report(requested, result, callback);
                }));
        // This stub sends every permission to the runtime dialog, unlike XXPermissions, which
        // sends special ones such as SYSTEM_ALERT_WINDOW to their settings page.
        launcher.get().launch(requested.toArray(new String[0]));
    }

    private void report(List<String> requested, Map<String, Boolean> result,
            OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : requested) {
            // A permission missing from the result (request interrupted) counts by its current state.
            Boolean answer = result.get(permission);
            boolean ok = answer != null ? answer : isGranted(activity, permission);
            (ok ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String permission : denied) {
                // After a denial the system stops offering the rationale only once the user chose
                // "don't ask again" (or policy forbids asking).
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                    break;
                }
            }
            callback.onDenied(denied, never);
        }
    }
}
