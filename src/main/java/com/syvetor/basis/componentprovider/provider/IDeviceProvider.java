package com.syvetor.basis.componentprovider.provider;

/** The Android id. */
public interface IDeviceProvider {
    String getAndroidId();
}
