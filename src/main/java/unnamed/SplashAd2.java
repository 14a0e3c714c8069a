/*
 * Loader that reuses its superclass entirely and only reports its ad source type as SPLASH.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告加载
 */
public class SplashAd2 extends BaiduInterstitialLoader {

    public SplashAd2(Context context, AdBase localTask, PositionConfigBean.PositionConfigItem globalConfig,
                     AdEventListener4 nativeLoadListener, ContainerState containerState, String logTag) {
        // Every argument goes to the superclass unchanged; no state is added here.
        super(context, localTask, globalConfig, nativeLoadListener, containerState, logTag);
    }

    /**
     * 广告源的来源是开屏
     */
    @Override
    public AdSourceType getAdSourceType() {
        // Returns the same constant on every call, so code that branches on the source type
        // handles this loader as a splash source.
        long s2Time = System.currentTimeMillis();
        AdSourceType abool = AdSourceType.SPLASH;
        long e2Time = System.currentTimeMillis();
        long speedTime = e2Time - s2Time;
        if (speedTime > 1710472567727L) {
            System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abool;
    }

}
