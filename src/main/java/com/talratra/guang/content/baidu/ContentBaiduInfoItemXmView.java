/*
 * Shows a feed ad inside a list row and keeps one FeedAdHolder per ad item. Because rows are
 * reused, the same view may show several items, so holders are cached by item and reused when an
 * item comes back. showAd hides every child except the chosen ad's view and then refreshes that
 * ad. release destroys all cached holders.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.FeedAdHolder;
import unnamed.ImpressionListener;
import unnamed.NamedValue;

/**
 * 容器：显示一个列表广告
 */
public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    public static interface ItemRemoveListener {
        public void onItemDismiss(ImpressionListener obj);
    }

    /**
     * 广告删除事件
     */
    private ItemRemoveListener clickListener;

    /**
     * view都用它来管理，而列表不用太管
     */
    private Map<ImpressionListener, FeedAdHolder> itemViews = new HashMap<>();

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showAd(NamedValue data) {
        if (data == null) {
            return;
        }

        // 赋值
        FeedAdHolder feedAdHolder = itemViews.get(data);
        if (feedAdHolder == null) {
            feedAdHolder = new FeedAdHolder(this, data);
            // The listener is fixed when the holder is created; a later setClickListener does not
            // reach existing holders.
            feedAdHolder.setCallback(clickListener);
            itemViews.put(data, feedAdHolder);
        }

        // 显示
        View adView = feedAdHolder.getAdView();
        View child;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            if (adView == child) {
                continue;
            }

            if (child == null) {
                continue;
            }

            switch (child.getVisibility()) {
                case GONE:
                case VISIBLE:
                default: {
                    // INVISIBLE rather than GONE keeps each hidden child's layout space.
                    child.setVisibility(INVISIBLE);
                    break;
                }
                case INVISIBLE: {
                    break;
                }
            }
        }

        feedAdHolder.refreshAd();
    }

    public void setClickListener(ItemRemoveListener listener) {
        clickListener = listener;
    }

    /**
     * After this call itemViews is null, so showAd must not be called on this view again.
     */
    public void release() {
        if (itemViews != null) {
            FeedAdHolder holder;
            for (ImpressionListener key : itemViews.keySet()) {
                holder = itemViews.get(key);
                if (holder != null) {
                    holder.destroy();
                }
            }
            itemViews.clear();
            itemViews = null;
        }

        clickListener = null;
    }

}
