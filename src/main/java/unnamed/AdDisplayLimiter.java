/*
 * Decides whether an ad placement may be shown, using rules kept as a JSON array in an MMKV store.
 * refreshRules parses new rule data into the in-memory ruleCache at once and writes the raw text
 * to the store on a TaskExecutor thread. getRules parses the stored copy lazily when the cache is
 * still null. shouldShow reads the cached rule for a placement and checks two things: the days
 * since the user account was created, and the count returned by AppSettings.getCount().
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdDisplayLimiter {

    private static final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdDisplayLimiter.class.getSimpleName();
    /**
     * Null means no successful parse yet, so getRules retries the stored data on each call. A map
     * means parsing finished, and the map can be empty.
     */
    private Map<String,AdRule> ruleCache = null;

    private final MMKV store;

    private AdDisplayLimiter() {
        // The MMKV instance comes from CacheStore2 under a decoded store name. The rule JSON is
        // read and written under cacheKey.
        store = CacheStore2.getInstance().getStore( StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Write failures are swallowed. The previous stored copy then stays, while ruleCache already
     * holds the new rules.
     */
    private void saveRules(String data) {
        try {
            store.encode(cacheKey,data);
        } catch (Exception ex) {
        }
    }

    public static final class InstanceHolder {
        /**
         * Built once, the first time getInstance touches InstanceHolder, because the JVM
         * initialises a class only once.
         */
        private static final AdDisplayLimiter instance = new AdDisplayLimiter();

        private InstanceHolder() {
        }

        public static AdDisplayLimiter getInstance() {
            return instance;
        }
    }

    public static AdDisplayLimiter getInstance() {
        return InstanceHolder.getInstance();
    }

    private Map<String, AdRule> getRules() {
        if (ruleCache == null) {
            // A missing store entry decodes to an empty string. If that fails to parse, ruleCache
            // stays null.
            parseRules(store.decodeString(cacheKey,""));
        }
        return ruleCache;
    }

    private void parseRules(String data) {
        String deviceSN = DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication());
        // Without a device identifier the data is not parsed and ruleCache keeps its previous
        // value, which can still be null.
        if (TextUtils.isEmpty(deviceSN)) {
            return;
        }

        if (data == null) return;
        try {
            List<AdRule> rules = JSON.parseArray(data, AdRule.class);
            if (rules != null) {
                // A new map replaces the old one only after parseArray returns a list. A JSON
                // error leaves the earlier cache in place.
                ruleCache = new HashMap<>();
                for (AdRule rule : rules) {
                    String[] groups = rule.getGroups();
                    for (String group : groups) {
                        // A rule is kept only if at least one of its groups passes
                        // CodeUtil.containsCheckDigit. Rules are keyed by adPlacement, so a later
                        // rule for the same placement overwrites an earlier one.
                        if (CodeUtil.containsCheckDigit(group)) {
                            ruleCache.put(rule.adPlacement, rule);
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }

    }

    public boolean shouldShow(String adPlacement) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, AdRule> rules = getRules();

        if (rules == null) {
            String reason = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false; // 本地没有创建规则
        }

        // An empty map means the JSON was parsed but no rule had a matching group.
        if (rules.isEmpty()) {
            String reason = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false; //线上或者本地规则为空
        }

        if (rules.containsKey(adPlacement)) {
            AdRule rule = rules.get(adPlacement);
            if (rule != null) {
                String ruleMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String dayAndTimes = rule.dayAndTimes;
                try {
                    // dayAndTimes holds two integers split by a decoded separator: a day window,
                    // then a display count. A missing part, a non-numeric part or a null value
                    // throws here, and the catch below returns false.
                    String[] ruleData = dayAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int days = Integer.parseInt(ruleData[0]);
                    int count = Integer.parseInt(ruleData[1]);

                    String daysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                    String countMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;

                    UserInfo userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
                    long currentTimeMillis = System.currentTimeMillis();

                    // With no user info, the current time is used as the creation time. Days are
                    // measured from account creation to now.
                    long stayDays = DateUtil.countDaysBetween(userInfo != null ? userInfo.createTime : currentTimeMillis, System.currentTimeMillis());

                    String stayMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + stayDays + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Example: with days 7 and count 3, a user created 2 days ago falls inside the
                    // window and goes on to the count check. At 7 or more days the method falls
                    // through to false.
                    if (stayDays < days) {
                        String withinMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + stayDays;
                        // A count of -1 means there is no count limit, so the ad is shown for the
                        // whole day window.
                        if (count == -1) {
                            String countLimitMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;
                            String result = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true; //永久展示
                        }
                        long currentAdCount = AppSettings.getCount();
                        String adCountMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdCount + StringDecoder.decode(new byte[]{}, new byte[]{});

                        // The comparison is inclusive. With count 3, a stored count of 3 still
                        // returns true, while 4 returns false.
                        if (currentAdCount <= count) {
                            String countLimitMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;
                            String result = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true; //比count小继续显示
                        }

                        String overLimitMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + stayDays;
                        String result = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false; //不显示
                    }

                    String expiredMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + stayDays;
                    String result = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;

                } catch (Exception e) {
                    String errorMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String result = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            }
            String reason = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Reached when the placement key maps to a null rule.
            return false;

        } else {
            String reason = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Placements with no kept rule are never shown.
            return false;
        }
    }

    public void refreshRules(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Parsing happens on the caller's thread, so shouldShow sees the new rules straight
            // away. Persisting waits for the executor. Empty data is ignored, so it never replaces
            // the stored rules.
            parseRules(data);
            TaskExecutor.getInstance().execute(() -> saveRules(data));
        }
    }

    public static class AdRule {
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * Splits userGroup on a decoded separator into the groups that parseRules checks. Returns
         * null when userGroup is absent from the JSON.
         */
        public String[] getGroups() {
            if (null != userGroup) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
