/*
 * Holds at most one media view. setMediaView removes every child before adding the new one.
 * getMediaView falls back to the first child when none was set through setMediaView, so a view
 * added some other way is still found.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A frame around an ad's media (video) view. */
public class MediaViewLayout extends FrameLayout {
    private View mediaView;

    public MediaViewLayout(Context context) {
        super(context);
    }

    public View getMediaView() {
        return mediaView != null ? mediaView : (getChildCount() > 0 ? getChildAt(0) : null);
    }

    public void setMediaView(View mediaView) {
        removeAllViews();
        this.mediaView = mediaView;
        if (mediaView != null) {
            addView(mediaView);
        }
    }
}
