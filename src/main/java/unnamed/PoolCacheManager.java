package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告池缓存：按广告位配置决定是否可以用池中的缓存
 */
public class PoolCacheManager {
    private static final PoolCacheManager INSTANCE = new PoolCacheManager();

    public static PoolCacheManager getInstance() {
        return INSTANCE;
    }

    public boolean isAllowedForPosition(String positionKey, PositionConfigBean config) {
        return positionKey != null && config != null && config.isEnableCacheHighEcpmAdPool();
    }
}
