/*
 * Reward video adapter that passes all constructor arguments to RewardVideoAdapter unchanged and
 * reports its source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAd3 extends RewardVideoAdapter {
    public RewardVideoAd3(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdEventListener4 adEventListener, ContainerState containerState, String pageUuid) {
        super(context, adBase, item, adEventListener, containerState, pageUuid);
    }

    /**
     * The source type is the only behaviour this class adds to its base.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
