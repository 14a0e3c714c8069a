/*
 * Drama detail lookup by ids.
 */
package com.syvetor.basis.componentprovider.provider;

import android.content.Context;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.DramaInfo;

/** Drama details of the content SDK. */
public interface IDramaComponent {
    /**
     * ContentProviderImpl passes the ids unchanged to the SDK's requestDramasByIds.
     */
    void requestDramaDetail(Context context, List<Long> ids, Function1<? super List<DramaInfo>, Unit> callback);
}
