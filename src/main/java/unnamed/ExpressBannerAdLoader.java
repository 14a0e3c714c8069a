/*
 * Gives the template banner adapter a second class name: it adds no behavior, and its only
 * constructor passes every argument unchanged to BannerExpressAdapter.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲模板横幅广告：即 {@link BannerExpressAdapter}
 */
public class ExpressBannerAdLoader extends BannerExpressAdapter {

    public ExpressBannerAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfig,
                                 AdEventListener4 listener, ContainerState container, String adStrategy) {
        super(context, adBase, positionConfig, listener, container, adStrategy);
    }
}
