// Stand-in for the MSA OAID SDK's IIdentifierListener (receives the identifiers from
// MdidSdkHelper.InitSdk).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier idSupplier);
}
