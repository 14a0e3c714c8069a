/*
 * Callback that combines ScrollActionListener and RefreshStateListener with events for
 * LoadMoreStatus views and Listener2 groups being scrolled, selected or moved. Position changes
 * arrive as old and new Y values.
 */
package unnamed;

public interface ScrollListener extends ScrollActionListener, RefreshStateListener {
    void onViewScrolled(LoadMoreStatus view, boolean fromUser, float distance, int x, int y, int scrollState);
    void onViewSelected(LoadMoreStatus view, boolean selected);
    void onGroupMoved(Listener2 sourceGroup, int oldY, int newY);
    void onGroupSelected(Listener2 group, boolean selected);
    void onGroupScrolled(Listener2 group, boolean fromUser, float distance, int x, int y, int scrollState);
    void onViewRangeChanged(LoadMoreStatus view, int oldY, int newY);
    void onGroupRemoved(Listener2 sourceGroup, int oldY, int newY);
    void onViewMoved(LoadMoreStatus view, int oldY, int newY);
}
