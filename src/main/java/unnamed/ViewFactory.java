/*
 * Creates a NativeAdViewHolder for a view type, parent and ad data.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewFactory {

    NativeAdViewHolder createView(int viewType, Context context, ViewGroup parent, BaseAdView<?> data);

}
