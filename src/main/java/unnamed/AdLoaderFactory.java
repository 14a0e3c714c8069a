package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory {
    default AdLoader createLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdEventListener4 listener, ContainerState containerState, String extraParam) {
        return null;
    }

    default AdLoader createLoader(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, AdCallback adCallback, String extraParam) {
        return null;
    }
}
