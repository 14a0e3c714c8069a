/*
 * Holds the settings of one ad position as a mutable bean. fromConfig copies a PositionConfigBean
 * into a new AppTask through its setters, and the rest of the code reads values back through
 * getters, a few derived time spans, hashCode and toString. Many setters and getters meet on
 * fields whose names differ from theirs; for example, setPollInterval fills the value that
 * getEcpmValue returns. Any change must therefore follow the field rather than the method name.
 * The time-span methods share bootTime, beginMillis, deadline, endTime, updatedAt, durationMillis
 * and bytes, treat a base value of 0 or below as unset, and clamp negative spans to 0. Most
 * methods wrap their work in a wall-clock timing check that prints the elapsed milliseconds with a
 * decoded suffix only when that time exceeds a fixed bound.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import java.util.Map;

/**
 * Extends BaseAdConfig, whose hashCode seeds the hash computed here. Fields are plain mutable
 * state without validation, so every setter shown stores null, zero or negative input exactly as
 * given, and each getter returns the stored value or reference as is.
 */
public class AppTask extends BaseAdConfig {
    /**
     * Plain int codes with no behavior attached in this class. Several names share a value
     * (TYPE_4, STATE_4, MODE_4 and LEVEL_4 are all 4), so they are interchangeable as numbers and
     * cannot appear as separate case labels in one switch statement.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_2 = 2;
    public static final int TYPE_0 = 0;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_1 = 1;
    public static final int MODE_3 = 3;
    public static final int MODE_2 = 2;
    public static final int LEVEL_2 = 2;
    public static final int STATE_4 = 4;
    public static final int STATE_0 = 0;
    public static final int MODE_1 = 1;
    /**
     * INVALID is -1, the same sentinel that lastIndex, limit2, pageIndex, limit and ecpmLevel
     * start with and that INVALID_VALUE and LEVEL_UNSET repeat further down.
     */
    public static final int INVALID = -1;
    public static final int STEP_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int MODE_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int MODE_4 = 4;
    public static final int LEVEL_4 = 4;
    public static final int STEP_1 = 1;
    /**
     * Each key string is produced by StringDecoder.decode while the class initializes. If that
     * call throws, the JVM raises ExceptionInInitializerError and AppTask cannot be used at all,
     * so a change to the decoder affects every constant built this way.
     */
    public static final String KEY_CP_AD_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ADPOS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_AD_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_AD_POSITION_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_AD_POSITION_TYPE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_STG_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_STG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CROWD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_MODULE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_V_AD_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_VAD_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_MODULE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ECPM_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_EMPTY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Field names often differ from the accessors that use them. For example, ratio is read by
     * getRatio2 while getRatio returns ecpmMax, so trace a field through its setter and getter
     * before renaming or removing it.
     */
    private double ratio;
    private String captionText;
    private String prefix;
    private String ownerName;
    private String adPosLevel;
    /**
     * Boxed so it can be null. getRemainingBudget treats null or a non-positive value as no
     * duration and returns 0, and hashCode hashes null as 43. setExpiryTime writes it and
     * getDurationMillis reads it.
     */
    private Long durationMillis;
    private int depth;
    /**
     * Start point of the spans in getWindowMillis and remainingMillis, both of which return 0
     * while it is 0 or below. setTimeoutMillis writes it and getStartTime2 returns it.
     */
    private long beginMillis;
    private String adPosName;
    private String detail;
    private String channel;
    private String itemCode;
    private double amount;
    /**
     * Backs setVisible and isVisible. fromConfig fills it from config.isConfigFromCache(), not
     * through the separate configFromCache field.
     */
    private boolean flagged;
    private String autoStrategyCode;
    private String description2;
    private String kind;
    /**
     * Nullable flag. getOptionalFlag returns it as is, while isEnabledFlag unboxes it and throws
     * NullPointerException when it is null; toString appends the field itself and so prints null
     * without failing.
     */
    private Boolean enabledFlag;
    /**
     * Holds the Double given to setEcpmLimitDouble. getCachedValue returns it, and hashCode counts
     * a null here as 43.
     */
    private Double cachedValue;
    private String adPosGroup;
    private String adPosCode;
    /**
     * Written by setComplete, read by isComplete, and appended directly by toString.
     */
    private boolean alwaysLoad;
    /**
     * Written by setScore and read by getScore. toString appends the field directly, so an unset
     * value prints as null.
     */
    private Double ecpmFloor;
    /**
     * Written by setCount and returned by getWidth, which hashCode and toString both use.
     */
    private int count;
    private String displayName;
    private String code2;
    private String footer;
    private String itemTitle;
    private String adPosDesc;
    private boolean enabledFlag3;
    private int columnCount;
    /**
     * Written by setMaximum and returned by getMaximum.
     */
    private double ecpmStepSize;
    /**
     * Base for the uptime-based spans. Those methods subtract it from SystemClock.uptimeMillis, so
     * it must come from that clock rather than from currentTimeMillis. getRemainingMillis and
     * getRemainingBudget subtract other fields from it instead. A value of 0 or below counts as
     * unset, and getTimestamp returns it raw.
     */
    private long bootTime;
    private String alias;
    private String key;
    /**
     * Written by setPayload and returned by getLastShowTime. The stored JSONObject reference is
     * shared, so later edits to that object by the caller show up here and in hashCode and
     * toString.
     */
    private JSONObject extras;
    /**
     * Written by setShowLimit and returned by getPriority2. setPriority2 writes maxRetries
     * instead.
     */
    private int priority3;
    /**
     * Filled by serialize with the flattened predict-ecpm map and returned by getOwner.
     */
    private String alias2;
    private String crowdValue;
    private String detailLabel;
    /**
     * Overwritten by both setDeadline and setLastUpdateMillis, whichever runs last.
     * getRemainingMillis and remainingMillis read it, and both treat it differently: the first
     * requires it to be positive, the second only requires beginMillis to be.
     */
    private long deadline;
    private int batchSize;
    private String itemType;
    private String footerText;
    private boolean configFromCache;
    private String labelText;
    private String cpAdPosId;
    private String alias3;
    private String category2;
    /**
     * Returned by getAutoStrategyType. fromConfig writes config.getAutoStrategyType() into
     * columnCount and pageIndex, not into this field.
     */
    private int autoStrategyType;
    private int index2;
    private String host;
    private int cacheHits;
    private int level;
    /**
     * Written by setRetired and returned by getStgEnabled, which may therefore return null.
     */
    private Boolean ecpmCache;
    private String altText;
    private String adPosTag;
    /**
     * Written by setRank and returned by getAdPosCount.
     */
    private int ecpmRank;
    private int stgPriority;
    private String crowdTag;
    private String itemId;
    private String adPosVersion;
    private String adPosIndex;
    private String path;
    private String adPosLabel;
    /**
     * Written by setUpdatedAt. getStartTime returns it, and it is the end point of the span in
     * getWindowMillis.
     */
    private long updatedAt;
    private String autoStrategyName;
    private String stgName;
    private long createdAtMillis;
    private String autoStrategyValue;
    /**
     * Written by setItems. getItems returns tags, not this list.
     */
    private List<String> items;
    private String autoStrategyDesc;
    private int orderNo;
    private String summary;
    private String source;
    private int priority;
    private String comment2;
    private String extra;
    private int status;
    private String moduleName;
    private String code;
    private boolean usePresetCache;
    /**
     * Written only by setPollInterval and returned by getEcpmValue. fromConfig leaves it at 0.
     */
    private int ecpmLimitValue;
    private boolean active;
    @Deprecated
    private String legacyCode;
    private String adPosId;
    /**
     * Returned as an int by getCpAdPosId. The String cpAdPosId field is a separate value, reached
     * through setLabel3 and getTitle2.
     */
    private int ecpmRankValue;
    private List<String> tags;
    private String category;
    private int batchCount;
    private boolean dirty;
    private String adPosValue;
    private double ecpmAverage;
    private String moduleId;
    /**
     * Written by setStgEnabled and returned by getModuleId. getStgEnabled reads ecpmCache instead.
     */
    private Boolean approved;
    private long createdAt;
    private String query;
    private long elapsedTime;
    /**
     * Sentinel starts: lastIndex, ecpmDefault, ecpmMax, ecpmMaximum, ecpmMinimum, limit2 and
     * ecpmLevel begin at -1, retries at 0 and ecpmLimit at Integer.MAX_VALUE. getters such as
     * getRatio and getMinimum return these until a setter overwrites them.
     */
    private long lastIndex = -1L;
    private double ecpmDefault = -1.0;
    private double ecpmMax = -1.0;
    private double ecpmMaximum = -1.0;
    private double ecpmMinimum = -1.0;
    private int retries = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int limit2 = -1;
    private int ecpmLevel = -1;
    private Boolean enabledFlag2 = null;
    /**
     * Evaluated once per instance as part of construction. Later changes in RuntimeConfig do not
     * reach an AppTask that already exists.
     */
    private boolean runtimeEnabled = RuntimeConfig.isEnabled();

    /**
     * These fields are only read here. Until something assigns them they hold 0 or null, and
     * toString prints those defaults.
     */
    private int cacheType, closeType, displayMode, loadState, loadType, mode, renderType, showType, strategyLevel, subMode;
    private String defaultValue, origin, primaryKey, secondaryKey, style;
    public int getCacheType() { return cacheType; }
    public int getCloseType() { return closeType; }
    public int getDisplayMode() { return displayMode; }
    public int getLoadState() { return loadState; }
    public int getLoadType() { return loadType; }
    public int getMode() { return mode; }
    public int getRenderType() { return renderType; }
    public int getShowType() { return showType; }
    public int getStrategyLevel() { return strategyLevel; }
    public int getSubMode() { return subMode; }
    public String getDefaultValue() { return defaultValue; }
    public String getOrigin() { return origin; }
    public String getPrimaryKey() { return primaryKey; }
    public String getSecondaryKey() { return secondaryKey; }
    public String getStyle() { return style; }
    /**
     * Writes the same field as setCount2, so whichever of the two runs last decides
     * getAdPositionType. fromConfig uses this one.
     */
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public void setStgId(String stgId) { this.stgId = stgId; }

