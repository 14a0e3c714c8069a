package unnamed;

import android.app.Notification;

public class NotificationPoster {
    public boolean post(final int id, final Notification notification) {
        if (ServiceProxy.getInstance().isServiceConnected()) {
            ServiceProxy.getInstance().startForeground(id, notification);
            return true;
        }
        ServiceProxy.getInstance().bindService(new Runnable() {
            @Override
            public void run() {
                ServiceProxy.getInstance().startForeground(id, notification);
            }
        });
        return false;
    }
}
