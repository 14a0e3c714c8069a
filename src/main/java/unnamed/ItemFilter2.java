/*
 * Single-method filter deciding whether a FilterableItem is accepted.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ItemFilter2 {
    boolean accept(@NonNull FilterableItem item);
}
