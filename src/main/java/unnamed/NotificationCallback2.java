/*
 * Adapts a Kotlin one-argument function to the notification manager: each invoke casts its
 * argument to Integer, forwards it to onSoundCheckChanged and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationCallback2 implements Function1 {
    public final DramaNotificationManagement manager;
    public NotificationCallback2(DramaNotificationManagement management) {
        this.manager = management;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Integer argument throws ClassCastException.
        manager.onSoundCheckChanged((Integer) value);
        return null;
    }
}
