/*
 * A single init call, taking a Context, to start third-party SDKs.
 */
package com.syvetor.basis.componentprovider.provider;

import android.content.Context;

/** Third-party SDK start. */
public interface ISdkProvider {
    void init(Context context);
}
