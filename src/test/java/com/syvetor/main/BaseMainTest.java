package com.syvetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenlalia.ydlr.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ExitEvent;

/** The main screen under the app. */
@RunWith(RobolectricTestRunner.class)
public class BaseMainTest {

    /** The main screen opens with its fragment container, driven by the main service, and closes on the app's exit event. */
    @Test
    public void mainScreenOpensAndClosesOnExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.findViewById(R.id.main_container));
        assertFalse(main.isFinishing());
        EventBus.getDefault().postSticky(new ExitEvent());
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }
}
