/*
 * Callback contract whose single method receives a non-null RefreshLayout.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface LogInitListener {
    void onInit(@NonNull RefreshLayout refreshLayout);
}
