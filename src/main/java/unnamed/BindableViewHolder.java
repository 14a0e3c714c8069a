/*
 * Abstract BaseAdView subclass that hands its item and optional listener straight to the parent
 * and overrides prepareView with a body that leaves both given views untouched, so subclasses that
 * need setup must override it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BindableViewHolder<T> extends BaseAdView<T> {
    public BindableViewHolder(T param, @Nullable AdEventListener4 listener) {
        super(param, listener);
    }

    @Override
    public void prepareView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long decodedLong = System.currentTimeMillis();
        long decodedValue = System.currentTimeMillis() - decodedLong;
        if (decodedValue > 1710472568174L) {
            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
