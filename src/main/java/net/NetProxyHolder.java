/*
 * Holds a static enabled flag, true by default, and a NetProxy that is null until assigned.
 */
package net;

import com.amap.apis.utils.core.api.NetProxy;

public class NetProxyHolder {
    public static boolean enabled = true;
    public static NetProxy proxy = null;

    public static boolean isEnabled() {
        return enabled;
    }

    public static NetProxy getProxy() {
        return proxy;
    }
}
