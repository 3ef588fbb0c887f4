/*
 * Fetches the device OAID through the MSA SDK and hands it, or null, to the AppIdsUpdater given at
 * construction. getDeviceIds loads the certificate from assets once per instance, sets a 2000 ms
 * SDK timeout, then starts the SDK with this object as its listener. Failure codes returned at
 * once are routed into onSupport with an empty supplier, the delayed code waits for the SDK to
 * call onSupport, and an unknown code answers null directly. onSupport records the supported,
 * limited and permission flags and forwards the OAID only when it is supported and not limited.
 */
package com.jalrara.base.business.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 通过移动安全联盟（MSA）SDK 获取 OAID [Open Anonymous Identification]
 */
public class OaidHelper implements IIdentifierListener {

    private static final String TAG = "OaidHelper";

    /**
     * Static, so shared by every instance; set when getDeviceIds starts and in onSupport, and read
     * only by the timing log.
     */
    public static long startNanos;//纳秒
    public static long endNanos;
    public final AppIdsUpdater callbackListener;
    /**
     * Copies of the flags from the last supplier seen by onSupport; they stay false until then.
     */
    public boolean supported = false;
    public boolean limited = false;
    public boolean certInitialized = false;
    public boolean supportRequestPermission = false;
    /**
     * Passed as is to InitSdk as its debug flag.
     */
    public boolean debugMode = false;

    public OaidHelper(AppIdsUpdater callbackListener) {
        this.callbackListener = callbackListener;

    }
    /**
     * Reads an asset as text, adding a newline after each line so the PEM layout survives; on an
     * IOException it logs and returns an empty string, which is then passed on to InitCert.
     */
    public static String loadPemFromAssets(Context context, String certName) {
        try {
            InputStream is = context.getAssets().open(certName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder out = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
            return out.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }

    public void getDeviceIds(Context cxt, boolean isSupportOaid, boolean isSupportVaid, boolean isSupportAaid) {
        startNanos = System.nanoTime();//纳秒
        int errorCode = 0;

        // The certificate is set up once per instance; a failed attempt leaves the flag false, so
        // the next call tries again.
        if (!certInitialized) {
            // Error, not Exception, is caught so that linkage failures inside the SDK leave
            // certInitialized false instead of crashing.
            try {
                startNanos = System.nanoTime();//纳秒
                //证书校验
                certInitialized = MdidSdkHelper.InitCert(cxt, loadPemFromAssets(cxt, "com.jalrara.wdlife.cert.pem"));
            } catch (Error error) {
                error.printStackTrace();
            }
            // Without a certificate the listener gets null at once and the SDK is never started.
            if (!certInitialized) {
                Log.w(TAG, "getDeviceIds: cert init failed");
                callbackListener.onOaidObtained(null);
                return;
            }
        }

        try {
            //设置sdk超时时长
            MdidSdkHelper.setGlobalTimeout(2000L);
        } catch (Error error) {
            error.printStackTrace();
        }
        // If InitSdk throws, errorCode stays 0 and falls into the unknown-code branch, which
        // delivers null.
        try {
            errorCode = MdidSdkHelper.InitSdk(cxt, debugMode, isSupportOaid, isSupportVaid, isSupportAaid, this); // 同步调用
        } catch (Error error) {
            error.printStackTrace();
        } finally {
            // endNanos is set only in onSupport, so this difference measures the current call only
            // when onSupport already ran inside InitSdk; otherwise it holds an earlier value.
            Log.d(TAG, "Time Consume:" + (OaidHelper.endNanos - OaidHelper.startNanos));
        }
        // 同步调用出错
        IdSupplierImpl supplier = new IdSupplierImpl();
        // Each failure code, named by its log text, is answered through onSupport with a fresh
        // IdSupplierImpl, so the listener gets its result through the same path as a real answer.
        if (errorCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(supplier);
        } else if (errorCode == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(supplier);
        } else if (errorCode == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(supplier);
        } else if (errorCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(supplier);
        } else if (errorCode == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(supplier);
        } else if (errorCode == 1008614) {
            Log.i(TAG, "result delay (async)");
            // 异步调用，需要在OnSupport回调中处理business
        } else if (errorCode == 1008610) {
            // No callback is made here; the listener is answered only through onSupport.
            Log.i(TAG, "result ok (sync)");
            // 同步调用
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + errorCode);
            callbackListener.onOaidObtained(null);
        }
    }

    // OaidHelper implements IIdentifierListener
    @Override
    public void onSupport(IdSupplier idSupplier) {
        // The field is final but the constructor accepts null; in that case results are dropped
        // with a warning.
        if (callbackListener == null) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }

        if (idSupplier == null) {
            callbackListener.onOaidObtained(null);
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        // Stamped only when a real supplier arrives, so a null supplier leaves the previous end
        // time in place.
        OaidHelper.endNanos = System.nanoTime();//纳秒
        final boolean isSupported = idSupplier.isSupported();
        final boolean isLimited = idSupplier.isLimited();
        final String oaid = idSupplier.getOAID();
        final boolean isSupportRequestOAIDPermission = idSupplier.isSupportRequestOAIDPermission();

        setSupported(isSupported);
        setLimited(isLimited);
        setSupportRequestOAIDPermission(isSupportRequestOAIDPermission);

        // An unsupported or limited device yields null even if getOAID returned a value, e.g.
        // supported=true with limited=true gives null.
        if (isSupported && !isLimited) {
            callbackListener.onOaidObtained(oaid);
        } else {
            callbackListener.onOaidObtained(null);
        }
    }

    /**
     * Both flag setters return the value they store.
     */
    public boolean setLimited(boolean limited) {
        this.limited = limited;
        return limited;
    }

    public boolean setSupported(boolean supported) {
        this.supported = supported;
        return supported;
    }

    public void setSupportRequestOAIDPermission(boolean supportRequestOAIDPermission) {
        this.supportRequestPermission = supportRequestOAIDPermission;
    }

    /**
     * Receives the OAID, or null after any failure or on an unsupported or limited device.
     */
    public interface AppIdsUpdater {
        void onOaidObtained(String oaid);
    }

}
