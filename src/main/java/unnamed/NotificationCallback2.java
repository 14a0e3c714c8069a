package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationCallback2 implements m90 {
    public final DramaNotificationManagement manager;
    public NotificationCallback2(DramaNotificationManagement management) {
        this.manager = management;
    }

    @Override
    public final Object invoke(Object value) {
        manager.onSoundCheckChanged((Integer) value);
        return null;
    }
}
