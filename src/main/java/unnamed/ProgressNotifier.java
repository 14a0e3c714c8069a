/*
 * Holds the state of one progress notification (its id, title, text, progress and max) and leaves
 * drawing to a subclass through showNotification. Two counters decide redraws: callers set a
 * target, and each updateNotification call compares it with current, moves current to the target,
 * and passes both the change flag and the new value on. update stores a downloaded and a total
 * length as progress and max and then forces a redraw. The notification manager is fetched lazily
 * from the application context on first use and then reused.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public abstract class ProgressNotifier {
    /**
     * target and current both start at zero, so hasChanged is false until a different target is
     * set.
     */
    private int target = 0;
    private int current = 0;
    private int max;
    private int progress;

    private int notificationId;
    private String title;
    private String text;

    private NotificationManager notificationManager;

    public int getNotificationId() {
        return this.notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMax() {
        return this.max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getCurrent() {
        return this.current;
    }

    /**
     * Has the same effect as setTargetValue.
     */
    public void setTarget(int target) {
        this.target = target;
    }

    public boolean hasChanged() {
        return this.current != this.target;
    }

    public NotificationManager getNotificationManager() {
        // The first call needs DownloadDispatch to already supply an application context; later
        // calls reuse the cached manager.
        if(this.notificationManager == null) {
            this.notificationManager = (NotificationManager) DownloadDispatch.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public ProgressNotifier(int notificationId, String title, String text) {
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
    }

    public void cancel2() {
        this.getNotificationManager().cancel(this.notificationId);
    }

    // Moves the current value up to the target and returns it.
    public int advanceToTarget() {
        this.current = this.target;
        return this.current;
    }

    public void setTargetValue(int target) {
        this.target = target;
    }

    /**
     * Example: update(50, 200) stores progress 50 and max 200, then forces a redraw even if the
     * target has not moved.
     */
    public void update(int downloadedLength, int totalLength) {
        this.progress = downloadedLength;
        this.max = totalLength;
        this.updateNotification(true);
    }

    public void updateNotification(boolean force) {
        // hasChanged must run before advanceToTarget; in the other order changed would always be
        // false. Example: current 3 and target 5 give changed true and value 5, and a repeat call
        // gives false and 5.
        this.showNotification(this.hasChanged(), this.advanceToTarget(), force);
    }

    /**
     * changed tells whether the target moved since the last call, current is the value just
     * adopted, and force lets the subclass draw anyway.
     */
    public abstract void showNotification(boolean changed, int current, boolean force);
}
