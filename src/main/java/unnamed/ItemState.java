/*
 * Holds non-null item data together with a mutable enabled flag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ItemState {
    @NotNull
    public final ItemData data;
    public boolean enabled;

    public ItemState(@NotNull ItemData data, boolean enabled, int flags) {
        // A flags value with bit 2 set overrides the argument and starts the item disabled.
        if ((flags & 2) != 0) {
            enabled = false;
        }

        RuntimeChecks.checkParamNotNull(data, "data");
        this.data = data;
        this.enabled = enabled;
    }
}
