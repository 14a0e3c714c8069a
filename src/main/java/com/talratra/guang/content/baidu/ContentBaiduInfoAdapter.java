/*
 * Backs a list that mixes content rows and ad rows: NamedValue items render as
 * ContentBaiduInfoItemXmView, and all other items as ContentBaiduInfoItemBaiduView.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImpressionListener;
import unnamed.NamedValue;
import unnamed.TimedContentInfoWrapper;

/**
 * 资讯列表适配器：内容条目与广告条目
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {

    /**
     * View type ids must fall in 0 to getViewTypeCount()-1, so these two values match the count of
     * 2.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ImpressionListener> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemRemoveListener itemRemoveListener;

    /**
     * Copies the list into the adapter's own, so later edits to the caller's list do not show, and
     * null just empties it. It does not call notifyDataSetChanged.
     */
    public void setData(List<ImpressionListener> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setItemRemoveListener(ContentBaiduInfoItemXmView.ItemRemoveListener listener) {
        itemRemoveListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ImpressionListener getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof NamedValue ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImpressionListener item = getItem(position);
        if (item instanceof NamedValue) {
            // A recycled view is reused only if it is of the row's class; otherwise a fresh one is
            // made.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // Set on every bind because a recycled row may carry an earlier listener.
            view.setClickListener(itemRemoveListener);
            view.showAd((NamedValue) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // Items that are neither NamedValue nor TimedContentInfoWrapper get the view without a
        // bind.
        if (item instanceof TimedContentInfoWrapper) {
            view.bindData((TimedContentInfoWrapper) item);
        }
        return view;
    }
}
