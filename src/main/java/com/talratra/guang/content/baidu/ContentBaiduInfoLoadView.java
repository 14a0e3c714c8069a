/*
 * Wraps a ListView in a SwipeRefreshLayout and adds a footer that shows either a loading row
 * (spinner and text) or a retry row, giving the list pull-to-refresh plus load-more at the end.
 * onScroll records how far the list reaches; when scrolling stops at the last item,
 * onScrollStateChanged sets isLoading, shows the loading row and calls LoadMoreListener.onLoadMore
 * once. The caller must then end that load with finishLoading on success or updateFooter on
 * failure, which clears isLoading so the next load can start. A pull gesture is passed to
 * LoadMoreListener.onRefresh.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ScreenUtil;
import unnamed.StringDecoder;

/**
 * 加载更多列表view，父View，实现加载更多
 *
 */
public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    /**
     * Created in initView; callers reach it through getListView to set the adapter.
     */
    private ListView listView;
    /**
     * Same view as the loading container built in initView, kept so the scroll and footer methods
     * can toggle it.
     */
    private View loadingLayout;
    /**
     * Same view as the footer row holding the retry text; clicking it retries a failed load.
     */
    private View retryLayout;
    private ViewGroup footerContainer;
    private SwipeRefreshLayout refreshLayout;
    /**
     * One past the last visible position (firstVisibleItem + visibleItemCount), updated on every
     * onScroll.
     */
    private int visibleEnd;
    /**
     * Item count reported by the ListView, which includes the footer, so reaching it means the
     * footer row is on screen.
     */
    private int totalItemCount;
    private LoadMoreListener loadListener;
    /**
     * True from the moment onLoadMore is fired until finishLoading or updateFooter clears it;
     * blocks a second load-more while one is running.
     */
    private boolean isLoading = false;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the whole view tree in code: this layout holds refreshLayout, which holds listView,
     * whose footer is footerContainer holding the retry row and the loading row.
     */
    private void initView(Context context) {
        long startTime = System.currentTimeMillis();
        LinearLayout loadingContainer = new LinearLayout(context);
        ProgressBar pb = new ProgressBar(context);
        TextView loadingTv = new TextView(context);
        TextView retryTv = new TextView(context);
        LinearLayout footerLayout = new LinearLayout(context);
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerContainer = new FrameLayout(context);
        // The fields alias the local containers so later methods can switch between the two footer
        // rows.
        loadingLayout = loadingContainer;
        retryLayout = footerLayout;

        final int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingTv.setTextColor(textColor);
        loadingTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        retryTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        retryTv.setTextColor(textColor);
        retryTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

        loadingContainer.setOrientation(HORIZONTAL);
        loadingContainer.setGravity(Gravity.CENTER);
        // Both footer rows start hidden; onScrollStateChanged and updateFooter show one at a time.
        loadingContainer.setVisibility(GONE);
        footerLayout.setOrientation(HORIZONTAL);
        footerLayout.setGravity(Gravity.CENTER);
        footerLayout.setVisibility(GONE);
        LinearLayout.LayoutParams pbLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams loadPromptParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams retryPromptParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams srlParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams lvParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams loadingContainerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams retryLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // 6 dp converted to pixels for the current screen, used as the margin on every side of the
        // retry text.
        int margin = ScreenUtil.dp2px(6.0F);
        retryPromptParams.setMargins(margin, margin, margin, margin);

        loadingContainer.addView(pb, pbLayoutParams);
        loadingContainer.addView(loadingTv, loadPromptParams);
        footerLayout.addView(retryTv, retryPromptParams);

        // Both rows sit in the same FrameLayout slot and overlap, so exactly one should be visible
        // at a time.
        footerContainer.addView(footerLayout, retryLayoutParams);
        footerContainer.addView(loadingContainer, loadingContainerParams);

        // The footer is attached during construction, before any caller can set an adapter through
        // getListView.
        listView.addFooterView(footerContainer);
        refreshLayout.addView(listView, lvParams);
        addView(refreshLayout, srlParams);
        // A pull only notifies the listener; the spinner keeps running until setRefreshing(false),
        // finishLoading or updateFooter stops it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long startTime = System.currentTimeMillis();
                if (loadListener != null) loadListener.onRefresh();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567704L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This class is the list's only scroll listener; setting another one on the ListView from
        // getListView would replace it and stop load-more.
        listView.setOnScrollListener(this);
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                // Retry replays an idle scroll event, so it only loads again if the list is still
                // scrolled to the end and isLoading was cleared by updateFooter.
                onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567704L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // elapsed-time check; prints only when the threshold is exceeded
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新状态
     * @param refreshing 是否刷新中
     */
    public void setRefreshing(boolean refreshing) {
        long startTime = System.currentTimeMillis();
        refreshLayout.setRefreshing(refreshing);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRefreshing() {
        long startTime = System.currentTimeMillis();
        boolean refreshing = refreshLayout.isRefreshing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * 取消加载中
     */
    public void finishLoading() {
        long startTime = System.currentTimeMillis();
        setRefreshing(false);
        isLoading = false;
        footerContainer.setVisibility(GONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否能下拉刷新
     * @param refreshable 是否可刷新
     */
    public void setRefreshEnabled(boolean refreshable) {
        long startTime = System.currentTimeMillis();
        refreshLayout.setEnabled(refreshable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ListView getListView() {
        long startTime = System.currentTimeMillis();
        ListView result = listView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLoadListener(LoadMoreListener listener) {
        long startTime = System.currentTimeMillis();
        this.loadListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long startTime = System.currentTimeMillis();
        if (totalItemCount == visibleEnd && scrollState == SCROLL_STATE_IDLE && loadListener != null) {
            // Stops repeated idle events at the end of the list from firing onLoadMore again while
            // a load is in progress.
            if (!isLoading) {
                isLoading = true;
                footerContainer.setVisibility(VISIBLE);
                loadingLayout.setVisibility(VISIBLE);
                retryLayout.setVisibility(GONE);
                loadListener.onLoadMore();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载失败时用于更新脚布局
     */
    public void updateFooter() {
        long startTime = System.currentTimeMillis();
        if (isLoading) {
            footerContainer.setVisibility(VISIBLE);
            retryLayout.setVisibility(VISIBLE);
            loadingLayout.setVisibility(GONE);
        } else {
            footerContainer.setVisibility(GONE);
            setRefreshing(false);
        }
        isLoading = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long startTime = System.currentTimeMillis();
        // Example: firstVisibleItem 10 and visibleItemCount 6 give visibleEnd 16, compared against
        // totalItemCount in onScrollStateChanged.
        visibleEnd = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implemented by the screen that owns the data; each call must be answered with finishLoading
     * or updateFooter.
     */
    public interface LoadMoreListener {
        /**
         * 加载更多数据
         */
        void onLoadMore();

        /**
         * 刷新数据
         */
        void onRefresh();
    }
}
