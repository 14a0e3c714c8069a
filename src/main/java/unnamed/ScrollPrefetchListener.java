/*
 * Turns list scroll state changes into ImageLoader2 calls and then forwards every scroll callback
 * to an optional delegate. Fling and touch scrolling call loadVisible only when their flags allow
 * it, and going idle always calls resumeLoading.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * 滚动监听器
 *
 * 根据滚动状态调用 ImageLoader2，并把回调转发给业务侧监听器
 */
public class ScrollPrefetchListener implements AbsListView.OnScrollListener {

    private ImageLoader2 loader;
    private final boolean loadOnTouch;
    private final boolean loadOnFling;

    private final AbsListView.OnScrollListener delegate;

    /**
     * Builds the listener with no delegate, so callbacks go only to the loader.
     */
    public ScrollPrefetchListener(ImageLoader2 loader, boolean loadOnTouch, boolean loadOnFling) {
        this(loader, loadOnTouch, loadOnFling, null);
    }

    /**
     * 创建 ScrollPrefetchListener
     *
     * @param loader 图片加载器
     * @param loadOnTouch 手指拖动列表时是否调用 loadVisible
     * @param loadOnFling 惯性快速滑动时是否调用 loadVisible
     * @param delegate 业务侧滚动回调
     */
    public ScrollPrefetchListener(ImageLoader2 loader,
                                  boolean loadOnTouch,
                                  boolean loadOnFling,
                                  AbsListView.OnScrollListener delegate) {
        this.loader = loader;
        this.loadOnTouch = loadOnTouch;
        this.loadOnFling = loadOnFling;
        this.delegate = delegate;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state other than these three matches no case, so the loader is not called for it.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (loadOnFling) {
                    loader.loadVisible();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (loadOnTouch) {
                    loader.loadVisible();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Idle always resumes loading, whatever the two flags are set to.
                loader.resumeLoading();
                break;
        }
        // The delegate runs after the loader has been updated and is skipped when null.
        if (delegate != null) {
            delegate.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll position changes never reach the loader; they are only passed on to the delegate.
        if (delegate != null) {
            delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
