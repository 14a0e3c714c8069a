/*
 * Forces the height from the measured width when ratio is positive. A ratio of zero or below,
 * which includes the default 0, leaves normal FrameLayout measuring. setRatio requests a new
 * layout so the change takes effect.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A FrameLayout whose height is its width times a ratio (when the ratio is set). */
public class RatioLayout extends FrameLayout {
    private double ratio;

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height becomes exact and the incoming height spec is ignored; for example, width
            // 300 with ratio 0.5 gives 150, and the int cast drops any fraction.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * ratio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
