package unnamed;

public interface ScrollListener extends ScrollActionListener, RefreshStateListener {
    void onViewScrolled(ScrollableView view, boolean fromUser, float distance, int x, int y, int scrollState);
    void onViewSelected(ScrollableView view, boolean selected);
    void onGroupMoved(ScrollableGroup sourceGroup, int oldY, int newY);
    void onGroupSelected(ScrollableGroup group, boolean selected);
    void onGroupScrolled(ScrollableGroup group, boolean fromUser, float distance, int x, int y, int scrollState);
    void onViewRangeChanged(ScrollableView view, int oldY, int newY);
    void onGroupRemoved(ScrollableGroup sourceGroup, int oldY, int newY);
    void onViewMoved(ScrollableView view, int oldY, int newY);
}
