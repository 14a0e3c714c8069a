/*
 * A callback that casts its argument to Integer, passes it to onSoundCheckChanged on the held
 * notification manager, and returns null.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationCountConsumer implements UnaryCallback {
    public final DramaNotificationManagement notificationManager;

    public NotificationCountConsumer(DramaNotificationManagement dramaNotificationManagement) {
        this.notificationManager = dramaNotificationManagement;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Integer argument throws ClassCastException.
        this.notificationManager.onSoundCheckChanged((Integer) obj);
        return null;
    }
}
