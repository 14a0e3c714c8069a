/*
 * Declares a callback contract on top of BaseAdCallback with two Activity-based load calls, one
 * Activity-based show call and one Context-based preload call. The nested DefaultAdCallback gives
 * every method a body that only reads the clock twice, subtracts, and prints when the difference
 * passes a fixed threshold; none of them loads, shows or preloads anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdCallback extends BaseAdCallback {
    /**
     * Loading takes an Activity plus CacheSettings, unlike the deprecated variant below, which
     * takes ContentOptions.
     */
    void loadAd(Activity activity, CacheSettings cacheSettings);

    /**
     * Takes the same ContentOptions type as preloadAd but needs an Activity rather than a plain
     * Context.
     */
    @Deprecated
    void loadAdLegacy(Activity activity, ContentOptions info);

    void showNativeAd(Activity context, RequestConfig params);

    /**
     * Accepts any Context, so it can be called where no Activity is at hand.
     */
    void preloadAd(Context context, ContentOptions adRequestInfo);

    /**
     * 空实现，各方法不做任何处理
     */
    class DefaultAdCallback implements AdCallback {
        @Override
        public void loadAd(Activity activity, CacheSettings adParam) {
            // Two back-to-back clock reads give a difference of a few milliseconds at most, and
            // only that difference is compared with the constant before printing.
            long start = System.currentTimeMillis();
            long currentTimeMillis = System.currentTimeMillis() - start;
            if (currentTimeMillis > 1710472567707L) {
                System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same timing-and-print body as loadAd, with the parameters left unused.
         */
        @Override
        public void loadAdLegacy(Activity activity, ContentOptions info) {
            long start = System.currentTimeMillis();
            long currentTimeMillis = System.currentTimeMillis() - start;
            if (currentTimeMillis > 1710472567707L) {
                System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void showNativeAd(Activity context, RequestConfig params) {
            long start = System.currentTimeMillis();
            long currentTimeMillis = System.currentTimeMillis() - start;
            if (currentTimeMillis > 1710472567707L) {
                System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void preloadAd(Context context, ContentOptions adRequestInfo) {
            long start = System.currentTimeMillis();
            long currentTimeMillis = System.currentTimeMillis() - start;
            if (currentTimeMillis > 1710472567707L) {
                System.out.println(currentTimeMillis + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
