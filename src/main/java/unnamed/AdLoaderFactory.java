package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory {
    AdLoader createAdLoader(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, AdCallback adCallback, String extraParam);
}
