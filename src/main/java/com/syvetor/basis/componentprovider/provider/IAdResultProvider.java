package com.syvetor.basis.componentprovider.provider;

/** Told how a reward ad ended. */
public interface IAdResultProvider {
    void onWaitTimeout();

    void onAdFinished(boolean result, boolean withAward);
}
