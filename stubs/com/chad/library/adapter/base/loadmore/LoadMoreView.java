// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library).
// The "load more" footer: its layout and the ids of its three states; convert() shows the loading state.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();

    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), true);
        show(holder, getLoadFailViewId(), false);
        show(holder, getLoadEndViewId(), false);
    }

    private static void show(BaseViewHolder holder, int viewId, boolean visible) {
        View view = holder.getView(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
