package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.content.baidu.ContentBaiduInfoLoadView;

public class ViewUtils2 {
    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void hideView(View view) {
        hide(view);
    }

    /** A countdown view that reached zero goes away. */
    public static void onCountdownFinish(View view) {
        hide(view);
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void detach(View view) {
        removeFromParent(view);
    }

    /** Starts a marquee: a selected view scrolls its text. */
    public static void startAnimation(View view) {
        if (view != null) {
            view.setSelected(true);
        }
    }

    public static void cancelAnimation(View view) {
        if (view != null) {
            view.setSelected(false);
            view.clearAnimation();
        }
    }

    public static void update(View view) {
        if (view != null) {
            view.invalidate();
        }
    }

    /** The list's pull-to-refresh is on once the list is bound. */
    public static void bindLoadView(ContentBaiduInfoLoadView loadView) {
        loadView.setRefreshEnabled(true);
    }

    /** Content arrived: the list stops showing its loading state. */
    public static void markLoaded(ContentBaiduInfoLoadView loadView) {
        loadView.finishLoading();
    }
}
