/*
 * Picks and builds the AdLoader for one ad slot. The unit id from adBase must first equal a
 * decoded reference string, and then the config item's ad type selects one of fourteen loader
 * classes, each given the same six arguments. Any other unit id, an unlisted ad type or a missing
 * config item yields null, so callers must handle a null loader. The call's elapsed time is
 * measured and printed only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem configItem, AdEventListener4 listener, ContainerState containerState, String channelUnitId) {
        int adType;
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null adBase becomes an empty unit id, so the equals call below cannot throw a
        // NullPointerException.
        String unitId = adBase != null ? adBase.getUnitId() : "";
        // A missing config item maps to -1, which matches no case below and so ends in the default
        // branch.
        if (configItem != null) {
            adType = configItem.getAdType();
        } else {
            adType = -1;
        }
        // A loader is built only when the unit id equals the decoded string; for any other id
        // adLoader keeps its initial null.
        if (unitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 2 through 15 each map to exactly one loader class, for example type 6 builds a
            // RewardVideoLoader and type 14 a FullVideoAd.
            switch (adType) {
                case 2:
                    adLoader = new BaiduSplashAd(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 3:
                    adLoader = new BaiduFeedAdLoader(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 4:
                    adLoader = new BaiduFeedAdLoader2(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 5:
                    adLoader = new BaiduFeedAd2(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 6:
                    adLoader = new RewardVideoLoader(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 7:
                    adLoader = new BannerLoader(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 8:
                    adLoader = new BaiduFeedAd(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 9:
                    adLoader = new BaiduExpressAdLoader(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 10:
                    adLoader = new BaiduInterstitialLoader(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 11:
                    adLoader = new RewardVideoAdWrapper(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 12:
                    adLoader = new BaiduFeedAd3(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 13:
                    adLoader = new BaiduFeedAd4(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 14:
                    adLoader = new FullVideoAd(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                case 15:
                    adLoader = new SplashAd2(context, adBase, configItem, listener, containerState, channelUnitId);
                    break;
                // Types below 2 or above 15, including the -1 from a missing config item, return
                // null.
                default:
                    adLoader = null;
                    break;
            }
        }
        // Measures from the timestamp taken on entry, so this covers the unit-id check and the
        // constructor call.
        long elapsedMs = System.currentTimeMillis() - currentTimeMillis;
        // Printing happens only past this constant; either way the timing has no effect on the
        // returned loader.
        if (elapsedMs > 1710472567726L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
