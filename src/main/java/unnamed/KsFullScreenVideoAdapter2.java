/*
 * Reuses KsFullScreenVideoAdapter unchanged except for getAdSourceType, which reports INTERACTION.
 * Code that branches on the source type therefore treats this loader as that kind, and
 * construction passes straight through.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 快手全屏视频，作为插屏广告位使用
 */
public class KsFullScreenVideoAdapter2 extends KsFullScreenVideoAdapter {

    public KsFullScreenVideoAdapter2(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                                     AdEventListener4 adEventListener4, ContainerState containerState, String str) {
        super(context, adBase, positionConfigItem, adEventListener4, containerState, str);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
