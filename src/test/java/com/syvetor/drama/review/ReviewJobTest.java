package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.drama.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The review pages show the content SDK's short videos. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobTest {

    private static <T extends Fragment> T open(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** The fragment's view made again while the fragment is kept, as a pager or the back stack does. */
    private static void remake(Fragment fragment) {
        FragmentManager manager = fragment.getParentFragmentManager();
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    private static int pages(Fragment tabs) {
        return ((ViewPager) tabs.getView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount();
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The short-video page holds the SDK's draw feed. */
    @Test
    public void videoPageShowsTheDrawFeed() {
        CSJVideoFragment page = open(new CSJVideoFragment());
        Fragment feed = page.getChildFragmentManager().findFragmentById(R.id.container);
        assertNotNull(feed);
        assertTrue(texts(page.getView()).contains("Video"));
    }

    /** The news tabs shown again after their view is made again are the same tabs, once each. */
    @Test
    public void newsTabsMadeAgainAreNotRepeated() {
        TabNewsFragment news = open(TabNewsFragment.newInstance());
        int shown = pages(news);
        remake(news);
        assertEquals(shown, pages(news));

        List<String> channels = Arrays.asList("ab", "cd");
        TabBaiduNewsFragment baidu = open(TabBaiduNewsFragment.newInstance());
        TabBaiduNewsFragment4 baidu4 = open(TabBaiduNewsFragment4.newInstance());
        for (int round = 0; round < 2; round++) {
            if (round > 0) {
                remake(baidu);
                remake(baidu4);
            }
            // The channels as the content provider hands them in (here it serves none).
            baidu.onChannelListLoaded(channels);
            baidu4.onChannelListLoaded(channels);
            ShadowLooper.idleMainLooper();
            assertEquals(2, pages(baidu));
            assertEquals(2, pages(baidu4));
        }
    }
}
