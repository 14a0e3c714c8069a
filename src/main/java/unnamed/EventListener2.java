/*
 * Callback that receives one ad record per event; the record may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface EventListener2 {
    void onEvent(@Nullable AdRecord record);
}