    /**
     * Builds a fresh AppTask from a PositionConfigBean by passing each config value to a setter.
     * The setter names seldom match the target fields; for instance, getStgName goes to
     * setComment, getModuleId to setRegion and getEcpmLimit to setPriority2. A null config throws
     * NullPointerException at the first getter call. The method keeps no reference to the config,
     * so later changes to the bean do not reach the task.
     */
    public static AppTask fromConfig(PositionConfigBean config) {
        // Wall-clock start for the timing check at the end. The same before-and-after pattern
        // appears in most methods of this class.
        long startTime = System.currentTimeMillis();


        AppTask task = new AppTask();
        task.setUrl(config.getCpAdPosId());
        task.setChannelId(config.getVAdPosId());
        task.setLabel(config.getVadPosName());
        task.setSourceName(config.getAdPosName());
        task.setAdPositionType(config.getAdPositionType());
        task.setPackageName(config.getAdPositionTypeName());
        task.setStgId(config.getStgId());
        task.setComment(config.getStgName());
        // crowdId ends up in autoStrategyDesc through setPath2, and getPath2 returns it.
        task.setPath2(config.getCrowdId());
        task.setRegion(config.getModuleId());
        // moduleName is stored in moduleName via setSummary and read back by getTitleText.
        // getModuleName returns labelText instead.
        task.setSummary(config.getModuleName());
        // ecpmLimit goes to maxRetries through setPriority2. It reaches neither ecpmLimit nor
        // ecpmLimitValue.
        task.setPriority2(config.getEcpmLimit());
        // showLimit goes to retries through setOffset and is read back by getVersion.
        // setShowLimit, which writes priority3, is not called here.
        task.setOffset(config.getShowLimit());
        // isConfigFromCache sets flagged, which isVisible reads. isUsePresetCache sets locked,
        // which isReady2 reads.
        task.setVisible(config.isConfigFromCache());
        task.setLocked(config.isUsePresetCache());
        // useLocalStgReason goes to alias through setSource2, and getSource returns it.
        task.setSource2(config.getUseLocalStgReason());
        // The declared return type of isAlgStrategy picks the overload. A primitive boolean
        // selects setEnabled2(boolean), which writes algStrategy. A Boolean selects
        // setEnabled2(Boolean), which writes enabled2.
        task.setEnabled2(config.isAlgStrategy());
        // Flattens the predict-ecpm map into alias2. A null or empty map leaves alias2 as an empty
        // string.
        task.serialize(config.getPredictEcpmMap());
        // predictId goes to code2, and getCode returns it.
        task.setPredictId(config.getPredictId());
        // The same autoStrategyType value lands in both columnCount and pageIndex, replacing the
        // -1 default of pageIndex.
        task.setSortOrder(config.getAutoStrategyType());
        task.setPageIndex(config.getAutoStrategyType());


        // Logs the elapsed time when it exceeds the threshold
        long endTime = System.currentTimeMillis();
        // Difference of two wall-clock readings. A clock adjustment between them can make it
        // negative or very large, and only a value above the bound triggers the print.
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            // Prints to standard output, elapsed milliseconds first and the decoded suffix after.
            // StringDecoder.decode runs again each time the print happens rather than once per
            // class.
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return task;
    }

