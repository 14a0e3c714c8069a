/*
 * Remote config request answered through a Boolean callback.
 */
package com.syvetor.basis.componentprovider.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Remote switches. */
public interface IConfigProvider {
    void requestConfig(Function1<? super Boolean, Unit> callback);

    /**
     * Boxed Boolean: null is possible, so check it before unboxing.
     */
    Boolean getSupportedDeviceOverride();
}
