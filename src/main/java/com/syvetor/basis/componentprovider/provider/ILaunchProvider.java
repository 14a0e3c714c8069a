package com.syvetor.basis.componentprovider.provider;

/** Start of the app. */
public interface ILaunchProvider {
    void openApp();

    void prepareLaunch();
}
