/*
 * Declares one factory method that builds an AdLoader from a context, an ad base, a position
 * config item, a listener, container state and an extra string.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory {
    AdLoader createLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdEventListener4 listener, ContainerState containerState, String extraParam);
}
