/*
 * Callbacks for an ad's visibility, load, error, exposure, click and close events.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface AdEventListener {

    void onVisibilityChanged(boolean isVisible);

    void onAdLoaded();

    void onAdError(@Nullable String message);

    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

}
