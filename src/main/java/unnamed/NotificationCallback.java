/*
 * Adapts a Kotlin one-argument function to DramaNotificationManagement, forwarding each value as
 * an Integer to its user-changed callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationCallback implements Function1 {
    public final DramaNotificationManagement manager;

    public NotificationCallback(DramaNotificationManagement manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-Integer argument throws ClassCastException here; a null one is passed on as null.
        this.manager.onNewUserChangedCallback((Integer) p1);
        // Kotlin Unit-returning lambdas are satisfied by returning null from this raw Function1.
        return null;
    }
}
