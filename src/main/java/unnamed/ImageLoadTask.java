/*
 * Holds everything needed to load one notification image and post the notification afterwards.
 * When run, it starts an asynchronous Glide bitmap load of imageUrl. ImageLoadListener then reads
 * this task's fields and posts the notification once the load succeeds or fails.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

public class ImageLoadTask implements Runnable {

    /**
     * These fields are package-private so that ImageLoadListener can read them when the load
     * completes.
     */
    final Context context;
    final String imageUrl;
    final int notificationId;
    final NotificationManager manager;
    final Notification notification;
    final RemoteViews views;
    final int imageViewId;
    private final NotificationHelper helper;


    public ImageLoadTask(NotificationHelper helper, Context context, String imageUrl,
                         NotificationManager manager, int notificationId,
                         Notification notification, RemoteViews views, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.views = views;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        // Uses the application context, so the request is not tied to the lifecycle of any
        // activity. submit() starts the load, and its result reaches the listener.
        Glide.with(context.getApplicationContext())
             .asBitmap()
             .load(imageUrl)
                .listener(new ImageLoadListener(this))
                .submit();
    }

}
