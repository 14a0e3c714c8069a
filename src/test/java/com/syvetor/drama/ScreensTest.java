package com.syvetor.drama;

import static org.junit.Assert.assertFalse;

import com.talratra.guang.content.core.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens that run under the app: each opens as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** The content page opens and stays while it shows its content. */
    @Test
    public void contentPageOpens() {
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class).setup().get();
        assertFalse(page.isFinishing());
    }
}
