package com.syvetor.basis.componentprovider.provider;

/** Work started after the first screen. */
public interface IDeferredProvider {
    void start();
}
