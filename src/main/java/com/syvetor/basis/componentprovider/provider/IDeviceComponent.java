package com.syvetor.basis.componentprovider.provider;

/** The device id. */
public interface IDeviceComponent {
    String getDeviceId();
}
