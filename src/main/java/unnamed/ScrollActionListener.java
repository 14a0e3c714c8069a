package unnamed;

import androidx.annotation.NonNull;

/** Listener of a refresh layout's actions; ScrollListener adds the scroll callbacks. */
public interface ScrollActionListener {
    void onRefreshStart(@NonNull RefreshLayout refreshLayout);

    void onRefreshEnd(@NonNull RefreshLayout refreshLayout);
}
