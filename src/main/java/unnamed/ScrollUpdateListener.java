/*
 * Drives a view's vertical scroll from a ValueAnimator. startScroll accepts a delta only when the
 * view can still move that way, and each frame scrolls by the change since the previous animated
 * value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollUpdateListener extends BaseScrollUpdateListener {

    public ScrollUpdateListener(@NonNull View view) {
        super(view);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener startScroll(int delta) {
        // Returning null refuses the scroll. A negative delta requires canScrollDown and a
        // positive one requires canScrollUp.
        if (view == null || delta == 0) return null;
        if ((delta < 0 && ViewScrollUtils.canScrollDown(view))
                || (delta > 0 && ViewScrollUtils.canScrollUp(view))) {
            // Seeding lastOffset with delta assumes the animator starts at delta. Animating from
            // 100 toward 0, a frame value of 90 scrolls by -10.
            lastOffset = delta;
            return this;
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        try {
            if (view instanceof AbsListView) {
                // Lists are scrolled through the helper instead of View.scrollBy
                NestedScrollHelper.scrollListBy((AbsListView) view, value - lastOffset);
            } else {
                view.scrollBy(0, value - lastOffset);
            }
        } catch (Throwable e) {
        }
        // Updated even when scrolling threw, so the next frame's step stays relative to the latest
        // value.
        lastOffset = value;
    }
}
