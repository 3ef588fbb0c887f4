/*
 * Receives out-of-memory crash callbacks and calls the dumper with the long argument only when
 * CrashSwitch reports disabled; any throwable from that work is caught and printed, so the
 * callback itself does not throw.
 */
package crash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apm.insight.CrashType;
import com.apm.insight.IOOMCallback;

import v4.CrashSwitch;
import v4.OomDumper;

public class OomCrashHandler implements IOOMCallback {

    @Override
    public void onCrash(@NonNull CrashType crashType, @Nullable Throwable throwable, @Nullable Thread thread, long plubicExtraInfo) {
        try {
            if (!CrashSwitch.getInstance().isEnabled()) {
                OomDumper.getInstance().dump(plubicExtraInfo);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
