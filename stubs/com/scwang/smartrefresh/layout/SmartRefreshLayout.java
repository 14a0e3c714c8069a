// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh).
// A container for one content view; pulling down while the content is at its top starts a refresh,
// which shows the header until finishRefresh().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private View header;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Takes a plain View, unlike the library's RefreshHeader, and only switches its visibility
     * instead of sliding it in with the drag.
     */
    public SmartRefreshLayout setRefreshHeader(View header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        header.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        state = RefreshState.None;
        if (header != null) header.setVisibility(GONE);
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) return getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            View content = content();
            boolean atTop = content == null || !content.canScrollVertically(-1);
            return atTop && ev.getY() - downY > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Refresh starts on release once the drag passes the touch slop; the library instead moves
        // the content with the finger while pulling.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && state == RefreshState.None && ev.getY() - downY > touchSlop) {
            state = RefreshState.Refreshing;
            if (header != null) header.setVisibility(VISIBLE);
            if (refreshListener != null) refreshListener.onRefresh(this);
        }
        return true;
    }
}
