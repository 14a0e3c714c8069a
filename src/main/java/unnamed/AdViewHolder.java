/*
 * Native ad view holder with added countdown setter and second title view.
 */
package unnamed;

import android.widget.TextView;

public interface AdViewHolder extends NativeAdViewHolder {
    void setCountdown(int countdown);

    TextView getTitleView2();
}
