/*
 * Implements ScrollListener with an empty body for every callback, covering refresh start, end and
 * state changes as well as group and view scroll, selection, move and range events. Subclasses can
 * override just the callbacks they need and get silent handling for the rest; an instance used
 * directly ignores all events.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Keeps no state, so one instance can be shared wherever a ScrollListener is required.
 */
public class DefaultRefreshListener implements ScrollListener {
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Nop
    }

    @Override
    public void onRefreshEnd(@NonNull RefreshLayout refreshLayout) {
        // Nop
    }

    @Override
    public void onRefreshStart(@NonNull RefreshLayout refreshLayout) {
        // Nop
    }

    @Override
    public void onGroupScrolled(Listener2 listener, boolean isDragging, float percent, int moved, int max, int min) {
        // Nop
    }

    @Override
    public void onViewSelected(LoadMoreStatus sender, boolean selected) {
        // Nop
    }

    @Override
    public void onViewScrolled(LoadMoreStatus sender, boolean isDragging, float percent, int moved, int max, int min) {
        // Nop
    }

    @Override
    public void onViewRangeChanged(LoadMoreStatus loadMoreStatus, int positionStart, int itemCount) {
        // Nop
    }

    @Override
    public void onViewMoved(LoadMoreStatus loadMoreStatus, int fromIndex, int toIndex) {
        // Nop
    }

    @Override
    public void onGroupRemoved(Listener2 listener, int positionStart, int itemCount) {
        // Nop
    }

    @Override
    public void onGroupMoved(Listener2 listener, int fromIndex, int toIndex) {
        // Nop
    }

    @Override
    public void onGroupSelected(Listener2 listener, boolean selected) {
        // Nop
    }
}
