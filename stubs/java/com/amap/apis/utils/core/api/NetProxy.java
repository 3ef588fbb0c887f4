// Stand-in for AMap's NetProxy (a network-proxy hook of the AMap SDKs). The app only holds a
// reference of this type and calls nothing on it.
package com.amap.apis.utils.core.api;

public interface NetProxy {
}
