package com.syvetor.basis.componentprovider.provider;

import unnamed.BooleanCallback;

/** Whether a full-screen ad is up; listeners told when that changes. */
public interface IStateProvider {
    boolean isActive();

    void addStateListener(BooleanCallback<Boolean> listener);

    void removeStateListener(BooleanCallback<Boolean> listener);

    void refresh();
}
