// Stand-in for the MSA OAID SDK's IdSupplierImpl (an empty IdSupplier): OAID not supported, not
// limited, no OAID.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {

    public IdSupplierImpl() {
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    /** Always null: there is no OAID. */
    @Override
    public String getOAID() {
        return null;
    }

    @Override
    public boolean isSupportRequestOAIDPermission() {
        return false;
    }
}
