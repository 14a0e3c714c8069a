/*
 * Three notification-area checks. The first runs ImageLoadTask on a real PNG in the cache dir,
 * then waits until the custom notification is posted under id 7. The second sets up a settings app
 * that has only the app details page and expects openNotificationSettings to start that page for
 * this package. The third overwrites, appends to and reads back an external text file through
 * FileUtils5.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Notifications: the custom notification's image load, the settings page; and the external text file. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    @Test
    public void customNotificationIsPostedOnceItsImageHasLoaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real PNG, 8 x 8, is written so that the task has a decodable image at this path.
        File image = new File(app.getCacheDir(), "material.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.notification_custom);
        Notification notification = new Notification.Builder(app, "c").setContent(views).build();

        // run() is called directly on the test thread, with id 7 and the right-hand image view as
        // the target.
        new ImageLoadTask(null, app, image.getPath(), manager, 7, notification, views, R.id.iv_right).run();
        // Pumps the main looper so that a post queued there can run.
        LocalBackendServer.waitUntil(() -> shadowOf(manager).getNotification(7) != null);

        // The manager must hold the very notification object that was built above.
        assertEquals(notification, shadowOf(manager).getNotification(7));
    }

    @Test
    public void settingsPageFallsBackToAppDetailsWhereTheNotificationSettingsAreMissing() {
        Application app = RuntimeEnvironment.getApplication();
        // the device's settings app has the app details page only
        ComponentName details = new ComponentName("com.android.settings", "AppDetails");
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(details);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(details, filter);
        // With activity checks on, an intent that no activity resolves is not recorded as started,
        // so only the registered details page can be opened.
        shadowOf(app).checkActivities(true);

        NotificationPermissionUtil.openNotificationSettings(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The data must be package:<this app's package>, matching the "package" scheme in the
        // filter.
        assertEquals(Uri.parse("package:" + app.getPackageName()), started.getData());
    }

    @Test
    public void externalFileWritesThatSucceedSaySo() {
        Application app = RuntimeEnvironment.getApplication();
        // The file is overwritten with "a", and "b" is appended with "\n" as its separator.
        assertTrue(FileUtils5.overwriteExternalFile(app, "codes.txt", "a"));
        assertTrue(FileUtils5.appendExternalFile(app, "codes.txt", "b", "\n"));
        // The separator follows the appended text, so the contents read "ab\n" rather than "a\nb".
        assertEquals("ab\n", FileUtils5.readExternalText(app, "codes.txt"));
    }
}
