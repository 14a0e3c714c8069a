/*
 * Receives ad load outcomes. Every method defaults to doing nothing, so implementers override only
 * what they need.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

//广告加载回调
public interface AdLoadCallback {
	default void onAdResult(AppTask holder, AdLoader loader) {
	}

	default void onAdLoaded() {
	}

	default void onAdFailed(String message) {
	}
}
