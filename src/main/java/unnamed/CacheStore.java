/*
 * Declares a store of per-position configuration: it is initialised with a Context, returns
 * non-null holders for each position, records integer values and reports whether a position is
 * enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface CacheStore {
    void init(Context context);

    @NonNull
    PositionConfigHolder getStore(String positionId, boolean clear);

    @NonNull
    PositionConfigHolder getStoreWithDefault(String positionId, int positionConfigStruct);

    void putValue(String key, int value);

    boolean isEnabled(String positionId);
}
