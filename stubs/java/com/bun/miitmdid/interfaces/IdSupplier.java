// Stand-in for the MSA OAID SDK's IdSupplier (the device identifiers the SDK hands back): the
// getters the app reads.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    boolean isLimited();

    String getOAID();

    boolean isSupportRequestOAIDPermission();
}
