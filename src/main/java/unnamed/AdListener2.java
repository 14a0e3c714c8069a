/*
 * Callback contract for ad lifecycle events (load, show, click, close, failure), plus a plain load
 * signal, its error message and an ad id getter.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public interface AdListener2 {

    void onAdLoaded(ContentAdType adType);

    void onAdClosed();

    void onAdFailed(ContentAdType adType, String error);

    void onAdShown(ContentAdType adType);

    void onAdClicked(ContentAdType adType);

    void onLoadedError(String message);

    void onLoaded();

    String getAdId();

}
