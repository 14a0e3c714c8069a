/*
 * An abstract subclass of BaseAdLoader3 that adds no behaviour. Its one constructor passes every
 * argument to the parent unchanged, so all loading work comes from the parent and from concrete
 * subclasses.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 快手竞价广告加载器：即 {@link BaseAdLoader3}（出价、场景构建、就绪后加载）
 */
public abstract class KsBiddingAd extends BaseAdLoader3 {

    public KsBiddingAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                       AdEventListener4 listener, ContainerState containerState, String sourceTag) {
        super(context, adBase, positionConfigItem, listener, containerState, sourceTag);
    }
}
