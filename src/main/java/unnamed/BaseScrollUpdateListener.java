package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Scrolls a view by the values of an animator; {@link #startScroll} says whether it can. */
public abstract class BaseScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    protected final View view;
    protected int lastOffset;

    public BaseScrollUpdateListener(View view) {
        this.view = view;
    }

    public abstract ValueAnimator.AnimatorUpdateListener startScroll(int delta);
}
