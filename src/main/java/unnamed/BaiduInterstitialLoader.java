package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The Baidu loader that AdLoaderFactory3 makes for type 10 and SplashAd2 extends. */
public class BaiduInterstitialLoader extends BaseAdLoader {

    public BaiduInterstitialLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem config,
                                   AdEventListener4 listener, ContainerState containerState, String posId) {
        super(context, adBase, config, listener, containerState, posId);
    }
}
