/*
 * Single-method callback that is handed a non-null RefreshPanel through onResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultListener3 {

    void onResult(@NonNull RefreshPanel refreshLayout);
}
