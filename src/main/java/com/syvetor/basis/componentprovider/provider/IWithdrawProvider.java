package com.syvetor.basis.componentprovider.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The withdraw reward of the user. */
public interface IWithdrawProvider {
    void currentReward(Function1<? super Boolean, Unit> callback);
}
