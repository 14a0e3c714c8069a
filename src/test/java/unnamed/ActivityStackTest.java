package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The activity callbacks that the start registers (AppLauncher.onAppCreate: AppLifecycleManager) keep the activity
 * on screen for the parts that need one (sign-in asks ActivityStack for it) and forget it once it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Test
    public void activityOnScreenIsKeptUntilDestroyed() {
        // AppLauncher keeps the first Application of this JVM; the callbacks go on this test's one too
        AppLifecycleManager.getInstance().registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
        ActivityController<SplashScreen> launcher = Robolectric.buildActivity(SplashScreen.class).setup();
        ShadowLooper.idleMainLooper();

        assertSame(launcher.get(), ActivityStack.getInstance().getTopActivity());

        launcher.destroy();
        assertNotSame(launcher.get(), ActivityStack.getInstance().getTopActivity());
    }
}
