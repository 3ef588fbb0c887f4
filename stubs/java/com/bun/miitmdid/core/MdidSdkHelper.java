// Stand-in for the MSA OAID SDK's MdidSdkHelper (the device-identifier service, which needs the
// vendor's native code and a device): no certificate is accepted and no device is supported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    /** The SDK's INIT_ERROR_DEVICE_NOSUPPORT result code. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    /** Always false: the certificate is not checked or accepted. */
    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    /** Does nothing: there is no lookup to time out. */
    public static void setGlobalTimeout(long timeoutMillis) {
    }

    /**
     * Always INIT_ERROR_DEVICE_NOSUPPORT. As for the SDK's other synchronous error codes, the
     * listener is not called: the caller answers this code itself with an empty IdSupplierImpl
     * (not supported, no OAID).
     */
    public static int InitSdk(Context context, boolean isDebug, boolean isSupportOaid,
            boolean isSupportVaid, boolean isSupportAaid, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
