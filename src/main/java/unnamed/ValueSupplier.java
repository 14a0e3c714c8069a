/*
 * Single-method supplier whose get returns a PatchResult declared never null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ValueSupplier {
    @NonNull
    PatchResult get();
}
