/*
 * Static helpers for nested scrolling: scrolling a list by a pixel distance on any API level, and
 * deciding which views scroll by themselves and whose children a search should skip.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

public class NestedScrollHelper {
    public static void scrollListBy(AbsListView listView, int y) {
        // scrollListBy exists from API 19; below that, smoothScrollBy with zero duration moves the
        // same distance.
        if (Build.VERSION.SDK_INT >= 19) {
            listView.scrollListBy(y);
        } else {
            listView.smoothScrollBy(y, 0);
        }
    }

    /** A view that scrolls by itself: its children are not searched. */
    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }

    public static boolean shouldSkipChildren(View view) {
        // Also skips a ViewPager's children, whether or not it counts as scrollable above.
        return isScrollableView(view) || view instanceof ViewPager;
    }
}
