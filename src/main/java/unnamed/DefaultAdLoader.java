/*
 * Turns each load or show request into a fresh ContentLoader. The loader gets the caller's
 * context, an id taken from the request, and one of three target setters chosen by the method, and
 * is then started with loadContentConfig. No loader is kept between calls, and null options simply
 * give a null id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 通过 ContentLoader 加载各类内容
 */
public final class DefaultAdLoader implements AdCallback {
    /**
     * 回调
     */
    private BaseAdCallback loader;

    /**
     * The activity is passed both as the constructor context and through setActivity. The id comes
     * from options.getName() and the options go to setVideoTarget.
     */
    @Override
    public void loadAd(final Activity activity, final CacheSettings options) {
        long currentTimeMillis = System.currentTimeMillis();
        new ContentLoader(activity)
                .setActivity(activity)
                .setContentId(options == null ? null : options.getName())
                .setVideoTarget(options)
                .loadContentConfig();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567708L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to preloadAd, so on this path the activity serves only as a plain Context and
     * setActivity is never called.
     */
    @Override
    public void loadAdLegacy(final Activity activity, final ContentOptions options) {
        long currentTimeMillis = System.currentTimeMillis();
        preloadAd(activity, options);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567708L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No activity is set here. loadContentConfig is called last, so it sees the id and the
     * setInfoTarget options set before it.
     */
    @Override
    public void preloadAd(final Context context, final ContentOptions options) {
        long currentTimeMillis = System.currentTimeMillis();
        new ContentLoader(context)
                .setContentId(options == null ? null : options.getName())
                .setInfoTarget(options)
                .loadContentConfig();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567708L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the other paths, the id comes from configuration.getSlotId(), and the configuration
     * goes to setNovelTarget.
     */
    @Override
    public void showNativeAd(final Activity activity, final RequestConfig configuration) {
        long currentTimeMillis = System.currentTimeMillis();
        new ContentLoader(activity)
                .setActivity(activity)
                .setContentId(configuration == null ? null : configuration.getSlotId())
                .setNovelTarget(configuration)
                .loadContentConfig();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567708L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
