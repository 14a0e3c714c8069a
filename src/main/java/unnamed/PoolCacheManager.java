/*
 * One eagerly created instance whose position check passes the key and config straight to
 * CallbackRegistry and returns its answer unchanged.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告池缓存：按高价值广告池配置决定广告位能否用池中的缓存（由 {@link CallbackRegistry} 判断）
 */
public class PoolCacheManager {
    private static final PoolCacheManager INSTANCE = new PoolCacheManager();

    public static PoolCacheManager getInstance() {
        return INSTANCE;
    }

    public boolean isAllowedForPosition(String positionKey, PositionConfigBean config) {
        return CallbackRegistry.getInstance().isAdAllowed(positionKey, config);
    }
}
