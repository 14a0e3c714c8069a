/*
 * Picks and builds the ad loader for one request: when the request's unit id equals a decoded
 * constant, the position's ad type code selects one loader class. Every class is built with the
 * same six arguments, and any other unit id or code gives null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderDispatcher {

    /** 创建广告加载器 */
    public static AdLoader createLoader(Context context, AdBase adRequest,
                                        PositionConfigBean.PositionConfigItem adData, AdEventListener4 listener,
                                        ContainerState extras, String unitId) {
        long startTime = System.currentTimeMillis();
        // A null request becomes an empty unit id, so the comparison below runs instead of
        // throwing.
        String type = adRequest != null ? adRequest.getUnitId() : "";
        // A null position maps to code -1, which no case matches, so the result is null.
        int code = adData != null ? adData.getAdType() : -1;
        AdLoader loader = null;
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // For example, type 10 builds an ExpressAdLoader and type 22 a BannerAdLoader, while
            // an unlisted code such as 5 leaves loader null.
            switch (code) {
                case 12: loader = new DownloadAdLoader(context, adRequest, adData, listener, extras, unitId); break;
                case 13: loader = new IconAdLoader(context, adRequest, adData, listener, extras, unitId); break;
                case 11: loader = new ExpressBannerAdLoader(context, adRequest, adData, listener, extras, unitId); break;
                case 10: loader = new ExpressAdLoader(context, adRequest, adData, listener, extras, unitId); break;
                case 8: loader = new FullScreenAdLoader(context, adRequest, adData, listener, extras, unitId); break;
                case 9: loader = new SplashAdLoader(context, adRequest, adData, listener, extras, unitId); break;
                case 7: loader = new DrawAdLoader(context, adRequest, adData, listener, extras, unitId); break;
                case 6: loader = new BaseAd(context, adRequest, adData, listener, extras, unitId); break;
                case 3: loader = new FeedAdLoader(context, adRequest, adData, listener, extras, unitId); break;
                case 23: loader = new InterstitialAdLoader(context, adRequest, adData, listener, extras, unitId); break;
                case 22: loader = new BannerAdLoader(context, adRequest, adData, listener, extras, unitId); break;
            }
        }
        // The elapsed milliseconds are printed only when they exceed the fixed threshold.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567893L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
