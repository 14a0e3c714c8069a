/*
 * Waterfall controller subtype that adds nothing of its own; the constructor forwards the profile
 * and the position config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 只有竞价配置的广告位：按链依次加载竞价广告源（同步模式）
 */
public class BiddingChainLoader extends WaterfallAdController {

    public BiddingChainLoader(Profile2 profile, PositionConfigBean positionConfig) {
        super(profile, positionConfig);
    }
}
