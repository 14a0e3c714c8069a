package com.syvetor.basis.componentprovider.provider;

/** Told when the home data is ready. */
public interface IDataCenter {
    void addListener(Runnable listener);
}
