package com.syvetor.basis.componentprovider.provider;

/** Facts of the app build. */
public interface IBasisProvider {
    IBasisProvider.AppInfo getAppInfo();

    /** The product the app is. */
    interface AppInfo {
        String getProductId();
    }
}
