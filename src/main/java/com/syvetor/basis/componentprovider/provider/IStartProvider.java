package com.syvetor.basis.componentprovider.provider;

import android.app.Application;

/** Told when the app has started. */
public interface IStartProvider {
    void onStart(Application application);
}
