/*
 * Shows an update download's progress as a system notification. createListener gives each download
 * a NotificationProgressListener, whose constructor posts an initial notification under a random
 * id. The start and progress callbacks repost that same id from the listener's builder, and
 * success or failure cancels it. On success, the file path and the handler's update info go to the
 * delegate's dispatcher through requestAd, together with the current top activity. Every post is
 * reported to PushAutoTrackHelper right after notify.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotifier extends BaseDownloadHandler {

    public static final String TAG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TAG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds the fixed name/value pair from TAG_NAME and TAG_VALUE.
     */
    public static StringPair createTag() {
        return new StringPair(TAG_NAME, TAG_VALUE);
    }


    @Override
    public DownloadListener3 createListener(UpdateInfo updateInfo, Activity activity) {
        return new NotificationProgressListener(activity);
    }

    /**
     * Non-static inner class, so onDownloadSuccess can reach the enclosing handler's delegate and
     * update info.
     */
    public class NotificationProgressListener implements DownloadListener3 {

        public NotificationManager notificationManager;
        public Notification.Builder builder;
        /**
         * Highest percentage already posted. It starts at 0, so a 0% report never triggers a
         * repost.
         */
        public int lastProgress;
        public int notificationId;

        public NotificationProgressListener(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Picks the colored or the white small icon depending on
            // DeviceUtils.isUnsafeEnvironment().
            int smallImageId = DeviceUtils.isUnsafeEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;

            builder = new Notification.Builder(activity)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .setContentTitle(PackageUtils.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(smallImageId)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0L})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);

            // From Android O a notification is only shown on a channel. This one is created with
            // sound and vibration off, and its id is set on the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), importance);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            Notification notification = builder.build();
            // These flags apply only to this first built notification; later posts rebuild from
            // the builder, which has auto-cancel disabled. When the network type code is 5, this
            // first notification is also marked ongoing.
            if (DeviceUtils.getNetworkTypeCode() == 5) {
                notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }

            // Random id, reused by every later notify and cancel of this listener.
            notificationId = Math.abs(UUID.randomUUID().hashCode());

            NotificationManager notificationManager = this.notificationManager;
            int i = this.notificationId;
            notificationManager.notify(i, notification);
            PushAutoTrackHelper.onNotify(notificationManager, i, notification);
        }

        @Override
        public void onDownloadStart() {
            NotificationManager notificationManager = this.notificationManager;
            int i2 = this.notificationId;
            Notification notification = this.builder.build();
            notificationManager.notify(i2, notification);
            PushAutoTrackHelper.onNotify(notificationManager, i2, notification);
        }

        @Override
        public void onDownloadProgress(long soFarBytes, long totalBytes) {
            // The percentage is computed in float: 512 of 2,048 bytes gives 25. With totalBytes at
            // zero the division gives infinity or NaN, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            int progress = (int) (soFarBytes * 1.0f / totalBytes * 100.0f);
            // Reposting only when the percentage rises keeps notify calls to about one per
            // percent.
            if (lastProgress < progress) {
                lastProgress = progress;
                this.builder.setProgress(100, progress, false);
                NotificationManager notificationManager = this.notificationManager;
                int notificationId = this.notificationId;
                Notification notification = this.builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        @Override
        public void onDownloadSuccess(File apkFile) {
            this.notificationManager.cancel(this.notificationId);
            DownloadNotifier.getDownloadDelegate(DownloadNotifier.this).getDispatcher().requestAd(ActivityUtils.getTopActivity(), apkFile.getAbsolutePath(), updateInfo);
        }

        @Override
        public void onDownloadFailed(Throwable throwable) {
            this.notificationManager.cancel(this.notificationId);
        }
    }


    /**
     * Static accessor for the delegate field that the handler inherits, used by the inner
     * listener.
     */
    public static RequestBuilder2 getDownloadDelegate(DownloadNotifier downloadNotifier) {
        return downloadNotifier.delegate;
    }
}
