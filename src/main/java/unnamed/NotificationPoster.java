/*
 * Posts a notification through DownloadQueueManager.startForeground: at once with true if
 * connected, otherwise after bindService runs the callback, returning false.
 */
package unnamed;

import android.app.Notification;

public class NotificationPoster {
    public boolean post(final int id, final Notification notification) {
        if (DownloadQueueManager.getInstance().isConnected()) {
            DownloadQueueManager.getInstance().startForeground(id, notification);
            return true;
        }
        DownloadQueueManager.getInstance().bindService(new Runnable() {
            @Override
            public void run() {
                DownloadQueueManager.getInstance().startForeground(id, notification);
            }
        });
        return false;
    }
}
