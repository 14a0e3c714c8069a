/*
 * Kotlin function object that forwards a list result to
 * DramaNotificationRemoteViews.onItemsResult, together with the BooleanCallback fixed at
 * construction. The argument is cast to List without a check, and invoke returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

public final class DramaNotificationCallback implements Function1 {
    public final DramaNotificationRemoteViews remoteViews;
    public final BooleanCallback source;

    public DramaNotificationCallback(DramaNotificationRemoteViews dramaNotificationRemoteViews, BooleanCallback booleanCallback) {
        this.remoteViews = dramaNotificationRemoteViews;
        this.source = booleanCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        this.remoteViews.onItemsResult(this.source, (List) obj);
        return null;
    }
}
