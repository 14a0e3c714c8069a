package com.syvetor.basis.componentprovider.provider;

/** Foreground and background of the app. */
public interface IAppStateProvider {
    boolean isRouteBlocked();

    void onAppForeground();

    void onAppBackground();
}
