package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Skips the ad positions that name no ad platform. */
public class DefaultPositionFilter implements PositionFilter {
    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem pos) {
        return pos == null || TextUtils.isEmpty(pos.getAdPlatform());
    }
}