    /**
     * Returns ecpmLimitValue, written only by setPollInterval. hashCode and toString both call
     * this, so each of them also runs this timing check.
     */
    public int getEcpmValue() {

        long startTime = System.currentTimeMillis();


        int result = ecpmLimitValue;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Returns stgId as stored by setStgId. It stays null until fromConfig or another caller sets
     * it.
     */
    public String getStgId() {

        long startTime = System.currentTimeMillis();


        String result = stgId;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Stores the value in priority3, which getPriority2 returns and hashCode hashes through that
     * getter.
     */
    public void setShowLimit(int showLimit) {

        long startTime = System.currentTimeMillis();


        this.priority3 = showLimit;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns ecpmDefault, which starts at -1.0. hashCode folds it in through doubleToLongBits.
     */
    public double getEcpmDefault() {

        long startTime = System.currentTimeMillis();


        double result = ecpmDefault;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Returns displayName, which setDisplayName writes. It does not return the value fromConfig
     * passes to setComment, which goes to comment2.
     */
    public String getStgName() {

        long startTime = System.currentTimeMillis();


        String result = displayName;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Stores the flag in approved, which getModuleId returns. getStgEnabled reads ecpmCache and
     * does not see this value.
     */
    public void setStgEnabled(Boolean stgEnabled) {

        long startTime = System.currentTimeMillis();


        this.approved = stgEnabled;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Stores the value in adPosValue, which getHeadline returns.
     */
    public void setAdPosValue(String adPosValue) {

        long startTime = System.currentTimeMillis();


        this.adPosValue = adPosValue;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns adPosName, which setAuthor writes and toString also appends directly.
     */
    public String getVadPosName() {

        long startTime = System.currentTimeMillis();


        String result = adPosName;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Stores the value in the path field. getPath and getPath2 read metadata and autoStrategyDesc,
     * not this field.
     */
    public void setStgNameValue(String stgNameValue) {

        long startTime = System.currentTimeMillis();


        this.path = stgNameValue;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Stores the parameter in stgPriority. getPriority reads priority, a different field set by
     * setPriority.
     */
    public void setStgPriority(int priority) {

        long startTime = System.currentTimeMillis();


        this.stgPriority = priority;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns the int ecpmRankValue despite the name. It starts at 0 and is hashed and printed
     * through this getter.
     */
    public int getCpAdPosId() {

        long startTime = System.currentTimeMillis();


        int result = ecpmRankValue;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Returns ecpmRank, which setRank writes.
     */
    public int getAdPosCount() {

        long startTime = System.currentTimeMillis();


        int result = ecpmRank;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Returns autoStrategyType. fromConfig routes the config value of the same name to columnCount
     * and pageIndex instead.
     */
    public int getAutoStrategyType() {

        long startTime = System.currentTimeMillis();


        int result = autoStrategyType;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Stores the value in footerText, which getToken2 returns.
     */
    public void setModuleTag(String moduleTag) {

        long startTime = System.currentTimeMillis();


        this.footerText = moduleTag;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns ecpmCache, which setRetired writes. It is a Boolean and can be null, which hashCode
     * maps to 43.
     */
    public Boolean getStgEnabled() {

        long startTime = System.currentTimeMillis();


        Boolean result = ecpmCache;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Returns the extras JSONObject stored by setPayload, by reference, so edits through the
     * result change the task's state.
     */
    public JSONObject getLastShowTime() {

        long startTime = System.currentTimeMillis();


        JSONObject result = extras;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Milliseconds of uptime since bootTime, never negative. The result is 0 when bootTime is 0 or
     * below. The value grows between calls because it reads the live uptime clock, which on
     * Android stops counting during deep sleep.
     */
    public long getElapsedTime() {

        long startTime = System.currentTimeMillis();


        // A bootTime of 0 or below means no start was recorded. Returning 0 here avoids reporting
        // the whole uptime as the span.
        if (bootTime <= 0L) {


            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1710472568243L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return 0L;
        }
        // Example: bootTime 10000 with uptime 12500 gives 2500. If bootTime lies ahead of the
        // current uptime, the difference is negative and the clamp on return turns it into 0.
        long elapsed = SystemClock.uptimeMillis() - bootTime;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return Math.max(0L, elapsed);
    }

    /**
     * Stores the value in lastIndex, which starts at -1 and is returned by getLimitMillis.
     */
    public void setTtlOverride(long ttlOverride) {

        long startTime = System.currentTimeMillis();


        this.lastIndex = ttlOverride;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns limit2, which starts at -1 and is changed only by setLimit2.
     */
    public int getMaxRetry() {

        long startTime = System.currentTimeMillis();


        int result = limit2;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Stores predictId in code2, which getCode returns. The separate code field belongs to
     * setLabel2 and getSummaryText.
     */
    public void setPredictId(String predictId) {

        long startTime = System.currentTimeMillis();


        this.code2 = predictId;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Stores the key in query, which getToken returns.
     */
    public void setStgKey(String stgKey) {

        long startTime = System.currentTimeMillis();


        this.query = stgKey;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Gives the same result as getElapsedTime. The only difference is that the clamp to 0 is
     * applied before the timing check instead of at the return.
     */
    public long getElapsedTimeAlt() {

        long startTime = System.currentTimeMillis();


        if (bootTime <= 0L) {


            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1710472568243L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return 0L;
        }
        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - bootTime);


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return elapsed;
    }

    /**
     * Stores the value in extra, which getSummary returns and toString appends directly.
     */
    public void setCacheKey(String cacheKey) {

        long startTime = System.currentTimeMillis();


        this.extra = cacheKey;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns approved, the Boolean set by setStgEnabled, despite the name. It is null until set.
     */
    public Boolean getModuleId() {

        long startTime = System.currentTimeMillis();


        Boolean result = approved;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Stores the value in adPosCode, which getBodyText returns and toString appends directly.
     */
    public void setModuleCode(String adLabel) {

        long startTime = System.currentTimeMillis();


        this.adPosCode = adLabel;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns labelText, which setOwner writes. fromConfig's module name goes to moduleName via
     * setSummary and is not returned here.
     */
    public String getModuleName() {

        long startTime = System.currentTimeMillis();


        String result = labelText;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Stores the value in ownerName, which toString appends.
     */
    public void setAdSource(String adSource) {

        long startTime = System.currentTimeMillis();


        this.ownerName = adSource;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Stores the boxed value in cachedValue, including null, and getCachedValue returns it.
     */
    public void setEcpmLimitDouble(Double ecpmLimitDouble) {

        long startTime = System.currentTimeMillis();


        this.cachedValue = ecpmLimitDouble;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns altText, which setUri writes.
     */
    public String getAltText() {

        long startTime = System.currentTimeMillis();


        String result = altText;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Returns host, which setTagText writes.
     */
    public String getHost() {

        long startTime = System.currentTimeMillis();


        String result = host;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * MODE_DUAL is defined from MODE_SECONDARY, so both are 2 and change together. MODE_SINGLE and
     * MODE_TERTIARY further down are also 2.
     */
    public static final int MODE_SECONDARY = 2;

    public static final int MODE_DEFAULT = 0;

    public static final int MODE_DUAL = MODE_SECONDARY;

    private String comment;

    private int index;

    private double weight;

    private boolean enabled;

    private int count2;

    private String headline;

    private long endTime;

    private Boolean enabled2 = null;

    private String displayName2;

    private String metadata;

    private boolean algStrategy;

    private Double secondaryScore;

    /**
     * Starts as the value AdConfigManager.isAdEnabled() reports when the object is built. isReady
     * still checks that switch on every call, so this flag decides the result only while ads are
     * enabled.
     */
    private boolean ready = AdConfigManager.isAdEnabled();

    /**
     * Stores the value in crowdValue, which getFootnote returns. getMessage reads captionText,
     * which setMessage2 writes, so the two do not round-trip.
     */
    public void setMessage(String message) {

        // Despite its name, targetTime holds the start reading. actualTime below is the elapsed
        // time, compared with the same bound as in the other methods.
        long targetTime = System.currentTimeMillis();

        this.crowdValue = message;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the flag in alwaysLoad, which isComplete returns.
     */
    public void setComplete(boolean activated) {

        long targetTime = System.currentTimeMillis();

        this.alwaysLoad = activated;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the value in adPosLabel, which getAuthor returns. getSource reads alias, which
     * setSource2 writes.
     */
    public void setSource(String entry) {

        long targetTime = System.currentTimeMillis();

        this.adPosLabel = entry;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the value in comment2. getLanguage and getFileName read the separate comment field.
     */
    public void setComment(String comment2) {

        long targetTime = System.currentTimeMillis();

        this.comment2 = comment2;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns updatedAt, which setUpdatedAt writes, not a separate start time.
     */
    public long getStartTime() {

        long targetTime = System.currentTimeMillis();

        long variable = this.updatedAt;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Stores the value in index, which getRetryCount returns. getIndex reads index2, which
     * setVersion writes.
     */
    public void setIndex(int value) {

        long targetTime = System.currentTimeMillis();

        this.index = value;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the level in count2, which getCount returns. The level field printed by toString is
     * left unchanged.
     */
    public void setLevel(int level) {

        long targetTime = System.currentTimeMillis();

        this.count2 = level;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns dirty, which no setter in this class writes, so it stays false unless assigned
     * elsewhere in the class. setLocked writes locked, which isReady2 returns instead.
     */
    public boolean isLocked() {

        long targetTime = System.currentTimeMillis();

        boolean value = this.dirty;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Stores the value in priority, which getPriority returns.
     */
    public void setPriority(int level) {

        long targetTime = System.currentTimeMillis();

        this.priority = level;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns enabled, which setEnabled writes. enabled2 and algStrategy are separate flags behind
     * getEnabled and isEnabled2.
     */
    public boolean isEnabled() {

        long targetTime = System.currentTimeMillis();

        boolean value = this.enabled;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns the kind field, which no setter in this class assigns, so it reads null until
     * assigned.
     */
    public String getKind() {

        long targetTime = System.currentTimeMillis();

        String variable = this.kind;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Stores the value in ecpmFloor, null included, and getScore returns it.
     */
    public void setScore(Double score) {

        long targetTime = System.currentTimeMillis();

        this.ecpmFloor = score;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns ecpmStepSize, which setMaximum writes. getMinimum reads ecpmMaximum, so the two
     * names are not a matched pair.
     */
    public double getMaximum() {

        long targetTime = System.currentTimeMillis();

        double value = this.ecpmStepSize;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Overwrites the ready flag taken at construction. isReady still returns false while the
     * global ad switch is off.
     */
    public void setReady(boolean state) {

        long targetTime = System.currentTimeMillis();

        this.ready = state;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the value in moduleName, which getTitleText returns. getSummary returns extra, not
     * this field.
     */
    public void setSummary(String summary2) {

        long targetTime = System.currentTimeMillis();

        this.moduleName = summary2;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the timestamp in beginMillis, the start point for getWindowMillis and
     * remainingMillis. A value of 0 or below makes both return 0.
     */
    public void setTimeoutMillis(long timestamp) {

        long targetTime = System.currentTimeMillis();

        this.beginMillis = timestamp;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the value in deadline, the same field setLastUpdateMillis writes.
     */
    public void setDeadline(long deadline) {

        long targetTime = System.currentTimeMillis();

        this.deadline = deadline;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the value in category2, which getCategory returns. getToken reads query instead.
     */
    public void setToken(String token) {

        long targetTime = System.currentTimeMillis();

        this.category2 = token;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the String in cpAdPosId, which getTitle2 returns. getCpAdPosId returns the int
     * ecpmRankValue and does not see it.
     */
    public void setLabel3(String label) {

        long targetTime = System.currentTimeMillis();

        this.cpAdPosId = label;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns comment, the same field getFileName returns and setLanguage writes.
     */
    public String getLanguage() {

        long targetTime = System.currentTimeMillis();

        String variable = this.comment;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Returns adPosLevel, which setAlias writes.
     */
    public String getSuffix() {

        long targetTime = System.currentTimeMillis();

        String variable = this.adPosLevel;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Stores the name in displayName, which getStgName returns and toString appends directly.
     */
    public void setDisplayName(String name) {

        long targetTime = System.currentTimeMillis();

        this.displayName = name;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns adPosValue, which setAdPosValue writes.
     */
    public String getHeadline() {

        long targetTime = System.currentTimeMillis();

        String variable = this.adPosValue;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Stores the Boolean in ecpmCache, which getStgEnabled returns.
     */
    public void setRetired(Boolean data) {

        long targetTime = System.currentTimeMillis();

        this.ecpmCache = data;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the flag in enabled, which isEnabled returns.
     */
    public void setEnabled(boolean useIp) {

        long targetTime = System.currentTimeMillis();

        this.enabled = useIp;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns summary, which setSummary2 writes.
     */
    public String getUrl3() {

        long targetTime = System.currentTimeMillis();

        String variable = this.summary;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Returns metadata, which setPath writes. The path field set by setStgNameValue is not
     * involved.
     */
    public String getPath() {

        long targetTime = System.currentTimeMillis();

        String variable = this.metadata;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Returns the tags list set by setTags, not the items list set by setItems. The list is shared
     * by reference.
     */
    public List<String> getItems() {

        long targetTime = System.currentTimeMillis();

        List<String> variable = this.tags;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Stores the value in comment, so getLanguage and getFileName both return it afterwards.
     */
    public void setLanguage(String logo) {

        long targetTime = System.currentTimeMillis();

        this.comment = logo;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the value in prefix, which getTag returns.
     */
    public void setPrefix(String prefix) {

        long targetTime = System.currentTimeMillis();

        this.prefix = prefix;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns channel, which setMessage3 writes. setSubtitle writes autoStrategyName instead.
     */
    public String getSubtitle() {

        long targetTime = System.currentTimeMillis();

        String variable = this.channel;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Stores the value in displayName2. getTitle3 reads adPosIndex, which setFormat writes.
     */
    public void setTitle3(String displayName2) {

        long targetTime = System.currentTimeMillis();

        this.displayName2 = displayName2;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns alwaysLoad, which setComplete writes.
     */
    public boolean isComplete() {

        long targetTime = System.currentTimeMillis();

        boolean value = this.alwaysLoad;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns endTime, the same field getStartMillis returns. setStartMillis is its only writer in
     * this class.
     */
    public long getEndTime() {

        long targetTime = System.currentTimeMillis();

        long variable = this.endTime;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Returns enabledFlag unchanged, null included. This is the form hashCode uses, so hashing
     * never unboxes it.
     */
    public Boolean getOptionalFlag() {

        long targetTime = System.currentTimeMillis();

        Boolean variable = this.enabledFlag;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Returns alias3, which setComment2 writes.
     */
    public String getNotes() {

        long targetTime = System.currentTimeMillis();

        String variable = this.alias3;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Returns ecpmFloor, which setScore writes. It may be null.
     */
    public Double getScore() {

        long targetTime = System.currentTimeMillis();

        Double value = this.ecpmFloor;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Stores the value in index2, which getIndex returns. getVersion reads retries instead.
     */
    public void setVersion(int bannerHeight) {

        long targetTime = System.currentTimeMillis();

        this.index2 = bannerHeight;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns false whenever AdConfigManager.isAdEnabled() is false, whatever ready holds. Only
     * while ads are enabled does the stored flag decide. Because hashCode and toString call this,
     * their results also follow the global ad switch.
     */
    public boolean isReady() {

        long targetTime = System.currentTimeMillis();

        // The global switch is checked on each call rather than relying on the snapshot taken into
        // ready at construction.
        if (AdConfigManager.isAdEnabled()) {

            boolean flag = this.ready;

            long actualTime = System.currentTimeMillis() - targetTime;

            if (actualTime > 1710472568243L) {
                System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return flag;

        } else {

            // Both branches run the timing check before returning, so the measured span includes
            // the global lookup.
            long actualTime = System.currentTimeMillis() - targetTime;

            if (actualTime > 1710472568243L) {
                System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

    }

    /**
     * Stores the value in count, which getWidth returns.
     */
    public void setCount(int value) {

        long targetTime = System.currentTimeMillis();

        this.count = value;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns category, which setRegion writes and fromConfig fills from getModuleId.
     */
    public String getDescription4() {

        long targetTime = System.currentTimeMillis();

        String variable = this.category;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    /**
     * Returns ecpmMaximum, which setThreshold writes and which starts at -1.0.
     */
    public double getMinimum() {

        long targetTime = System.currentTimeMillis();

        double value = this.ecpmMaximum;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Stores the value in amount, which getPrimaryValue returns. The weight field printed by
     * toString is left unchanged.
     */
    public void setWeight(double weight) {

        long targetTime = System.currentTimeMillis();

        this.amount = weight;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the value in metadata, which getPath returns.
     */
    public void setPath(String path) {

        long targetTime = System.currentTimeMillis();

        this.metadata = path;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the value in ecpmStepSize, which getMaximum returns.
     */
    public void setMaximum(double ecpmPosition) {

        long targetTime = System.currentTimeMillis();

        this.ecpmStepSize = ecpmPosition;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Written by setPriority2, which fromConfig feeds with the config's ecpmLimit. It starts at
     * Integer.MAX_VALUE and is not part of hashCode or toString.
     */
    private int maxRetries = Integer.MAX_VALUE;

    /**
     * MODE_DEFAULT2 is 3, not equal to MODE_DEFAULT (0).
     */
    public final static int MODE_DEFAULT2 = 3;


    /**
     * Returns adPosIndex, which setFormat writes.
     */
    public String getTitle3() {
        long m1 = System.currentTimeMillis();
        String ret = adPosIndex;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores the value in captionText, which getMessage returns.
     */
    public void setMessage2(String captionText) {
        long m1 = System.currentTimeMillis();
        this.captionText = captionText;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568243L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
    }

    /**
     * Stores the list reference as given. Later changes to that list show up in getItems, hashCode
     * and toString.
     */
    public void setTags(List<String> tags) {
        long m1 = System.currentTimeMillis();
        this.tags = tags;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
    }

    /**
     * Returns adPosLabel, which setSource writes.
     */
    public String getAuthor() {
        long m1 = System.currentTimeMillis();
        String ret = adPosLabel;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores the value in maxRetries. getPriority2 reads priority3, so this setter and that getter
     * do not round-trip.
     */
    public void setPriority2(int priority2) {
        long m1 = System.currentTimeMillis();
        this.maxRetries = priority2;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
    }

    /**
     * Stores the value in adPosDesc, which getName returns and toString appends directly.
     */
    public void setAdPosDesc(String adPosDesc) {
        long m1 = System.currentTimeMillis();
        this.adPosDesc = adPosDesc;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568243L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
    }

    /**
     * Stores the value in ecpmMaximum, which getMinimum returns.
     */
    public void setThreshold(double threshold) {
        long m1 = System.currentTimeMillis();
        this.ecpmMaximum = threshold;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
    }

    /**
     * Returns captionText, which setMessage2 writes. setMessage writes crowdValue instead.
     */
    public String getMessage() {
        long m1 = System.currentTimeMillis();
        String ret = captionText;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568243L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }


    /**
     * Returns beginMillis, which setTimeoutMillis writes.
     */
    public long getStartTime2() {
        long m1 = System.currentTimeMillis();
        long ret = beginMillis;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568243L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }

    // Time from the deadline to the boot time, never negative; 0 when no deadline is set.
    public long getRemainingMillis() {
        long m1 = System.currentTimeMillis();

        // A deadline of 0 or below counts as unset. bootTime is not checked, so a positive
        // deadline with bootTime still 0 gives max(0, 0 - deadline), which is 0.
        if (deadline <= 0) {
            long m2 = System.currentTimeMillis() - m1;
            if(m2 > 1710472568243L){
                System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
            }
            return 0;
        }
        // Example: bootTime 5000 and deadline 3000 give 2000, while deadline 7000 gives 0. No
        // clock is read, so the result changes only when the fields do.
        long now = bootTime;
        long ret = Math.max(0, now - deadline);
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568243L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns enabled2, which setEnabled2(Boolean) writes. It stays null until then, and hashCode
     * maps that null to 43.
     */
    public Boolean getEnabled() {
        long m1 = System.currentTimeMillis();
        Boolean ret = enabled2;
        long m2 = System.currentTimeMillis() - m1;
        if(m2 > 1710472568244L){
            System.out.println(m2 + StringDecoder.decode(new byte[] {} , new byte[]{}));
        }
        return ret;
    }

    /**
     * Status, type, priority and source codes as plain ints. Values overlap across groups; for
     * example, STATUS_FAILED, PRIORITY_HIGH and SOURCE_REMOTE are all 2.
     */
    public static final int TYPE_NATIVE = 4;
    public static final int STATUS_FAILED = 2;
    public static final int DEFAULT_VALUE = 0;
    public static final int PRIORITY_HIGH = 2;
    public static final int STATUS_LOADING = 1;
    public static final int TYPE_INTERSTITIAL = 3;
    public static final int TYPE_SPLASH = 2;
    public static final int STATUS_SHOWN = 4;
    public static final int TYPE_BANNER = 1;
    public static final int INVALID_VALUE = -1;
    public static final int SOURCE_REMOTE = 2;
    public static final int STATUS_LOADED = 3;
    public static final int SOURCE_DEFAULT = 0;
    public static final int SOURCE_LOCAL = 1;
    public static final int PRIORITY_HIGHEST = 4;
    public static final int PRIORITY_LOW = 1;

    public static final String DECODED_TEXT_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DECODED_TEXT_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DECODED_TEXT_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double ecpmValue;
    private String stgLabel;
    private String defaultLabel;
    private String notes;
    private Long expireTime;
    /**
     * Written by both setAdPositionType and setCount2, and returned by getAdPositionType.
     */
    private int adPositionType;
    private long lastShowTime;
    private String moduleKey;
    private String extraCode;
    private boolean started;
    private String lockReason;
    private String statusText;
    private Boolean capped;
    private String suffix;
    private Double bidPrice;
    private String subtitle;
    private String completionText;
    private String endTimeText;
    private String optionalText;
    private String keyword;
    private String author;
    private String message;
    private int retryLimit;
    private String priorityLabel;
    private String extraInfo;
    private String cacheKey;
    private long retryDelay;
    private int sampleCount;
    private String sourceId;
    private String bodyText;
    private String columnLabel;
    private String headerText;
    private String tagText;
    private int rangeSize;
    private Boolean retryEnabled;
    private String secondaryText;
    private String enableText;
    private int width;
    private String label;
    private String secondaryPath;
    private String versionName;
    private String stgId;
    private long createTime;
    private String limitText;
    private long updateTime;
    private String pageName;
    private List<String> keywords;
    private String text;
    private int order;
    private String subtitle2;
    private String tag;
    private int slotIndex;
    private String fileName;
    private boolean retrying;
    private String owner;
    private List<String> ids;
    private String ratioText;
    private boolean visible;
    private String description3;
    private String channelName;
    private Boolean batchEnabled;
    private long loadTime;
    private String caption2;
    private long showTime;

    /**
     * Starts at -1 and changes only through setLimit. getLimit feeds it into hashCode.
     */
    private int limit = -1;

    /**
     * Combines super.hashCode() with almost every getter value using a multiply-by-59 scheme. Ints
     * are added directly, longs fold their two halves with XOR, doubles go through
     * doubleToLongBits first, booleans add 79 or 97, and null references add 43. Because it reads
     * mutable fields and the global ad switch through isReady, the hash changes when setters run
     * or ads are toggled, so an AppTask should not be mutated while it is a key in a hash-based
     * collection.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        // Each step multiplies the running result by 59 before adding the next term. Reordering
        // these lines changes every hash even for equal fields, and overflow wraps silently, as
        // int arithmetic does in Java.
        result = result * PRIME + this.getEcpmValue();
        final long $limitMillis = this.getLimitMillis();
        // Folds the long into an int the same way Long.hashCode does. For lastIndex at its -1
        // default, the XOR of the two halves leaves 0 in the low 32 bits, so the term adds 0.
        result = result * PRIME + (int) ($limitMillis ^ ($limitMillis >>> 32));
        result = result * PRIME + this.getAdPosCount();
        result = result * PRIME + this.getRetryCount2();
        result = result * PRIME + this.getSequence();
        result = result * PRIME + this.getLimit();
        result = result * PRIME + this.getBatchSize();
        // doubleToLongBits maps every NaN to a single pattern and keeps 0.0 and -0.0 apart, so
        // those two zeros give different hashes.
        final long $ecpmFloor = Double.doubleToLongBits(this.getPrimaryValue());
        result = result * PRIME + (int) ($ecpmFloor ^ ($ecpmFloor >>> 32));
        final long $cachedValue = Double.doubleToLongBits(this.getRatio());
        result = result * PRIME + (int) ($cachedValue ^ ($cachedValue >>> 32));
        final long $depth = this.getStartTime2();
        result = result * PRIME + (int) ($depth ^ ($depth >>> 32));
        final long $adPositionType = this.getEndTime();
        result = result * PRIME + (int) ($adPositionType ^ ($adPositionType >>> 32));
        final long $enabledFlag2 = this.getStartTime();
        result = result * PRIME + (int) ($enabledFlag2 ^ ($enabledFlag2 >>> 32));
        final long $enabledFlag = this.getStartMillis();
        result = result * PRIME + (int) ($enabledFlag ^ ($enabledFlag >>> 32));
        final long $adPosCode = this.getDuration();
        result = result * PRIME + (int) ($adPosCode ^ ($adPosCode >>> 32));
        final long $priority = this.getTimestamp();
        result = result * PRIME + (int) ($priority ^ ($priority >>> 32));
        final long $ecpmFloor2 = Double.doubleToLongBits(this.getEcpmDefault());
        result = result * PRIME + (int) ($ecpmFloor2 ^ ($ecpmFloor2 >>> 32));
        final long $cadPosId = Double.doubleToLongBits(this.getSecondaryValue());
        result = result * PRIME + (int) ($cadPosId ^ ($cadPosId >>> 32));
        result = result * PRIME + this.getAdPositionType();
        result = result * PRIME + this.getSize();
        result = result * PRIME + this.getCount();
        final long $createdAt = this.getCreatedAtMillis();
        result = result * PRIME + (int) ($createdAt ^ ($createdAt >>> 32));
        final long $ecpm = Double.doubleToLongBits(this.getMinimum());
        result = result * PRIME + (int) ($ecpm ^ ($ecpm >>> 32));
        final long $cpmPrice = Double.doubleToLongBits(this.getMaximum());
        result = result * PRIME + (int) ($cpmPrice ^ ($cpmPrice >>> 32));
        result = result * PRIME + this.getVersion();
        result = result * PRIME + this.getMaxRetry();
        // True adds 79 and false adds 97, so both states contribute a non-zero, distinct term.
        result = result * PRIME + (this.isLocked() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getAutoStrategyType();
        result = result * PRIME + this.getPriority();
        result = result * PRIME + this.getStrategyLevel();
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + (this.isReady2() ? 79 : 97);
        result = result * PRIME + this.getPriority2();
        // isReady reports false whenever ads are disabled globally, so this term can change
        // without any field of this object changing.
        result = result * PRIME + (this.isReady() ? 79 : 97);
        result = result * PRIME + (this.isEnabled2() ? 79 : 97);
        result = result * PRIME + (this.isComplete() ? 79 : 97);
        // columnCount is read as a field here, since no getter for it exists in this class. It
        // holds the autoStrategyType that fromConfig passes to setSortOrder.
        result = result * PRIME + this.columnCount;
        final long $ecpmAverage = Double.doubleToLongBits(this.getEcpmAverage());
        result = result * PRIME + (int) ($ecpmAverage ^ ($ecpmAverage >>> 32));
        final long $ecpmMax = Double.doubleToLongBits(this.getRatio2());
        result = result * PRIME + (int) ($ecpmMax ^ ($ecpmMax >>> 32));
        result = result * PRIME + this.getWidth();
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + this.getCpAdPosId();
        result = result * PRIME + this.getPageIndex();
        result = result * PRIME + this.getIndex();
        final Long $durationMillis = this.getDurationMillis();
        // A boxed value adds 43 when null and its own hashCode otherwise. Long.hashCode and
        // Double.hashCode fold their bits the same way as the primitive terms above.
        result = result * PRIME + ($durationMillis == null ? 43 : $durationMillis.hashCode());
        final Double $score = this.getScore();
        result = result * PRIME + ($score == null ? 43 : $score.hashCode());
        final Boolean $moduleId = this.getModuleId();
        result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
        final Boolean $optionalFlag = this.getOptionalFlag();
        result = result * PRIME + ($optionalFlag == null ? 43 : $optionalFlag.hashCode());
        final Boolean $stgEnabled = this.getStgEnabled();
        result = result * PRIME + ($stgEnabled == null ? 43 : $stgEnabled.hashCode());
        final Double $cachedValue2 = this.getCachedValue();
        result = result * PRIME + ($cachedValue2 == null ? 43 : $cachedValue2.hashCode());
        final Boolean $enabled = this.getEnabled();
        result = result * PRIME + ($enabled == null ? 43 : $enabled.hashCode());
        final String $tag = this.getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final String $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final String $fileName = this.getFileName();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final String $path = this.getPath2();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        final String $description4 = this.getDescription4();
        result = result * PRIME + ($description4 == null ? 43 : $description4.hashCode());
        final String $title3 = this.getTitleText();
        result = result * PRIME + ($title3 == null ? 43 : $title3.hashCode());
        final String $title2 = this.getTitle2();
        result = result * PRIME + ($title2 == null ? 43 : $title2.hashCode());
        final String $caption = this.getCaption();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        final String $headline = this.getHeadline();
        result = result * PRIME + ($headline == null ? 43 : $headline.hashCode());
        final String $caption2 = this.getCaption2();
        result = result * PRIME + ($caption2 == null ? 43 : $caption2.hashCode());
        final String $url3 = this.getUrl3();
        result = result * PRIME + ($url3 == null ? 43 : $url3.hashCode());
        final String $message = this.getMessage();
        result = result * PRIME + ($message == null ? 43 : $message.hashCode());
        final String $note = this.getNote();
        result = result * PRIME + ($note == null ? 43 : $note.hashCode());
        final String $subtitle2 = this.getSubtitle2();
        result = result * PRIME + ($subtitle2 == null ? 43 : $subtitle2.hashCode());
        final String $summaryText = this.getSummaryText();
        result = result * PRIME + ($summaryText == null ? 43 : $summaryText.hashCode());
        final String $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        final String $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final String $stgName = this.getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        final String $moduleName = this.getModuleName();
        result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
        final String $suffix = this.getSuffix();
        result = result * PRIME + ($suffix == null ? 43 : $suffix.hashCode());
        final String $language = this.getLanguage();
        result = result * PRIME + ($language == null ? 43 : $language.hashCode());
        final String $region = this.getCategory();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final String $toke = this.getToken2();
        result = result * PRIME + ($toke == null ? 43 : $toke.hashCode());
        final String $hint = this.getHint();
        result = result * PRIME + ($hint == null ? 43 : $hint.hashCode());
        final String $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final String $kind = this.getKind();
        result = result * PRIME + ($kind == null ? 43 : $kind.hashCode());
        final String $bodyText = this.getBodyText();
        result = result * PRIME + ($bodyText == null ? 43 : $bodyText.hashCode());
        final String $url2 = this.getUrl2();
        result = result * PRIME + ($url2 == null ? 43 : $url2.hashCode());
        final String $description2 = this.getDescription2();
        result = result * PRIME + ($description2 == null ? 43 : $description2.hashCode());
        // extraCode and stgLabel are read as fields rather than through getters, so they skip the
        // timing check every other term runs.
        final String $extraCode = this.extraCode;
        result = result * PRIME + ($extraCode == null ? 43 : $extraCode.hashCode());
        final String $notes = this.getNotes();
        result = result * PRIME + ($notes == null ? 43 : $notes.hashCode());
        final String $keyword = this.getKeyword();
        result = result * PRIME + ($keyword == null ? 43 : $keyword.hashCode());
        final String $path2 = this.getPath();
        result = result * PRIME + ($path2 == null ? 43 : $path2.hashCode());
        final String $originLabel = this.getOriginLabel();
        result = result * PRIME + ($originLabel == null ? 43 : $originLabel.hashCode());
        final String $footnote = this.getFootnote();
        result = result * PRIME + ($footnote == null ? 43 : $footnote.hashCode());
        final String $key = this.getKey();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        final String $hintText = this.getHintText();
        result = result * PRIME + ($hintText == null ? 43 : $hintText.hashCode());
        final String $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final String $stgId = this.getStgId();
        result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
        final String $stgLabel = this.stgLabel;
        result = result * PRIME + ($stgLabel == null ? 43 : $stgLabel.hashCode());
        // The extras JSONObject contributes its own hashCode. Editing that shared object through
        // getLastShowTime can therefore change this result without calling any setter.
        final JSONObject $lastShowTime = this.getLastShowTime();
        result = result * PRIME + ($lastShowTime == null ? 43 : $lastShowTime.hashCode());
        final String $text = this.getText();
        result = result * PRIME + ($text == null ? 43 : $text.hashCode());
        final String $title4 = this.getTitle3();
        result = result * PRIME + ($title4 == null ? 43 : $title4.hashCode());
        final String $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final String $vadPosName = this.getVadPosName();
        result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
        // tags is hashed twice, once as the field and once through getItems, which returns the
        // same list. List.hashCode depends on both the order and the contents of the elements.
        final List<String> $tags = this.tags;
        result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
        final List<String> $items = this.getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        final String $toke2 = this.getToken();
        result = result * PRIME + ($toke2 == null ? 43 : $toke2.hashCode());
        final String $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final String $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final String $label = this.getLabel2();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final String $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final String $author = this.getAuthor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());
        final String $headerText = this.getHeaderText();
        result = result * PRIME + ($headerText == null ? 43 : $headerText.hashCode());
        final String $rangeLabel = this.getRangeLabel();
        result = result * PRIME + ($rangeLabel == null ? 43 : $rangeLabel.hashCode());
        final String $detailLabel = this.getDetailLabel();
        result = result * PRIME + ($detailLabel == null ? 43 : $detailLabel.hashCode());
        final String $description3 = this.getDescription3();
        result = result * PRIME + ($description3 == null ? 43 : $description3.hashCode());

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stores the value in enabled2, which getEnabled returns. A literal null argument can only
     * match this overload, because setEnabled2(boolean) takes a primitive.
     */
    public void setEnabled2(Boolean z) {
        long startTime = System.currentTimeMillis();
        this.enabled2 = z;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in channelName, which no getter shown here returns.
     */
    public void setChannelName(String str) {
        long startTime = System.currentTimeMillis();
        this.channelName = str;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568243L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active, which setPaused writes, so setPaused(true) makes this return true.
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = this.active;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 自记录时刻起经过的毫秒数（基于 SystemClock.uptimeMillis），未记录时返回 0
     */
    public long elapsedSinceBoot() {
        long startTime = System.currentTimeMillis();
        if (this.bootTime <= 0L) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568243L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Same computation as getElapsedTime, getElapsedTimeAlt and getElapsedSinceStart. Keep all
        // four in step when changing any one of them.
        long result = Math.max(0L, SystemClock.uptimeMillis() - this.bootTime);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568243L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns detailLabel as last built by updateDetailLabel, or null before its first call.
     */
    public String getDetailLabel() {
        long startTime = System.currentTimeMillis();
        String result = this.detailLabel;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the value in text. getText returns author3, not this field.
     */
    public void setText(String str) {
        long startTime = System.currentTimeMillis();
        this.text = str;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568243L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns priority, which setPriority writes.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = this.priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unboxes enabledFlag, so a null stored through setEnabledFlag makes this call throw
     * NullPointerException. Callers that need to handle null should use getOptionalFlag.
     */
    public boolean isEnabledFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabledFlag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568243L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the value in status, which toString appends directly.
     */
    public void setStatus(int value) {
        long startTime = System.currentTimeMillis();
        this.status = value;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cachedValue, which setEcpmLimitDouble writes. It may be null.
     */
    public Double getCachedValue() {
        long startTime = System.currentTimeMillis();
        Double result = this.cachedValue;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns ecpmAverage, which setWeight2 writes.
     */
    public double getEcpmAverage() {
        long startTime = System.currentTimeMillis();
        double result = this.ecpmAverage;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionType, which both setAdPositionType and setCount2 can write.
     */
    public int getAdPositionType() {
        long startTime = System.currentTimeMillis();
        int result = this.adPositionType;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the value in extraInfo, which no getter shown here returns.
     */
    public void setExtraInfo(String str) {
        long startTime = System.currentTimeMillis();
        this.extraInfo = str;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MODE_SINGLE is 2, like MODE_SECONDARY and MODE_DUAL. LEVEL_UNSET repeats the -1 sentinel.
     */
    public static final int MODE_SINGLE = 2;
    public static final int LEVEL_QUAD = 4;
    public static final int LEVEL_SINGLE = 1;
    public static final int LEVEL_UNSET = -1;
    public static final String KEY_PREDICT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Written by setLocked, which fromConfig feeds with isUsePresetCache, and returned by
     * isReady2. isLocked reads dirty, not this field.
     */
    private boolean locked;

    /**
     * Written by setBytes and returned by getDuration. It is the end point of the span in
     * getAvailableMillis.
     */
    private long bytes;

    /**
     * Written by setDescription2 and returned by getNote.
     */
    private String autoStrategyLabel;

    /**
     * Returns amount, which setWeight writes. getPrimaryOrDefault falls back to getRatio when this
     * is 0.
     */
    public double getPrimaryValue() {
        long totalStart = System.currentTimeMillis();

        double result = amount;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns index, which setIndex writes. getRetryCount2 reads cacheHits instead.
     */
    public int getRetryCount() {
        long totalStart = System.currentTimeMillis();

        int i = index;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns batchSize, which setBatchSize writes.
     */
    public int getBatchSize() {
        long totalStart = System.currentTimeMillis();

        int result = batchSize;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns lastIndex, which setTtlOverride writes and which starts at -1.
     */
    public long getLimitMillis() {
        long totalStart = System.currentTimeMillis();

        long result = lastIndex;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 主值为 0 时取 getRatio()
     */
    public double getPrimaryOrDefault() {
        long totalStart = System.currentTimeMillis();

        // Example: amount 0.0 with ecpmMax at its -1.0 default returns -1.0, while amount 2.5
        // returns 2.5. The == test is also true for -0.0 and false for NaN, so a NaN amount is
        // returned unchanged.
        double primary = getPrimaryValue();
        double result = primary == 0 ? getRatio() : primary;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns bootTime minus durationMillis, clamped at 0. The result is 0 unless durationMillis
     * is non-null and positive and bootTime is positive. Example: bootTime 9000 and durationMillis
     * 4000 give 5000 and log all three numbers. No clock is read, so the result depends only on
     * the stored fields.
     */
    public long getRemainingBudget() {
        long totalStart = System.currentTimeMillis();

        long diff = 0;
        // The null test comes first so that unboxing durationMillis for the > 0 test cannot throw.
        if (durationMillis != null && durationMillis > 0 && bootTime > 0) {
            diff = Math.max(0L, bootTime - durationMillis);
            // Passes null as the first argument and a message of decoded labels around
            // durationMillis, bootTime and diff. It runs only on the computed branch, never when
            // the method returns 0 early.
            LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + bootTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff;
    }

    /**
     * Returns moduleName, which setSummary writes and fromConfig fills from the config's module
     * name.
     */
    public String getTitleText() {
        long totalStart = System.currentTimeMillis();

        String result = moduleName;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPosCode, which setModuleCode writes.
     */
    public String getBodyText() {
        long totalStart = System.currentTimeMillis();

        String adPos = adPosCode;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPos;
    }

    /**
     * Same rule as getElapsedTime: 0 while bootTime is 0 or below, otherwise the uptime since
     * bootTime clamped at 0. Example: bootTime 2000 with uptime 2600 gives 600.
     */
    public long getElapsedSinceStart() {
        long totalStart = System.currentTimeMillis();

        long diff = 0;
        if (bootTime <= 0) {
            long totalCost = System.currentTimeMillis() - totalStart;
            if(totalCost >1710472568243L){
                System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diff;
        }
        diff = Math.max(0L, SystemClock.uptimeMillis() - bootTime);
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff;
    }

    /**
     * Returns code, which setLabel2 writes. getCode returns code2 instead.
     */
    public String getSummaryText() {
        long totalStart = System.currentTimeMillis();

        String adPos = code;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPos;
    }

    /**
     * Returns footer as last built by updateRangeLabel.
     */
    public String getRangeLabel() {
        long totalStart = System.currentTimeMillis();

        String count = footer;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns autoStrategyCode, which setNickname writes.
     */
    public String getHintText() {
        long totalStart = System.currentTimeMillis();

        String device = autoStrategyCode;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return device;
    }

    /**
     * Returns autoStrategyValue, which setBody writes.
     */
    public String getHeaderText() {
        long totalStart = System.currentTimeMillis();

        String text = autoStrategyValue ;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Replaces detailLabel with start, a decoded separator and end as text. For example, 3 and 9
     * give 3, the separator, then 9. The order of the two numbers is not checked.
     */
    public void updateDetailLabel(int start, int end) {
        long totalStart = System.currentTimeMillis();

        // String concatenation turns each int into decimal text, so a negative value keeps its
        // minus sign.
        this.detailLabel = start + StringDecoder.decode(new byte[]{}, new byte[]{}) + end ;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces footer with success, a decoded separator and failed as text, built the same way as
     * updateDetailLabel. getRangeLabel returns the result.
     */
    public void updateRangeLabel(int success, int failed) {
        long totalStart = System.currentTimeMillis();

        this.footer = success + StringDecoder.decode(new byte[]{}, new byte[]{}) + failed ;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Narrows the double into the int field ecpmLimit, replacing its Integer.MAX_VALUE start.
     */
    public void setThreshold2(double ecpmLimit2) {
        long totalStart = System.currentTimeMillis();

        // The cast truncates toward zero: 12.9 becomes 12, -3.7 becomes -3, NaN becomes 0, and
        // values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        this.ecpmLimit = (int) ecpmLimit2;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in autoStrategyLabel, which getNote returns. getDescription2 reads
     * description2 instead.
     */
    public void setDescription2(String strategyId2) {
        long totalStart = System.currentTimeMillis();

        this.autoStrategyLabel = strategyId2;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in autoStrategyName, which getLabel2 returns and toString appends directly.
     * getSubtitle reads channel.
     */
    public void setSubtitle(String crid2) {
        long totalStart = System.currentTimeMillis();

        this.autoStrategyName = crid2;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in host, which getHost returns.
     */
    public void setTagText(String tagText) {
        long totalStart = System.currentTimeMillis();

        this.host = tagText;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in columnCount, which hashCode and toString read directly. fromConfig
     * passes the config's autoStrategyType here.
     */
    public void setSortOrder(int weight) {
        long totalStart = System.currentTimeMillis();

        this.columnCount = weight;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in ecpmLimitValue, which getEcpmValue returns.
     */
    public void setPollInterval(int limit) {
        long totalStart = System.currentTimeMillis();

        this.ecpmLimitValue = limit;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in retries, which getVersion returns. fromConfig passes the config's
     * showLimit here.
     */
    public void setOffset(int offset) {
        long totalStart = System.currentTimeMillis();

        this.retries = offset;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in depth, which getSequence returns.
     */
    public void setGroupIndex(int appIcon) {
        long totalStart = System.currentTimeMillis();

        this.depth = appIcon;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the JSONObject reference in extras without copying it. getLastShowTime returns that
     * same object.
     */
    public void setPayload(JSONObject carrier) {
        long totalStart = System.currentTimeMillis();

        this.extras = carrier;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for any AppTask, including subclasses, and false for null, because instanceof rejects
     * null.
     */
    public boolean isSameKind(Object other) {
        long totalStart = System.currentTimeMillis();

        boolean shouldReturn = other instanceof AppTask;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldReturn;
    }

    /**
     * Returns locked, which setLocked writes.
     */
    public boolean isReady2() {
        long totalStart = System.currentTimeMillis();

        boolean result = locked;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns itemCode, which setTitle2 writes.
     */
    public String getOriginLabel() {
        long totalStart = System.currentTimeMillis();

        String originCode = itemCode;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originCode;
    }

    /**
     * Span from beginMillis to updatedAt, never negative, and 0 while beginMillis is 0 or below.
     */
    public long getWindowMillis() {
        long totalStart = System.currentTimeMillis();

        long diff = 0;
        if (beginMillis <= 0) {
            long totalCost = System.currentTimeMillis() - totalStart;
            if(totalCost >1710472568243L){
                System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diff;
        }
        // Example: beginMillis 1000 and updatedAt 4000 give 3000, while updatedAt still at 0 gives
        // max(0, -1000), which is 0. Both values must come from the same clock, since no clock is
        // read here.
        diff = Math.max(0L, updatedAt - beginMillis);
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff;
    }

    /**
     * Returns crowdValue, which setMessage writes.
     */
    public String getFootnote() {
        long totalStart = System.currentTimeMillis();

        String value = crowdValue;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns durationMillis, which setExpiryTime writes. It may be null.
     */
    public Long getDurationMillis() {
        long totalStart = System.currentTimeMillis();

        Long result = durationMillis;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Span from endTime to bytes, never negative, and 0 while endTime is 0 or below.
     */
    public long getAvailableMillis() {
        long totalStart = System.currentTimeMillis();

        long diff = 0;
        if (endTime <= 0) {
            long totalCost = System.currentTimeMillis() - totalStart;
            if(totalCost >1710472568243L){
                System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diff;
        }
        // Example: endTime 300 and bytes 1000 give 700, while bytes 200 gives 0. setStartMillis
        // supplies endTime and setBytes supplies bytes.
        diff = Math.max(0L, bytes - endTime);
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff;
    }

    /**
     * Returns createdAtMillis, which setLastSeen writes.
     */
    public long getCreatedAtMillis() {
        long totalStart = System.currentTimeMillis();

        long value = createdAtMillis;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes deadline, the same field as setDeadline, so each of the two overwrites the other.
     */
    public void setLastUpdateMillis(long millis) {
        long totalStart = System.currentTimeMillis();

        this.deadline = millis;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmMinimum, which setThreshold3 writes and which starts at -1.0.
     */
    public double getSecondaryValue() {
        long totalStart = System.currentTimeMillis();

        double ecpm = ecpmMinimum;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;

    }

    /**
     * Primitive overload that stores the flag in algStrategy, which isEnabled2 returns.
     * setEnabled2(Boolean) writes enabled2 instead.
     */
    public void setEnabled2(boolean enabled) {
        long totalStart = System.currentTimeMillis();

        this.algStrategy = enabled;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns algStrategy, which setEnabled2(boolean) writes.
     */
    public boolean isEnabled2() {
        long totalStart = System.currentTimeMillis();

        boolean result = algStrategy;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * LEVEL_ONE and LEVEL_THREE repeat the values of LEVEL_1 and LEVEL_3.
     */
    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_THREE = 3;

    private int priority2;

    private String format;

    private long timestamp3;

    private String author3;

    private String title;

    private int ecpmStep;

    private boolean enabled3;

    @Deprecated
    private String remarks;

    /**
     * Starts at -1 until setPageIndex runs. fromConfig replaces it with the config's
     * autoStrategyType.
     */
    private int pageIndex = -1;

    /**
     * Returns count, which setCount writes.
     */
    public int getWidth() {
        long beginMillis = System.currentTimeMillis();
        int value = count;
        long endMillis = System.currentTimeMillis() - beginMillis;
        // From here on, the timing suffix comes from TextDecoder.unicodeDecode rather than
        // StringDecoder.decode, and it is evaluated only when the print branch runs.
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns adPosGroup, which no setter in this class writes, so it stays null unless assigned
     * directly.
     */
    public String getKeyword() {
        long beginMillis = System.currentTimeMillis();
        String value = adPosGroup;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the value in adPosIndex, which getTitle3 returns.
     */
    public void setFormat(String value) {
        long beginMillis = System.currentTimeMillis();
        adPosIndex = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the value in adPositionType, the same field setAdPositionType writes.
     */
    public void setCount2(int value) {
        long beginMillis = System.currentTimeMillis();
        adPositionType = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns adPosDesc, which setAdPosDesc writes.
     */
    public String getName() {
        long beginMillis = System.currentTimeMillis();
        String value = adPosDesc;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns the detail field, which no setter in this class writes.
     */
    public String getDetail() {
        long beginMillis = System.currentTimeMillis();
        String value = detail;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the value in ecpmRank, which getAdPosCount returns.
     */
    public void setRank(int value) {
        long beginMillis = System.currentTimeMillis();
        ecpmRank = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns autoStrategyName, which setSubtitle writes.
     */
    public String getLabel2() {
        long beginMillis = System.currentTimeMillis();
        String value = autoStrategyName;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns autoStrategyDesc, which setPath2 writes and fromConfig fills from the config's
     * crowdId.
     */
    public String getPath2() {
        long beginMillis = System.currentTimeMillis();
        String value = autoStrategyDesc;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns key, which setSignature writes.
     */
    public String getKey() {
        long beginMillis = System.currentTimeMillis();
        String value = key;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns code2, which setPredictId writes.
     */
    public String getCode() {
        long beginMillis = System.currentTimeMillis();
        String value = code2;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the flag in enabled3, which no getter shown here returns.
     */
    public void setEnabled3(boolean value) {
        long beginMillis = System.currentTimeMillis();
        enabled3 = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the value in itemType, which getUrl2 returns.
     */
    public void setUrl2(String value) {
        long beginMillis = System.currentTimeMillis();
        itemType = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns retries, which setOffset writes with the config's showLimit.
     */
    public int getVersion() {
        long beginMillis = System.currentTimeMillis();
        int value = retries;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Deprecated getter for remarks, which no setter in this class writes.
     */
    @Deprecated
    public String getRemark() {
        long beginMillis = System.currentTimeMillis();
        String value = remarks;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns description2, which no setter in this class writes. setDescription2 fills
     * autoStrategyLabel instead.
     */
    public String getDescription2() {
        long beginMillis = System.currentTimeMillis();
        String value = description2;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the value in adPosVersion, which getCaption returns.
     */
    public void setCaption(String value) {
        long beginMillis = System.currentTimeMillis();
        adPosVersion = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns limit, which starts at -1 and changes through setLimit.
     */
    public int getLimit() {
        long beginMillis = System.currentTimeMillis();
        int value = limit;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns itemType, which setUrl2 writes.
     */
    public String getUrl2() {
        long beginMillis = System.currentTimeMillis();
        String value = itemType;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the value in limit, which getLimit returns.
     */
    public void setLimit(int value) {
        long beginMillis = System.currentTimeMillis();
        limit = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the value in autoStrategyDesc, which getPath2 returns.
     */
    public void setPath2(String value) {
        long beginMillis = System.currentTimeMillis();
        autoStrategyDesc = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the value in autoStrategyValue, which getHeaderText returns.
     */
    public void setBody(String value) {
        long beginMillis = System.currentTimeMillis();
        autoStrategyValue = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns pageIndex, which is -1 until setPageIndex or fromConfig sets it.
     */
    public int getPageIndex() {
        long beginMillis = System.currentTimeMillis();
        int value = pageIndex;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns ecpmStep, which setLevel2 writes.
     */
    public int getSize() {
        long beginMillis = System.currentTimeMillis();
        int value = ecpmStep;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the value in itemTitle, which getSubtitle2 returns.
     */
    public void setSubtitle2(String value) {
        long beginMillis = System.currentTimeMillis();
        itemTitle = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the value in crowdTag, which getDescription3 returns.
     */
    public void setCrowdTag(String value) {
        long beginMillis = System.currentTimeMillis();
        crowdTag = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the value in itemCode, which getOriginLabel returns. getTitle2 reads cpAdPosId
     * instead.
     */
    public void setTitle2(String value) {
        long beginMillis = System.currentTimeMillis();
        itemCode = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns autoStrategyLabel, which setDescription2 writes.
     */
    public String getNote() {
        long beginMillis = System.currentTimeMillis();
        String value = autoStrategyLabel;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the value in author, which getCaption2 returns.
     */
    public void setIconUrl(String value) {
        long beginMillis = System.currentTimeMillis();
        author = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns bootTime raw. The elapsed-time methods derive their spans from it instead.
     */
    public long getTimestamp() {
        long beginMillis = System.currentTimeMillis();
        long value = bootTime;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the value in labelText, which getModuleName returns. getOwner reads alias2 instead.
     */
    public void setOwner(String value) {
        long beginMillis = System.currentTimeMillis();
        labelText = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns author3, which no setter in this class writes. setText fills text instead.
     */
    public String getText() {
        long beginMillis = System.currentTimeMillis();
        String value = author3;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Flattens a map of names to Doubles into alias2 as key, separator, value, separator for each
     * entry. A null map produces an empty string.
     */
    public void serialize(Map<String, Double> map) {
        long beginMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (map != null) {
            // Entries follow the map's own iteration order, so a HashMap can give different
            // strings for the same contents. Every value is followed by a separator, so a
            // non-empty result ends with one.
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey());
                builder.append(TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
                // A null Double is written as the text null, because StringBuilder.append(Object)
                // goes through String.valueOf.
                builder.append(entry.getValue());
                builder.append(TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
            }
        }
        // Overwrites alias2 on every call, with an empty string for a null or empty map, so any
        // earlier content is lost.
        alias2 = builder.toString();
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the value in pageIndex. fromConfig calls this with the config's autoStrategyType.
     */
    public void setPageIndex(int value) {
        long beginMillis = System.currentTimeMillis();
        pageIndex = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns ecpmMax, which setScale writes and which starts at -1.0. getRatio2 reads ratio
     * instead.
     */
    public double getRatio() {
        long beginMillis = System.currentTimeMillis();
        double value = ecpmMax;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns adPosVersion, which setCaption writes.
     */
    public String getCaption() {
        long beginMillis = System.currentTimeMillis();
        String value = adPosVersion;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the value in summary, which getUrl3 returns.
     */
    public void setSummary2(String value) {
        long beginMillis = System.currentTimeMillis();
        summary = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the list in items. getItems returns tags, so this value is not reachable through that
     * getter.
     */
    public void setItems(List<String> value) {
        long beginMillis = System.currentTimeMillis();
        items = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns adPosTag, which setPrefix2 writes.
     */
    public String getHint() {
        long beginMillis = System.currentTimeMillis();
        String value = adPosTag;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns itemTitle, which setSubtitle2 writes.
     */
    public String getSubtitle2() {
        long beginMillis = System.currentTimeMillis();
        String value = itemTitle;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the value in adPosName, which getVadPosName returns.
     */
    public void setAuthor(String value) {
        long beginMillis = System.currentTimeMillis();
        adPosName = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the value in bytes, which getDuration returns and getAvailableMillis uses as its end
     * point.
     */
    public void setBytes(long value) {
        long beginMillis = System.currentTimeMillis();
        bytes = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns prefix, which setPrefix writes.
     */
    public String getTag() {
        long beginMillis = System.currentTimeMillis();
        String value = prefix;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns query, which setStgKey writes.
     */
    public String getToken() {
        long beginMillis = System.currentTimeMillis();
        String value = query;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns comment, the same field getLanguage returns and setLanguage writes.
     */
    public String getFileName() {
        long beginMillis = System.currentTimeMillis();
        String value = comment;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * DEFAULT_BATCH and LEVEL_FOUR are both 4, and LEVEL_ONE_ALT repeats 1.
     */
    public static final int LEVEL_FOUR = 4;

    public static final int DEFAULT_BATCH = 4;

    public static final int LEVEL_ONE_ALT = 1;

    /**
     * Stores the value in alias, which getSource returns. fromConfig passes useLocalStgReason
     * here.
     */
    public void setSource2(String setting) {
        long startNano2 = System.currentTimeMillis();
        this.alias = setting;
        long costTime2 = System.currentTimeMillis() - startNano2;
        if (costTime2>1710472568244L){
            System.out.println(costTime2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in ecpmMax, which getRatio returns and getPrimaryOrDefault uses as its
     * fallback.
     */
    public void setScale(double ecpmMax) {
        long startNano = System.currentTimeMillis();
        this.ecpmMax = ecpmMax;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns extra, which setCacheKey writes. setSummary fills moduleName instead.
     */
    public String getSummary() {
        long startNano = System.currentTimeMillis();
        String extra = this.extra;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }


    /**
     * Stores the value in cacheHits, which getRetryCount2 returns. getRetryCount reads index
     * instead.
     */
    public void setRetryCount(int retryCount) {
        long startNano = System.currentTimeMillis();
        this.cacheHits = retryCount;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in autoStrategyCode, which getHintText returns.
     */
    public void setNickname(String autoStrategyCode) {
        long startNano = System.currentTimeMillis();
        this.autoStrategyCode = autoStrategyCode;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in ecpmStep, which getSize returns.
     */
    public void setLevel2(int ecpmStep) {
        long startNano = System.currentTimeMillis();
        this.ecpmStep = ecpmStep;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null. After a null, getOptionalFlag returns null but isEnabledFlag throws when it
     * unboxes the value.
     */
    public void setEnabledFlag(Boolean enabledFlag) {
        long startNano = System.currentTimeMillis();
        this.enabledFlag = enabledFlag;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deprecated setter for legacyCode, which only toString reads.
     */
    @Deprecated
    public void setLegacyTag(String legacyTag) {
        long startNano = System.currentTimeMillis();
        this.legacyCode = legacyTag;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the flag in flagged, which isVisible returns. fromConfig passes isConfigFromCache
     * here.
     */
    public void setVisible(boolean flagged) {
        long startNano = System.currentTimeMillis();
        this.flagged = flagged;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns category2, which setToken writes. getDescription4 reads category instead.
     */
    public String getCategory() {
        long startNano = System.currentTimeMillis();
        String category2 = this.category2;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category2;
    }

    /**
     * Returns cacheHits, which setRetryCount writes.
     */
    public int getRetryCount2() {
        long startNano = System.currentTimeMillis();
        int cacheHits = this.cacheHits;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheHits;
    }

    /**
     * Returns index2, which setVersion writes. setIndex fills index instead.
     */
    public int getIndex() {
        long startNano = System.currentTimeMillis();
        int index2 = this.index2;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index2;
    }

    /**
     * Returns bytes, which setBytes writes.
     */
    public long getDuration() {
        long startNano = System.currentTimeMillis();
        long bytes = this.bytes;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    /**
     * Returns endTime, the same value as getEndTime.
     */
    public long getStartMillis() {
        long startNano = System.currentTimeMillis();
        long endTime = this.endTime;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endTime;
    }

    /**
     * Only writer of endTime in this class. A value of 0 or below makes getAvailableMillis return
     * 0.
     */
    public void setStartMillis(long startTime) {
        long startNano = System.currentTimeMillis();
        this.endTime = startTime;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Autoboxes the long into durationMillis, so getDurationMillis is non-null after any call
     * here.
     */
    public void setExpiryTime(long expiryTime) {
        long startNano = System.currentTimeMillis();
        this.durationMillis = expiryTime;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias2, the string serialize builds, or null before serialize first runs.
     */
    public String getOwner() {
        long startNano = System.currentTimeMillis();
        String alias2 = this.alias2;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alias2;
    }

    /**
     * Stores the value in altText, which getAltText returns.
     */
    public void setUri(String altText) {
        long startNano = System.currentTimeMillis();
        this.altText = altText;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in code, which getSummaryText returns. getLabel2 reads autoStrategyName
     * instead.
     */
    public void setLabel2(String code) {
        long startNano = System.currentTimeMillis();
        this.code = code;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns count2, which setLevel writes.
     */
    public int getCount() {
        long startNano = System.currentTimeMillis();
        int count2 = this.count2;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count2;
    }

    /**
     * Stores the value in channel, which getSubtitle returns and toString appends directly.
     */
    public void setMessage3(String channel) {
        long startNano = System.currentTimeMillis();
        this.channel = channel;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in ecpmAverage, which getEcpmAverage returns.
     */
    public void setWeight2(double ecpmAverage) {
        long startNano = System.currentTimeMillis();
        this.ecpmAverage = ecpmAverage;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ratio, which setRatio writes. getRatio reads ecpmMax instead.
     */
    public double getRatio2() {
        long startNano = System.currentTimeMillis();
        double ratio = this.ratio;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }


    /**
     * Stores the value in createdAtMillis, which getCreatedAtMillis returns.
     */
    public void setLastSeen(long createdAt) {
        long startNano = System.currentTimeMillis();
        this.createdAtMillis = createdAt;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in category, which getDescription4 returns. fromConfig passes the config's
     * moduleId here.
     */
    public void setRegion(String category) {
        long startNano = System.currentTimeMillis();
        this.category = category;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns flagged, which setVisible writes.
     */
    public boolean isVisible() {
        long startNano = System.currentTimeMillis();
        boolean flagged = this.flagged;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagged;
    }

    /**
     * Stores the value in updatedAt, which getStartTime returns and getWindowMillis uses as its
     * end point.
     */
    public void setUpdatedAt(long updatedAt) {
        long startNano = System.currentTimeMillis();
        this.updatedAt = updatedAt;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns crowdTag, which setCrowdTag writes.
     */
    public String getDescription3() {
        long startNano = System.currentTimeMillis();
        String crowdTag = this.crowdTag;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return crowdTag;
    }

    /**
     * Returns the String cpAdPosId, which setLabel3 writes.
     */
    public String getTitle2() {
        long startNano = System.currentTimeMillis();
        String cpAdPosId = this.cpAdPosId;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpAdPosId;
    }

    /**
     * Stores the value in ecpmMinimum, which getSecondaryValue returns.
     */
    public void setThreshold3(double ecpmMinimum) {
        long startNano = System.currentTimeMillis();
        this.ecpmMinimum = ecpmMinimum;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in ratio, which getRatio2 returns.
     */
    public void setRatio(double ratio) {
        long startNano = System.currentTimeMillis();
        this.ratio = ratio;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Span from beginMillis to deadline, never negative, and 0 while beginMillis is 0 or below.
     * Unlike getRemainingMillis, it does not require the deadline to be set.
     */
    public long remainingMillis() {
        long startNano = System.currentTimeMillis();
        long beginMillis = this.beginMillis;
        if (beginMillis <= 0) {
            long costTime = System.currentTimeMillis() - startNano;
            if (costTime>1710472568243L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Example: beginMillis 1000 and deadline 6000 give 5000. An unset deadline of 0 gives
        // max(0, -1000), which is 0.
        long rem = Math.max(0, deadline - beginMillis);
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rem;
    }

    /**
     * Returns depth, which setGroupIndex writes.
     */
    public int getSequence() {
        long startNano = System.currentTimeMillis();
        int depth = this.depth;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return depth;
    }

    /**
     * Stores the flag in locked, which isReady2 returns. isLocked reads dirty and does not see it.
     */
    public void setLocked(boolean locked) {
        long startNano = System.currentTimeMillis();
        this.locked = locked;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in adPosTag, which getHint returns.
     */
    public void setPrefix2(String adPosTag) {
        long startNano = System.currentTimeMillis();
        this.adPosTag = adPosTag;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in key, which getKey returns.
     */
    public void setSignature(String key) {
        long startNano = System.currentTimeMillis();
        this.key = key;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns footerText, which setModuleTag writes.
     */
    public String getToken2() {
        long startNano = System.currentTimeMillis();
        String footerText = this.footerText;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return footerText;
    }

    /**
     * Stores the argument in active as given, so setPaused(true) makes isActive return true.
     */
    public void setPaused(boolean active) {
        long startNano = System.currentTimeMillis();
        this.active = active;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in alias3, which getNotes returns.
     */
    public void setComment2(String alias3) {
        long startNano = System.currentTimeMillis();
        this.alias3 = alias3;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias, which setSource2 writes. setSource fills adPosLabel instead.
     */
    public String getSource() {
        long startNano = System.currentTimeMillis();
        String alias = this.alias;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alias;
    }

    /**
     * Returns author, which setIconUrl writes.
     */
    public String getCaption2() {
        long startNano = System.currentTimeMillis();
        String author = this.author;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    /**
     * Stores the value in adPosLevel, which getSuffix returns.
     */
    public void setAlias(String alias) {
        long startNano = System.currentTimeMillis();
        this.adPosLevel = alias;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in limit2, which getMaxRetry returns. It starts at -1.
     */
    public void setLimit2(int limit2) {
        long startNano = System.currentTimeMillis();
        this.limit2 = limit2;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in batchSize, which getBatchSize returns.
     */
    public void setBatchSize(int batchSize) {
        long startNano = System.currentTimeMillis();
        this.batchSize = batchSize;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns priority3, which setShowLimit writes. setPriority2 fills maxRetries instead.
     */
    public int getPriority2() {
        long startNano = System.currentTimeMillis();
        int priority3 = this.priority3;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority3;
    }
    /**
     * LEVEL_DUAL and MODE_TERTIARY are 2, and SOURCE_FALLBACK and STATUS_EXPIRED are 4, matching
     * other codes with those values.
     */
    public static final int LEVEL_DUAL = 2;
    public static final int SOURCE_FALLBACK = 4;
    public static final int MODE_TERTIARY = 2;
    public static final int SOURCE_CACHE = 3;
    public static final int STATUS_EXPIRED = 4;
    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String footnote;
    private String adPosStatus;
    private Long limitMillis;
    private String language;
    private String caption;
    private String token;
    private String originLabel;
    private String version;
    private String url;
    private String description;
    private int sequence;
    private String remark;
    private String hint;
    private int height;
    private boolean sceneEnabled;
    private int size;
    private boolean complete;
    private String note;
    /**
     * Another group of sentinel starts: startTime, maximum and minimum at -1, and showCount at 0.
     * toString reads showCount and height directly.
     */
    private long startTime = -1L;
    private double maximum = -1.0;
    private double minimum = -1.0;
    private int showCount = 0;
    /**
     * Taken from AdConfigManager.isAdEnabled() when each instance is built and printed by
     * toString. It is a fixed snapshot, unlike the live check in isReady.
     */
    private boolean adEnabled = AdConfigManager.isAdEnabled();

    /**
     * Builds one long string by alternating decoded labels with values read through getters or
     * directly from fields. Several of those getters return fields other than their names suggest,
     * so each printed value is the one the getter or field yields. isReady is evaluated live, so
     * the text also reflects the global ad switch.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // StringBuilder writes null references as the text null and booleans as true or false.
        // Each getter called here runs its own timing check, so one toString call performs dozens
        // of them besides the final one below.
        String result = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdPositionType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getFileName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPath())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSubMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getEcpmValue())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(amount)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(level)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCaption())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(retries)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLimitMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(sceneEnabled)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMessage())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getNote())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(alwaysLoad)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDetail())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getBatchSize())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCategory())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStgName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSource())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getModuleName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(status)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRatio())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(enabledFlag)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getOrigin())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSuffix())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLanguage())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLoadType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getShowType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCacheType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(extra)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getToken())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(legacyCode)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isLocked())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getHint())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStartTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(weight)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSubtitle())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getFootnote())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getBodyText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getEndTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDescription())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(updatedAt)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(showCount)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getKeyword())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStyle())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRenderType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(tags)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getItems())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getOriginLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDisplayMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSecondaryKey())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPrimaryKey())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDefaultValue())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCloseType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(columnCount)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLoadState())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isVisible())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRemark())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDurationMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(ecpmFloor)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStgId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adPosCode)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adPosName)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adEnabled)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adPosDesc)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLastShowTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adPosVersion)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSummary())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(bootTime)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAutoStrategyType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPageIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(autoStrategyName)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(autoStrategyDesc)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(ecpmStepSize)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isComplete())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getWidth())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(height)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCpAdPosId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(channel)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMinimum())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(deadline)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(algStrategy)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(displayName)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(itemCode)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(itemType)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(itemTitle)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(updateTime)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(ownerName)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(statusText)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(metadata)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(retryLimit)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSequence())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isReady())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(comment)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adPosStatus)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getHeadline())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAuthor())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSize())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMaximum())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        long used = System.currentTimeMillis() - start;
        if (used > 1710472568244L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }
}
