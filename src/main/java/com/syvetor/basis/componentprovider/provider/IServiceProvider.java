package com.syvetor.basis.componentprovider.provider;

import android.content.Context;

/** Background services of the app. */
public interface IServiceProvider {
    void init(Context context);

    void suspend();

    String getChannel();
}
