/*
 * Writes diagnostic log lines about ad configuration, ad loading, privacy state and SDK events
 * through LogUtil, choosing between logInfo and logError according to the state being reported.
 * Every method except setConfig first checks AppContext.isLogEnabled() and returns without logging
 * or scheduling anything when it is false; setConfig passes its argument to logAdState, which
 * makes the same check. Message text is assembled from StringDecoder.decode results joined with
 * runtime values such as codes, unit ids, channel and Android id. The only state kept between
 * calls is the reportedKeys set, which reportOnce uses so that each unit id is reported a single
 * time per process.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

public class AdStatReporter {
    /**
     * Unit ids already reported by reportOnce; created lazily on the first enabled reportOnce call
     * and never cleared in this class, so it grows by one entry per distinct unit id for the life
     * of the process.
     */
    public static HashSet<String> reportedKeys;

    /**
     * Entry point for a newly applied configuration; it adds no logic of its own, so the
     * log-enabled and null checks all happen inside logAdState.
     */
    public static void setConfig(AdConfig adConfig) {
        logAdState(adConfig);
    }

    /**
     * Reports the given configuration as a series of log lines and then schedules two later checks
     * on the main thread. Returns early, logging nothing and scheduling nothing, when logging is
     * disabled or adConfig is null.
     */
    public static void logAdState(AdConfig adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adConfig == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfo(decode, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The summary text depends on two flags, so there are four possible combinations of source
        // index (1 or anything else) and enabled state.
        String str = (StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (adConfig.getSourceIndex() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))) +
                (adConfig.isEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the combination of source index 1 with the config disabled is logged at info level;
        // the other three combinations go to logError with an extra suffix. For example,
        // sourceIndex 2 with enabled true takes the error branch.
        if (adConfig.getSourceIndex() == 1 && !adConfig.isEnabled()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The channel is read from AppContext rather than from adConfig, so the logged channel can
        // differ from what the config itself carries.
        String channel = AppContext.getChannel();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getSubtitle() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + channel +
                        (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ?
                                "" : StringDecoder.decode(new byte[]{}, new byte[]{})));
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (adConfig.isCheckNetwork() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Two Android id values are compared: one held by AppContext and one read fresh through
        // DeviceInfo. The equals call is made on the AppContext value, so that value must be
        // non-null for this method to reach the scheduling steps below.
        String androidIdValue = AppContext.getAndroidIdValue(AppContext.getContext());
        String androidId = DeviceInfo.getAndroidId(AppContext.getContext());
        // A mismatch logs both ids as an error; a match logs the single id at info level.
        if (!androidIdValue.equals(androidId)) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + androidIdValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + androidIdValue);
        }
        // Checked five seconds after logAdState runs, not at the moment of the call, so the result
        // reflects whatever StandardManager holds by then. The log-enabled flag is not re-read
        // inside the runnable, so this check runs even if logging was switched off in the
        // meantime.
        HandlerUtils.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Only the negative case is logged; when item 0 is checked the runnable writes
                // nothing.
                if (!StandardManager.isItemChecked(0)) {
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1710472568289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000L);
        // Second deferred check, one minute after logAdState runs; both runnables are posted
        // independently, so the shorter one fires first and neither depends on the other.
        HandlerUtils.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Logs an error only if preloading has not started within the minute; a started
                // preload produces no output.
                if (!AdPreloadManager.getInstance().isPreloadStarted()) {
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1710472568289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 60000L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a status code together with caller-supplied text, adding a code-specific suffix for two
     * known codes.
     */
    public static void logStatusCode(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String str2 = "";
        // Only 183002 and 183004 get a suffix; any other code leaves str2 empty. For example, i =
        // 500 logs the code and str with nothing after them.
        if (i != 183002) {
            if (i == 183004) {
                str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // For 183002 the suffix depends on the current global config's source index, so
            // AppContext.getConfig() must return a non-null config whenever this code is reported.
            str2 = (StringDecoder.decode(new byte[]{}, new byte[]{}) + (AppContext.getConfig().getSourceIndex() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        str + str2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the given text wrapped between two fixed decoded pieces; a null str is concatenated as
     * the text null.
     */
    public static void logMessage(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports privacy state at error level only when z is false and PrivacyManager reports that
     * data has not been cleared.
     */
    public static void logPrivacyState(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Because of short-circuit evaluation, isDataCleared is queried only when z is false; z
        // true goes straight to the info branch.
        if (!z && !PrivacyManager.getInstance().isDataCleared()) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a loader event named by str and, when available, the name of the ad source behind the
     * loader.
     */
    public static void logLoaderInfo(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The source name is appended only if both the loader and its ad base are non-null;
        // otherwise the line contains just the event text.
        if (adLoader != null && adLoader.getAdBase() != null) {
            str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdBase().getSourceName();
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the unit id and a display name for an ad the first time that unit id is seen, and does
     * nothing for repeat ids or a null adBase.
     */
    public static void reportOnce(AdBase adBase) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Lazy creation means the set exists only after the first call made while logging is
        // enabled.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        if (adBase != null) {
            // each unit id is logged only once
            if (reportedKeys.contains(adBase.queryUnitId())) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472568289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The id is recorded before the platform lookup and log call, so a second call with
            // the same id returns early even if the lookup or logging here throws.
            reportedKeys.add(adBase.queryUnitId());
            // The display name comes from AdPlatformRegistry when it has an entry for the unit id;
            // otherwise the ad's cache key is logged in its place.
            AdPlatformRegistry.PlatformInfo loadInfo = AdPlatformRegistry.loadInfo(adBase.queryUnitId());
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adBase.queryUnitId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            (loadInfo != null ? loadInfo.getName() : adBase.getCacheKey()));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs str and, when a CodeLabel is given, its code and label; a null codeLabel appends an
     * empty string, so only the base text is written.
     */
    public static void logWithExtra(String str, CodeLabel codeLabel) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        str + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (codeLabel != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + codeLabel.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeLabel.getLabel() : ""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the given text between fixed decoded pieces; it builds its message the same way as
     * logMessage, with different decoded parts.
     */
    public static void logText(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs str at info level when z is true and at error level when it is false, so callers pass
     * the success flag of whatever they are reporting.
     */
    public static void logConditional(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (z) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success logs the SDK version taken from the global config; on failure logs a fixed error
     * line without reading the config, so getConfig() is only called when z is true.
     */
    public static void logVersion(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (z) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            AppContext.getConfig().getSdkVersion());
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a fixed start marker with no runtime values.
     */
    public static void logStart() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an event code with an optional code-specific suffix and caller text, at a level chosen
     * from the two flags.
     */
    public static void logEventCode(int i, String str, boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only codes 5, 6, 7, 10, 10029 and 10030 map to a suffix; every other code gets an empty
        // string. For example, i = 8 produces the code followed directly by the separator and str.
        String decode2 = 5 == i ? StringDecoder.decode(new byte[]{}, new byte[]{}) : 6 == i ? StringDecoder.decode(new byte[]{}, new byte[]{}) : 7 == i ? StringDecoder.decode(new byte[]{}, new byte[]{}) : 10 == i ? StringDecoder.decode(new byte[]{}, new byte[]{}) : 10029 == i ? StringDecoder.decode(new byte[]{}, new byte[]{}) : 10030 == i ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        // z takes priority over z2: z true logs an error whatever z2 is; z false with z2 true logs
        // info; both false logs an error. For example, i = 6, z = false, z2 = true gives an info
        // line carrying the suffix for 6.
        if (z) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    i + decode2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (z2) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    i + decode2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    i + decode2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a position id, its strategy id when a cached position config exists, and a detail
     * string, followed by at most one category suffix picked from the detail text.
     */
    public static void logPosition(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The lookup goes to AdCacheStore, so the strategy id appears only after that position's
        // config has been cached; a missing entry simply omits it.
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(str);
        if (positionConfig != null) {
            str3 = str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId();
        }
        String str4 = str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2;
        // The substring tests run in order and the first matching branch wins, so a detail string
        // matching several patterns gets only the earliest branch's suffix. str2 must be non-null
        // because contains is called on it directly.
        if (str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str4 = str4 + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str4 = str4 + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str4 = str4 + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str4 = str4 + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an optional text line and an optional summary of the config response; the two parts are
     * checked independently, so either, both or neither may be written.
     */
    public static void logRecord(ConfigResponse2 adConfigData, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so neither produces the text line.
        if (!TextUtils.isEmpty(str)) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        }
        // The summary combines the response's app version, version code, SDK version and package
        // name in a single line, each separated by a decoded piece.
        if (adConfigData != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adConfigData.appVersion + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adConfigData.versionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adConfigData.sdkVersion + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adConfigData.packageName);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
