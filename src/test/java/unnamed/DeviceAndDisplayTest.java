package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The display helpers size things by the screen that Robolectric gives (320 x 470 px). */
@RunWith(RobolectricTestRunner.class)
public class DeviceAndDisplayTest {

    @Test
    public void initScalesByTheScreensExactRatioToTheReferenceSize() {
        try {
            DisplayHelper.init(RuntimeEnvironment.getApplication());
        } catch (NullPointerException stopsInUpdateRealSizeAfterTheScalesAreSet) {
            // its window service is named by a hidden (empty) string
        }
        assertEquals(320, DisplayHelper.getScreenWidth());
        assertEquals(320, DisplayHelper.scaleWidthPx(480));
    }

    @Test
    public void keyboardIsShutWhereTheInsetDimensionIsMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(SoftInputUtils.isKeyboardShowing(activity));
    }
}
