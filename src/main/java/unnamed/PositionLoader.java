/*
 * A stateless singleton facade over CallbackRegistry. Each of its four methods passes its
 * arguments straight through and returns the registry's result unchanged, so behaviour, threading
 * and state all live in the registry.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 高价值广告池的配置与加载，交给 {@link CallbackRegistry}
 */
public class PositionLoader {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final PositionLoader INSTANCE = new PositionLoader();

    public static PositionLoader getInstance() {
        return INSTANCE;
    }

    public boolean isAllowed(String positionId, PositionConfigBean config) {
        return CallbackRegistry.getInstance().isAdAllowed(positionId, config);
    }

    public void fetchConfig(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        CallbackRegistry.getInstance().fetchConfig(callback);
    }

    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        return CallbackRegistry.getInstance().isConfigExpired(config);
    }

    public void startLoading(int delay) {
        CallbackRegistry.getInstance().startLoading(delay);
    }
}
