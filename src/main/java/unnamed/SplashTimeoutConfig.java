/*
 * Keeps per-user splash settings in a process-wide singleton backed by the default MMKV store.
 * Three JSON texts (remote, local and timeout) come in through setters that ignore empty input,
 * keep the text in memory and persist it. getRemoteConfig and getLocalConfig scan only the
 * in-memory text for an entry whose key matches CodeUtil's check digit and whose daily ad show
 * limit is not yet reached. getSplashTimeout parses the timeout list once, reading it back from
 * MMKV if needed, and caches the value for the user's group.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutConfig {

    /**
     * Returned when no group matches; hasSplashTimeout compares against this value.
     */
    private final int defaultTimeout = -2;
    public static final String TIMEOUT_KEY = StringDecoder.decode(new byte[]{},
        new byte[]{});

    /**
     * -1 means not computed yet; after the first getSplashTimeout call it holds a matched timeout
     * or -2.
     */
    private int cachedTimeout = -1;

    public String channelKey = StringDecoder.decode(new byte[]{},
        new byte[]{});

    private final MMKV kvStore;

    private SplashTimeoutConfig() {
        kvStore = MMKV.defaultMMKV();
    }

    /**
     * Initialized from the holder, so both getInstance methods return the same object.
     */
    private static final SplashTimeoutConfig INSTANCE = SplashTimeoutConfig.SingletonHolder.getInstance();

    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    private String remoteConfigJson;
    private String localConfigJson;

    private String configJson;

    //查询该用户是否有此分组
    private boolean containsUserId(String userKey) {
        if (TextUtils.isEmpty(userKey)) return false;

        String userId = String.valueOf(CodeUtil.currentCheckDigit());
        try {
            String[] split = userKey.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String s : split) {
                if (userId.equals(s)) {
                    return true;
                }
            }
        } catch (Exception ignore) {

        }
        return false;
    }

    public void setRemoteConfig(String json) {
        if (!TextUtils.isEmpty(json)) {
            remoteConfigJson = json;
            kvStore.encode(StringDecoder.decode(new byte[]{},
                new byte[]{}), json);
        }
    }

    /**
     * Returns for the first entry, in text order, whose first field passes
     * CodeUtil.containsCheckDigit. Later entries are never checked, even when that entry is over
     * its limit. Entries with fewer than two fields are skipped, and a null text gives null.
     */
    public String findMatchingConfig(String configJSON) {
        if (configJSON != null) {
            String[] configArr = configJSON.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String s : configArr) {
                String[] customIds = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (customIds.length > 1) {
                    String customIdKey = customIds[0];
                    String customIdValue = customIds[1];
                    if (CodeUtil.containsCheckDigit(customIdKey)) {
                        if (customIds.length > 2) {
                            // A non-numeric limit throws NumberFormatException out of this method,
                            // since nothing here catches it.
                            int customIdLimitInt = Integer.parseInt(customIds[2]);
                            String limitMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + customIdValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + customIdLimitInt;

                            int todayAdShowCountById = ComponentManager.Companion.getInstance().getAdProvider().getTodayAdShowCount(customIdValue);
                            String countMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + customIdValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayAdShowCountById;
                            // Example: with a limit of 3 and 2 shows today, the value is returned;
                            // at 3 shows the result is null.
                            if (todayAdShowCountById < customIdLimitInt) {
                                return customIdValue;
                            }
                            String overLimitMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + customIdValue + StringDecoder.decode(new byte[]{}, new byte[]{});
                            return null;
                        } else {
                            String noLimitMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + customIdValue + StringDecoder.decode(new byte[]{}, new byte[]{});
                            return customIdValue;
                        }
                    }
                }
            }
        }
        return null;
    }

    public String getLocalConfig() {
        // Reads only the in-memory text, so it returns null until setLocalConfig has run in this
        // process.
        return findMatchingConfig(localConfigJson);
    }

    public void setLocalConfig(String json) {
        if (!TextUtils.isEmpty(json)) {
            localConfigJson = json;
            kvStore.encode(StringDecoder.decode(new byte[]{},
                new byte[]{}), localConfigJson);
        }
    }

    public String getRemoteConfig() {
        return findMatchingConfig(remoteConfigJson);
    }

    public void setConfigJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            this.configJson = json;
            kvStore.encode(StringDecoder.decode(new byte[]{},
                new byte[]{}), configJson);
        }
    }

    public int getSplashTimeout() {
        // The whole lookup runs only while the cache is unset. setConfigJson does not reset the
        // cache, so once a value is cached, a later config has no effect on this instance.
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(configJson)) {
                this.configJson = kvStore.decodeString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            if (!TextUtils.isEmpty(configJson)) {

                List<FirstSplashTimeoutBean> list = null;
                try {
                    // A parse failure leaves list null, which falls through to the default.
                    list = JSON.parseArray(configJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignore) {
                    // 解析异常
                }

                if (list != null) {
                    int customId = CodeUtil.currentCheckDigit();
                    for (FirstSplashTimeoutBean item : list) {
                        if (item.userGroup != null && item.userGroup.intValue() == customId) {
                            // Example: for [{userGroup:3}] with check digit 3, the cached value is
                            // 5, because a missing timeout means 5.
                            cachedTimeout = item.timeout == null ? 5 : item.timeout.intValue();
                            break;
                        }
                    }
                }
            }
        }
        // A matched timeout of -1 also lands here and is turned into -2.
        if (cachedTimeout == -1) {
            cachedTimeout = defaultTimeout;
        }
        return cachedTimeout;
    }

    public boolean hasSplashTimeout() {
        return getSplashTimeout() != defaultTimeout;
    }

    public static class SingletonHolder {

        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();

        private SingletonHolder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return SplashTimeoutConfig.SingletonHolder.INSTANCE;
        }
    }
}
