/*
 * Picks and builds the AdLoader for one ad slot. The unit id from the AdBase must match one
 * decoded id string; only then does the ad type from the position config choose among nine adapter
 * classes, each given the same six constructor arguments. Any other unit id, a null ad or config,
 * or an unlisted type gives null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {
    public static AdLoader createLoader(Context context, AdBase ad, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 adEventListener, ContainerState container, String str) {
        long j = System.currentTimeMillis();
        // A null ad gives an empty unit id; an empty string hashes to 0, so it fails the hash test
        // below and the result is null.
        String unitId = ad != null ? ad.getUnitId() : "";
        // A missing config gives -1, which matches no case, so no loader is built.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // Holds whichever adapter is chosen, not only the reward video one, and stays null when
        // nothing matches.
        AdLoader ksRewardVideoAdAdapter = null;
        // The hash test cheaply rejects most ids before equals runs; equals alone decides the
        // match.
        if (unitId.hashCode() == 1202078029 && unitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 6 and 8, like any value above 11 or below 1, have no case and leave the result
            // null.
            switch (adType) {
                case 1:
                    ksRewardVideoAdAdapter = new KsRewardVideoAdAdapter(context, ad, positionConfigItem, adEventListener, container, str);
                    break;
                case 2:
                    ksRewardVideoAdAdapter = new KsFullScreenVideoAdapter(context, ad, positionConfigItem, adEventListener, container, str);
                    break;
                case 3:
                    ksRewardVideoAdAdapter = new KuaishouNativeAdLoader(context, ad, positionConfigItem, adEventListener, container, str);
                    break;
                case 4:
                    ksRewardVideoAdAdapter = new KsFeedAdProvider(context, ad, positionConfigItem, adEventListener, container, str);
                    break;
                case 5:
                    ksRewardVideoAdAdapter = new KsDrawAdLoader(context, ad, positionConfigItem, adEventListener, container, str);
                    break;
                case 7:
                    ksRewardVideoAdAdapter = new KsSplashAdAdapter(context, ad, positionConfigItem, adEventListener, container, str);
                    break;
                case 9:
                    ksRewardVideoAdAdapter = new KsInterstitialAdapter(context, ad, positionConfigItem, adEventListener, container, str);
                    break;
                case 10:
                    ksRewardVideoAdAdapter = new KsFullScreenVideoAdapter2(context, ad, positionConfigItem, adEventListener, container, str);
                    break;
                case 11:
                    ksRewardVideoAdAdapter = new InteractionAd(context, ad, positionConfigItem, adEventListener, container, str);
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1710472567669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAdAdapter;
    }
}
