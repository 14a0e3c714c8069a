/*
 * Two checks of app updates. The download test points the app at a LocalBackendServer, registers
 * the lifecycle callbacks, resumes an activity, and then lets JsBridgeApi.downloadFile run. It
 * pumps the main looper until the handler's complete is called, then counts the requests, the
 * progress calls and the completion calls. The version test walks AppVersionChecker through four
 * cases: the installed version, a newer one, the same newer one once ignored, and that one again
 * once forced.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import wendu.dsbridge.CompletionHandler;

/** App update: the version check's rules, and a download asked for by a web page. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void downloadAskedByThePageReachesTheServerAndThePageHearsHowItWent() throws Exception {
        LocalBackendServer server = LocalBackendServer.startFor(RuntimeEnvironment.getApplication());
        try {
            // Every request gets status 200 and the three-byte body "APK".
            server.answer(200, "APK");
            // the app's activity tracking, on this test's Application (AppLauncher keeps the first one of the JVM)
            AppLifecycleManager.getInstance().registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
            // setup() creates, starts and resumes the activity after the callbacks are registered,
            // so the tracking sees it as the current one.
            Robolectric.buildActivity(Activity.class).setup();
            // These lists allow the handler's calls to write from a thread other than the one that
            // reads them.
            List<String> progress = new CopyOnWriteArrayList<>();
            List<String> outcome = new CopyOnWriteArrayList<>();
            // the page's parameters under the key that the bridge reads
            JSONObject params = new JSONObject().put(StringDecoder.decode(new byte[0], new byte[0]), server.url("/app.apk"));
            JsBridgeApi.downloadFile(params, new CompletionHandler<String>() {
                @Override
                public void complete(String result) {
                    outcome.add(result);
                }

                @Override
                public void setProgressData(String data) {
                    progress.add(data);
                }
            });
            // Pumps the main looper every 50 ms, at most 200 times; if complete never comes, the
            // wait ends after about 10 s and the size checks below fail.
            LocalBackendServer.waitUntil(() -> !outcome.isEmpty());

            // There must be exactly one GET, for the path that was passed in the page's
            // parameters.
            assertEquals(List.of("GET /app.apk"), server.requests());
            assertEquals("the start is told", 1, progress.size());
            assertEquals(1, outcome.size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void versionCheckOffersOnlyANewerVersionThatIsForcedOrNotIgnored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppVersionChecker checker = new AppVersionChecker();
        // Each tested value is relative to the installed code, so current + 3 is always newer.
        int current = checker.getVersionCode(context);
        UpdateInfo update = new UpdateInfo();

        update.setVersionCode(current);
        assertFalse("the installed version", checker.check(update));
        update.setVersionCode(current + 3);
        assertTrue(checker.check(update));
        // Only this version code is added to the ignored set in the prefs.
        UpdatePrefs.addIgnoredVersion(current + 3);
        assertFalse("an ignored version", checker.check(update));
        // The forced flag must win over the ignored entry set just above.
        update.setForced(true);
        assertTrue("a forced update is offered even when ignored", checker.check(update));
    }
}
