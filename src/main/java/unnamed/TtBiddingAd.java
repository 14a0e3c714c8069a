/*
 * Bidding ad adapter that passes all constructor arguments to the inherited CsjBiddingAdapter and
 * overrides three hooks. It asks the TTAdSdk ad manager for a bidding token using the slot from
 * the inherited buildAdSlot(). When a load is reported, it records an error and moves on to the
 * next load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 头条投放
 */
public class TtBiddingAd extends CsjBiddingAdapter {

    public TtBiddingAd(Context context, AdBase baseAd, PositionConfigBean.PositionConfigItem positionConfigItem,
                       AdEventListener4 eventListener, ContainerState adCallback, String cacheKey) {

        super(context,baseAd,positionConfigItem,eventListener,adCallback,cacheKey);
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The slot is built fresh on each call, so the token reflects the current position config.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472567989L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadReport() {
        long startTime = System.currentTimeMillis();
        // The error is recorded before loadNext() runs, so the failure of this load is reported
        // before the next attempt begins.
        reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472567989L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472567989L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
