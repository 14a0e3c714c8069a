/*
 * Interstitial loader that reuses its superclass for loading and showing and only changes the
 * reported source type to INTERACTION.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 插屏广告加载
 */
public class InteractionAd extends KuaishouNativeAdLoader {

    /**
     * Passes every argument to the superclass unchanged; this class keeps no state of its own.
     */
    public InteractionAd(Context context, AdBase localTask,
                         PositionConfigBean.PositionConfigItem globalConfig,
                         AdEventListener4 nativeLoadListener,
                         ContainerState containerState,
                         String logTag) {
        super(context, localTask, globalConfig, nativeLoadListener, containerState, logTag);
    }

    /**
     * Returns the same constant on every call, which lets shared loader code treat this loader as
     * an interaction source.
     */
    @Override
    public AdSourceType getSourceType() {
        long s2Time = System.currentTimeMillis();
        AdSourceType abool = AdSourceType.INTERACTION;
        long e2Time = System.currentTimeMillis();
        long speedTime = e2Time - s2Time;
        if (speedTime > 1710472567660L) {
            System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abool;
    }

    /**
     * 插屏广告展示
     */
    @Override
    public void showAd(Activity activity) {
        long s2Time = System.currentTimeMillis();
        // All display work is delegated to the superclass with the same activity.
        super.showAd(activity);
        long e2Time = System.currentTimeMillis();
        long speedTime = e2Time - s2Time;
        if (speedTime > 1710472567660L) {
            System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
