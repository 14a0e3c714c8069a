package com.syvetor.basis.componentprovider.main;

/** Base of the main business service. */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void onAppBackground() {
    }
}
