package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Map;

/** The app's id and keys on each ad platform, read from the stored (server-given) source config. */
public final class AdConfigCenter {
    private static volatile AdConfigCenter instance;
    private Map<String, AdSourceIDConfig> configs;

    private AdConfigCenter() {
    }

    public static AdConfigCenter getInstance() {
        if (instance == null) {
            synchronized (AdConfigCenter.class) {
                if (instance == null) {
                    instance = new AdConfigCenter();
                }
            }
        }
        return instance;
    }

    public static void initialize() {
        getInstance().load();
    }

    public static void initConfig(Context context) {
        initialize();
    }

    /** Forgets what was read: the next look-up reads the stored config again. */
    public static void reset() {
        AdConfigCenter center = getInstance();
        synchronized (center) {
            center.configs = null;
        }
    }

    private synchronized Map<String, AdSourceIDConfig> load() {
        if (configs == null) {
            configs = AdCacheStore.loadAdSourceConfigs();
        }
        return configs;
    }

    /** The config of a platform (by its name, in any case), or null. */
    public AdSourceIDConfig getSourceConfig(String platform) {
        return platform == null ? null : load().get(platform.toUpperCase());
    }
}
