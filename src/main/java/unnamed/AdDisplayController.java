/*
 * Decides, per ad source id, whether a position configuration is handed out, using a preset
 * AdConfig2 that init loads in a background task. A source id is first mapped to a position type
 * through AdCacheStore's cached PositionConfigBean, then through the sourceIds lists of the preset
 * positions, and that type is matched against config.positions. getStore returns the matched
 * position only when withPrefix is true, the type is 5, the MMKV flag is still unset while
 * PrefsHelper.sessionInitialized is true, and the config is enabled and holds that type. putValue
 * with type 5 sets the flag, so later getStore calls return a disabled holder. Every lookup reads
 * the volatile config field, which init sets twice: first to a default-constructed AdConfig2, then
 * to the loaded presets.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdDisplayController implements CacheStore {

    public static final boolean DEBUG = true;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by getInstance and typed as the CacheStore interface, so callers see only
     * that contract.
     */
    private static CacheStore instance;

    /**
     * MMKV key of the boolean flag that putValue sets for type 5 and isNewUser reads; an absent
     * key reads as false, so the user counts as new.
     */
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile because init assigns it on the calling thread and loadConfig reassigns it inside
     * the background task, while lookups may run on other threads; every reader null-checks it
     * first.
     */
    private volatile AdConfig2 config;

    /**
     * Supplies the preset AdConfig2 that loadConfig installs.
     */
    private final PresetStrategyLoader configLoader = new PresetStrategyLoader();

    /**
     * True only when config is non-null, enabled and has a position whose adPositionType equals
     * type; the first match returns, so duplicate types don't change the answer.
     */
    private boolean hasPosition(int type) {
        long st = System.currentTimeMillis();
        if (config != null && config.enabled) {
            for (AdConfig2.Position position : config.positions) {
                if (type == position.adPositionType) {
                    long cost = System.currentTimeMillis() - st;
                    // Timing block repeated through the file: the elapsed milliseconds are printed
                    // only when they exceed this fixed threshold.
                    if (cost > 1710472568071L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568071L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * sourceId is unused, and the answer depends only on the stored flag and session state. For
     * example, an absent flag with sessionInitialized true gives true; after putValue(id, 5) the
     * flag is true and the result is false.
     */
    private boolean isNewUser(String sourceId) {
        long st = System.currentTimeMillis();
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isNewUser = !mmkv.getBoolean(CACHE_KEY, false) && PrefsHelper.sessionInitialized;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568071L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNewUser;
    }

    /**
     * Returns the first position whose type matches, or a new default Position when config is
     * null, disabled or has no match, so callers don't have to handle null.
     */
    private AdConfig2.Position getPositionItem(int type) {
        long st = System.currentTimeMillis();
        AdConfig2.Position position = null;
        if (config != null && config.enabled) {
            for (AdConfig2.Position item : config.positions) {
                if (type == item.adPositionType) {
                    position = item;
                    break;
                }
            }
        }
        if (position == null) position = new AdConfig2.Position();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568071L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    /**
     * Runs in the background task; st is the timestamp taken in init, so the debug log reports the
     * time from init to the end of loading, while st2 times only this method.
     */
    private void loadConfig(Context application, long st) {
        long st2 = System.currentTimeMillis();
        // Replaces the default config that init installed; until this assignment, lookups answer
        // from that default.
        config = configLoader.loadPresets(application);
        LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - st));
        long cost2 = System.currentTimeMillis() - st2;
        if (cost2 > 1710472568072L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * hasPosition repeats the config checks, so the result is the same as hasPosition(type).
     */
    private boolean isPositionAllowed(int type) {
        long st = System.currentTimeMillis();
        boolean allowed = config != null && config.enabled && hasPosition(type);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568071L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * Creates the controller on the first call and returns that same object on later calls.
     */
    public static CacheStore getInstance() {
        long st = System.currentTimeMillis();
        if (instance == null) instance = new AdDisplayController();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568071L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * A cached PositionConfigBean wins even when the preset config is disabled. Otherwise the
     * first preset position whose sourceIds contains the id decides, and 0 is the fallback.
     * Example: with no cached bean and positions [type 3 with ids a, b; type 5 with id c], id c
     * gives 5 and id d gives 0.
     */
    private int getAdPositionType(String sourceId) {
        long st = System.currentTimeMillis();
        // 优先从本地缓存读取 positions 配置
        PositionConfigBean bean = AdCacheStore.loadPositionConfig(sourceId);
        if (bean != null) {
            int adPositionType = bean.getAdPositionType();
            long cost = System.currentTimeMillis() - st;
            if (cost > 1710472568071L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionType;
        }
        //否则从预置数据中读取
        if (config != null && config.enabled) {
            for (AdConfig2.Position position : config.positions) {
                List<String> sourceIds = position.sourceIds;
                // A position without a sourceIds list is skipped, not treated as an error.
                if (sourceIds != null) {
                    for (String id : sourceIds) {
                        // The match is exact and case-sensitive, and a null sourceId matches no
                        // entry.
                        if (id.equals(sourceId)) {
                            int adPositionType = position.adPositionType;
                            long cost = System.currentTimeMillis() - st;
                            if (cost > 1710472568071L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adPositionType;
                        }
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568071L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 0 means no type was found; hasPosition(0) then succeeds only if some preset position has
        // type 0.
        return 0;
    }

    @Override
    public @NonNull PositionConfigHolder getStore(String sourceId, boolean withPrefix) {
        long st = System.currentTimeMillis();
        PositionConfigHolder position = new PositionConfigHolder();
        position.enabled = false;
        if (!withPrefix) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - st;
            if (cost > 1710472568071L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return position;
        }

        int type = getAdPositionType(sourceId);
        // Only type 5 can get a configuration here; a new user whose type 3 is allowed still gets
        // the disabled holder.
        boolean isFiveType = type == 5;
        boolean isNewUser = isNewUser(sourceId);
        boolean isPositionAllowed = isPositionAllowed(type);
        boolean useAggregation = isFiveType && isNewUser && isPositionAllowed;
        if (useAggregation) {
            // isPositionAllowed has already found a match, so getPositionItem returns that
            // configured position and not its default.
            position = getPositionItem(type).toAdRequest(true);
        }
        // Logs the three inputs of the decision.
        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isFiveType + StringDecoder.decode(new byte[]{}, new byte[]{}) + isNewUser + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPositionAllowed);
        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), (useAggregation ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568071L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    @Override
    public void putValue(String sourceId, int type) {
        long st = System.currentTimeMillis();
        if (type == 5) {
            MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(CACHE_KEY, true);

        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568071L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public @NonNull PositionConfigHolder getStoreWithDefault(String sourceId, int defaultValue) {
        long st = System.currentTimeMillis();
        if (defaultValue == 0) {
            defaultValue = getAdPositionType(sourceId);
        }
        if (hasPosition(defaultValue)) {
            PositionConfigHolder holder = getPositionItem(defaultValue).toAdRequest(true);
            long cost = System.currentTimeMillis() - st;
            if (cost > 1710472568071L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
        PositionConfigHolder position = new PositionConfigHolder();
        position.enabled = false;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568071L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    @Override
    public void init(Context app) {
        long st = System.currentTimeMillis();
        // Taken before the task is queued, so the log in loadConfig includes the time the task
        // waited in the queue.
        long st1 = System.currentTimeMillis();
        config = new AdConfig2();
        HandlerUtils.executeTask(() -> loadConfig(app, st1));
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568071L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled(String sourceId) {
        long st = System.currentTimeMillis();
        boolean enabled = isPositionAllowed(getAdPositionType(sourceId));
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568071L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
}
