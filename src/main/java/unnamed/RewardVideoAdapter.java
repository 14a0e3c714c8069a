/*
 * An abstract base that adds nothing to AdLoader: its constructor forwards context, ad base,
 * position config item, listener, container state and position id unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 激励视频广告加载器的基类
 */
public abstract class RewardVideoAdapter extends AdLoader {

    public RewardVideoAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item,
                              AdEventListener4 listener, ContainerState containerState, String posId) {
        super(context, adBase, item, listener, containerState, posId);
    }
}
