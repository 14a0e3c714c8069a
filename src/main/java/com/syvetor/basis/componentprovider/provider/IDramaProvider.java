/*
 * Drama list requests and the main tab mask flag.
 */
package com.syvetor.basis.componentprovider.provider;

import android.content.Context;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.DramaInfo;

/** Dramas of the content SDK. */
public interface IDramaProvider {
    void requestDramaItems(Context context, Function1<? super List<DramaInfo>, Unit> callback);

    /**
     * ContentProviderImpl serves this and requestDramaItems with the same full-list request, and
     * its mask flag is always false.
     */
    void loadDramaList(Context context, Function1<? super List<DramaInfo>, Unit> callback);

    boolean isMainTabMaskEnabled();
}
