/*
 * Holds one ad config shared by the whole process. getCurrent reads it from a volatile field, so
 * every thread sees the latest instance.
 */
package unnamed;

/**
 * 全局广告配置（缓存有效时长，单位分钟）
 */
public class GlobalAdConfig {
    private static volatile GlobalAdConfig current;

    public int fetchCacheTime;

    public static GlobalAdConfig getCurrent() {
        return current;
    }
}
