/*
 * Creates a non-null Listener2 bound to a given Context and RefreshLayout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface LoaderFactory {

    @NonNull
    Listener2 create(@NonNull Context context, @NonNull RefreshLayout refreshLayout);

}
