/*
 * News channel and page requests, answered through Kotlin function callbacks.
 */
package com.syvetor.basis.componentprovider.provider;

import android.content.Context;
import androidx.fragment.app.Fragment;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.NewsRequest;

/** News channels and pages of the content SDK. */
public interface IContentProvider {
    /**
     * ContentProviderImpl answers this at once with an empty list.
     */
    void loadNewsChannels(Context context, NewsRequest request, Function1<? super List<?>, Unit> callback);

    /**
     * ContentProviderImpl leaves this empty, so this callback never fires there.
     */
    void loadNewsFragment(Context context, String contentPosId, String channel, boolean needRefresh, int type, Function2<? super Fragment, ? super Runnable, Unit> callback);
}
