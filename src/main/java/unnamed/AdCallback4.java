/*
 * Callback contract reporting a loaded AdLoader, then a later close.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdCallback4 {
    void onAdLoaded(AdLoader adLoader);

    void onAdClosed();
}
