/*
 * Holds an ad timeout in milliseconds and a separate integer value, both stored in an MMKV store
 * obtained from CacheStore2. The timeout comes from a JSON array of AdConfig entries. The first
 * getTimeout call parses the stored array, updateFromJson applies a new array at once and saves it
 * on TaskExecutor, and 12000 ms is returned while no entry has matched. A single instance is
 * created lazily through a holder class.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Timeout configuration backed by MMKV.
 */
public class TimeoutConfig {

    private static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TIMEOUT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int DEFAULT_TIMEOUT = 12000;
    private final MMKV store;
    /**
     * -1 means not yet resolved. While it stays -1, each getTimeout call parses the stored JSON
     * again.
     */
    private int timeoutMs = -1;
    private Integer cachedValue = -1;

    private TimeoutConfig() {
        this.store = CacheStore2.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Holder for TimeoutConfig singleton. */
    private static final class SingletonHolder {
        /**
         * The JVM creates this instance on the first getInstance call, and class initialization
         * makes that creation happen only once.
         */
        private static final TimeoutConfig INSTANCE = new TimeoutConfig();

        public static TimeoutConfig getInstance() {
            return INSTANCE;
        }

    }

    public static TimeoutConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    // ==================== Core business ====================

    private void applyTimeouts(final List<AdConfig> adConfigs) {
        // Within each config, the first subgroup that passes the check-digit test sets the
        // timeout. A later matching config overwrites it, so the last match wins; a timeout of 8
        // gives 8000 ms.
        for (final AdConfig config : adConfigs) {
            final String[] subgroups = config.splitUserGroups();
            for (String value : subgroups) {
                if (CodeUtil.containsCheckDigit(value)) {
                    timeoutMs = config.timeout * 1000;
                    break;
                }
            }
        }
    }

    /** Get timeout in ms; loads it from the stored config when not yet set, else falls back to the default. */
    public int getTimeout() {
        if (timeoutMs == -1) {
            final String raw = store.decodeString(CACHE_KEY, "");
            if (!TextUtils.isEmpty(raw)) {
                // A parse error is ignored, which leaves the timeout at -1, so the default below
                // applies.
                try {
                    final List<AdConfig> adConfigs = JSON.parseArray(raw, AdConfig.class);
                    if (adConfigs != null) applyTimeouts(adConfigs);
                } catch (Exception ignored) {}
            }
        }
        if (timeoutMs == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        return timeoutMs;
    }

    public int getCachedValue() {
        if (cachedValue == null) {
            cachedValue = store.decodeInt(TIMEOUT_KEY, -1);
        }
        return cachedValue;
    }

    /** Apply timeout update from JSON and persist the JSON in the background. */
    public void updateFromJson(final String json) {
        // A null or empty json is neither applied nor saved. A new array with no matching entry
        // keeps the earlier timeout, because the timeout is not reset to -1.
        if (!TextUtils.isEmpty(json)) {
            try {
                final List<AdConfig> adConfigs = JSON.parseArray(json, AdConfig.class);
                if (adConfigs != null) applyTimeouts(adConfigs);
            } catch (Exception ignored) {}
            // The JSON is saved even when parsing failed, and a later first lookup in a new
            // instance reads it back.
            TaskExecutor.getInstance().execute(() -> saveJson(json));
        }
    }

    private void saveJson(final String json) {
        try {
            store.encode(CACHE_KEY, json);
        } catch (Exception ignored) {}
    }

    // ==================== State write ====================

    public void setCachedValue(final int value) {
        // The in-memory value is updated before the store write, so reads in this process see it
        // right away.
        cachedValue = value;
        store.encode(TIMEOUT_KEY, value);
    }
}
