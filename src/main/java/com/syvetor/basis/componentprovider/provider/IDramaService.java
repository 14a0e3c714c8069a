/*
 * Builds the drama detail widget and hands it back through the callback.
 */
package com.syvetor.basis.componentprovider.provider;

import android.content.Context;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.DramaDetailDpWidget;
import unnamed.DramaDetailListener;
import unnamed.DramaInfo;

/** The Pangle drama detail page. */
public interface IDramaService {
    /**
     * ContentProviderImpl builds the widget only when detailListener is non-null; with null,
     * callback is never called.
     */
    void createDramaDetailWidget(Context context, DramaInfo dramaInfo, int adPosition, int adSwitch, View.OnClickListener listener,
                                 DramaDetailListener detailListener, Function1<? super DramaDetailDpWidget, Unit> callback);
}
