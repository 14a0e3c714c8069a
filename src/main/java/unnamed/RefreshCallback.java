/*
 * Callback notified with the refresh layout that triggered a refresh.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

public interface RefreshCallback {
    void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout);
}
