/*
 * Checks behaviour rules of shared UI pieces under Robolectric, where delayed main-thread work
 * only runs when the test idles the main looper, so timed dismissals can be checked at exact
 * moments. Each test builds a bare activity, drives one component, then asserts on visibility,
 * returned values, callbacks or the next started activity. The nested Tab and TestDialog classes
 * are fixtures: one wraps a fragment with a fixed title, the other turns its out-animation on or
 * off.
 */
package com.syvetor.basis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.basis.base.dialog.AnimationDialog2;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.web.view.webdialog.Dialog2;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.zenlalia.ydlr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Rules of the base dialogs, the tab adapter, the purchase service and the debug page item. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    /** A dialog with an out-animation goes once the animation ends, not before; without one, or asked to, it goes at once. */
    @Test
    public void animationDialogGoesAfterItsOutAnimation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // True gives this dialog a 300 ms fade as its out-animation.
        AnimationDialog animated = new TestDialog(activity, true);
        animated.show();
        animated.dismiss();
        assertTrue("still showing while the out-animation runs", animated.isShowing());
        // One second covers the 300 ms fade with margin, so the deferred dismiss has run by the
        // next check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(animated.isShowing());

        animated.show();
        // Skips the fade even though the dialog has one, so it must be gone without idling the
        // looper.
        animated.dismissNoAnimation();
        assertFalse(animated.isShowing());

        // getOutAnimation returns null here, so dismiss has nothing to wait for.
        AnimationDialog plain = new TestDialog(activity, false);
        plain.show();
        plain.dismiss();
        assertFalse(plain.isShowing());

        AtomicInteger hooks = new AtomicInteger();
        // Counts updateTicketRects calls; the count spans both show and dismiss, so the hook must
        // run once in total across the pair, not once per call.
        AnimationDialog2 second = new AnimationDialog2(activity, 0) {
            @Override
            public int getLayoutId() {
                return R.layout.main_activity;
            }

            @Override
            public void updateTicketRects() {
                hooks.incrementAndGet();
                super.updateTicketRects();
            }
        };
        second.show();
        second.dismiss();
        assertEquals("the dialog's own hook runs as it goes", 1, hooks.get());
        assertFalse(second.isShowing());
    }

    /** The message box goes after its duration, stays until touched without one, and shows nothing without a config. */
    @Test
    public void messageBoxDurationRules() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog2 timed = new Dialog2(activity);
        Dialog2.Config config = new Dialog2.Config();
        config.message = "Saved";
        // Idling 600 ms below passes this 500 ms duration by 100 ms.
        config.duration = 500;
        timed.show(config);
        assertTrue(timed.isShowing());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertFalse(timed.isShowing());

        Dialog2 untimed = new Dialog2(activity);
        // Reuses the same config with duration 0, which must mean no auto-dismiss; five idle
        // seconds prove it stays up.
        config.duration = 0;
        untimed.show(config);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(untimed.isShowing());
        ((ViewGroup) untimed.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse("touched, it goes", untimed.isShowing());

        Dialog2 none = new Dialog2(activity);
        // With no config there is nothing to show, and show must not throw.
        none.show(null);
        assertFalse(none.isShowing());
    }

    /** A tab is a fragment itself or holds one; its title comes from the tab when it has one. */
    @Test
    public void fragmentAdapterTabs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment plain = new Fragment();
        Fragment held = new Fragment();
        // The list mixes a raw Fragment with a Tab wrapper, hence the Object element type.
        CommonFragmentAdapter<Object> adapter = new CommonFragmentAdapter<>(activity.getSupportFragmentManager(),
                Arrays.asList(plain, new Tab(held)));
        assertEquals(2, adapter.getCount());
        assertSame(plain, adapter.getItem(0));
        assertSame(held, adapter.getItem(1));
        // A bare fragment carries no title, so null; the wrapper's title() supplies "Held".
        assertNull(adapter.getPageTitle(0));
        assertEquals("Held", adapter.getPageTitle(1));
    }

    /** A pay mode that the service does not know fails at once, without an order. */
    @Test
    public void unknownPayModeFailsAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ISyhInnerBuyService.PayParams params = new ISyhInnerBuyService.PayParams();
        params.setCommodityId("vip-1");
        AtomicBoolean failed = new AtomicBoolean();
        // Pay mode 7 is not one the service handles, and the assertion runs right after the call,
        // so the failure callback must fire synchronously.
        ComponentManager.getInstance().getSyhInnerBuyService().pay(activity, params, 7, null, result -> failed.set(true));
        assertTrue(failed.get());
    }

    /** The debug page item refuses an empty name and a class the app does not have, and opens nothing then. */
    @Test
    public void debugPageItemRefusesUnknownNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit page = (DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit)
                new DebugCreateJump().createDebugModel(activity).getItems().get(0).getIDebugModelItemSetting();
        // Empty and unknown names are refused; contrast the padded but valid name that
        // BaseJobsTest accepts.
        assertFalse(page.onChangeValue(activity, ""));
        assertFalse(page.onChangeValue(activity, "com.syvetor.main.NoSuchActivity"));
        // Neither refusal may have started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A tab holding a fragment, with a title. */
    public static class Tab {
        /**
         * The fragment the adapter should hand out in place of this wrapper.
         */
        private final Fragment fragment;

        public Tab(Fragment fragment) {
            this.fragment = fragment;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public String title() {
            return "Held";
        }
    }

    /**
     * Minimal AnimationDialog whose only varying behaviour is whether it has an out-animation.
     */
    private static class TestDialog extends AnimationDialog {
        private final boolean animated;

        TestDialog(Activity activity, boolean animated) {
            super(activity);
            this.animated = animated;
        }

        @Override
        public int getLayoutResource() {
            return R.layout.main_activity;
        }

        /**
         * Left empty: the tests need no views bound.
         */
        @Override
        public void init() {
        }

        @Override
        public AnimationSet getOutAnimation() {
            if (!animated) {
                return null;
            }
            // A single alpha fade from fully visible to invisible over 300 ms, wrapped in a set
            // because getOutAnimation returns an AnimationSet.
            AnimationSet set = new AnimationSet(true);
            AlphaAnimation fade = new AlphaAnimation(1f, 0f);
            fade.setDuration(300);
            set.addAnimation(fade);
            return set;
        }
    }
}
