package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.syvetor.basis.base.dialog.CoverPageLoadingDialog;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdManager2;
import unnamed.DialogConfig;
import unnamed.ResultInfo;
import unnamed.UserInfo4;

/** The drama views: the home scroll views, the search history tags, the ad loading view and the new-user tip. */
@RunWith(RobolectricTestRunner.class)
public class ViewsJobTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What DataCenter keeps from the server's answer (guide code, user status, configs), which it then hands out at once. */
    private static void serverSaid(String field, Object value) throws Exception {
        Field f = DataCenter.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(DataCenter.getInstance(), value);
    }

    @After
    public void tearDown() throws Exception {
        serverSaid("currentPage", 0);
        serverSaid("lastErrorCode", null);
        serverSaid("balanceInfo", null);
        serverSaid("filter", null);
    }

    private static boolean drag(ScrollView view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        view.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        return view.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, toY, 0));
    }

    /** Each vertical drag above the drama list is taken by the outer view, also after one was taken (whose UP it handles). */
    @Test
    public void homeScrollViewsTakeEveryVerticalDragAboveTheList() {
        for (ScrollView view : Arrays.<ScrollView>asList(new HomeNestedScrollView(activity), new HomeNestedScrollViewB(activity))) {
            LinearLayout list = new LinearLayout(activity);
            list.setId(R.id.drama_total_list_ll);
            view.addView(list);
            list.layout(0, 1000, 100, 2000);
            if (view instanceof HomeNestedScrollView) {
                ((HomeNestedScrollView) view).onFinishInflate();
            } else {
                ((HomeNestedScrollViewB) view).onFinishInflate();
            }
            assertTrue(drag(view, 100, 300));
            assertTrue(view.getClass().getSimpleName(), drag(view, 100, 300));
        }
    }

    /** A search added to a full history, before the history's views are built (posted), replaces the oldest tag. */
    @Test
    public void searchAddedToFullHistoryBeforeItsViewsAreBuilt() {
        SearchFlowLayout layout = new SearchFlowLayout(activity);
        List<String> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ten.add("t" + i);
        }
        layout.setTags(ten);
        assertTrue(layout.addTag("new"));
        assertTrue(layout.addTag("newer"));
        List<String> expected = new ArrayList<>(Arrays.asList("newer", "new"));
        expected.addAll(ten.subList(0, 8));
        assertEquals(expected, layout.getTags());
    }

    /** The ad loading view loads its ad 2 s after it is attached, and only if it stays attached: once per attach. */
    @Test
    public void adLoadingViewLoadsOnlyWhileAttached() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Not an activity's context: the load answers at once, with no ad.
        DramaAdLoadingView view = new DramaAdLoadingView(RuntimeEnvironment.getApplication());
        List<Boolean> results = new ArrayList<>();
        view.setOnResult(ok -> { results.add(ok); return kotlin.Unit.INSTANCE; });

        content.addView(view);
        content.removeView(view);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(results.isEmpty());

        content.addView(view);
        content.removeView(view);
        content.addView(view);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of(false), results);
    }

    /** A user whose guide code needs an ad gets the ad (its loading dialog) on tapping the button, not the drama at once. */
    @Test
    public void newUserTipShowsTheAdToUsersWhoNeedOne() throws Exception {
        serverSaid("currentPage", 1002);
        serverSaid("lastErrorCode", 1);
        serverSaid("filter", new UserInfo4.FastAdConfig());
        NewUserTipView view = new NewUserTipView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        view.findViewById(R.id.free_get_btn_cl).performClick();
        Thread.sleep(800);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CoverPageLoadingDialog && dialog.isShowing());
    }

    /** An ad that ends in an error is not shown: the user goes on to watch, as when it fails. */
    @Test
    public void newUserTipAdErrorGoesToWatch() throws Exception {
        serverSaid("currentPage", 1002);
        serverSaid("lastErrorCode", 1);
        serverSaid("balanceInfo", new UserInfo4.ConfigInfo());
        NewUserTipView view = new NewUserTipView(activity);
        List<String> events = new ArrayList<>();
        AdManager2 ad = new AdManager2(new DialogConfig()) {
            @Override
            public void show(Activity a) {
                events.add("shown");
            }
        };
        view.setListener(new NewUserTipView.NewUserTipListener() {
            @Override public void onViewBound(android.view.View v) { }
            @Override public void onWatchResult(android.view.View v, boolean success) { events.add("watch " + success); }
            @Override public void onNoDramaLeft() { }
            @Override public void onDramaSwitch() { }
            @Override public void onDramaClick() { }
        });
        events.clear();
        new DramaPlayCallback(view, ad).onAdError(new ResultInfo(1, "error"));
        assertEquals(List.of("watch false"), events);
    }
}
