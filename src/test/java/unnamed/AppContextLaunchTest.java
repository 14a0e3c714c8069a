package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens that the app starts from its Application (a context that is no activity) open in a new task. */
@RunWith(RobolectricTestRunner.class)
public class AppContextLaunchTest {

    @Test
    public void shareChooserStartsFromTheApplication() {
        AppUtils2.shareText("https://example.org/news/1", "news");
        Intent started = shadowOf(AppUtils2.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
    }

    /** The settings screen of the maker is missing: the fallback settings screen opens instead. */
    @Test
    public void autoStartFallbackStartsFromTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        Intent fallback = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(fallback, settings);
        shadowOf(app).checkActivities(true);

        AutoStartSettingsOpener.openAutoStartSettings(app);
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }
}
