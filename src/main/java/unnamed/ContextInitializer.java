/*
 * Declares a callback that sets something up from an Android Context and a RefreshLayout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextInitializer {
    void init(@NonNull Context context, @NonNull RefreshLayout layout);
}
