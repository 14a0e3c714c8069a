// Stand-in for the MSA OAID SDK (com.bun.miitmdid).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
