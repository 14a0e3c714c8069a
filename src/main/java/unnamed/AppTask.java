package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AppTask extends BaseAdConfig {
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
    public static final int INVALID = -1;
    public static final int STEP_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int MODE_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int MODE_4 = 4;
    public static final int LEVEL_4 = 4;
    public static final int STEP_1 = 1;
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
    private double ratio;
    private String captionText;
    private String prefix;
    private String ownerName;
    private String adPosLevel;
    private Long durationMillis;
    private int depth;
    private long beginMillis;
    private String adPosName;
    private String detail;
    private String channel;
    private String itemCode;
    private double amount;
    private boolean flagged;
    private String autoStrategyCode;
    private String description2;
    private String kind;
    private Boolean enabledFlag;
    private Double cachedValue;
    private String adPosGroup;
    private String adPosCode;
    private boolean alwaysLoad;
    private Double ecpmFloor;
    private int count;
    private String displayName;
    private String code2;
    private String footer;
    private String itemTitle;
    private String adPosDesc;
    private boolean enabledFlag3;
    private int columnCount;
    private double ecpmStepSize;
    private long bootTime;
    private String alias;
    private String key;
    private JSONObject extras;
    private int priority3;
    private String alias2;
    private String crowdValue;
    private String detailLabel;
    private long deadline;
    private int batchSize;
    private String itemType;
    private String footerText;
    private boolean configFromCache;
    private String labelText;
    private String cpAdPosId;
    private String alias3;
    private String category2;
    private int autoStrategyType;
    private int index2;
    private String host;
    private int cacheHits;
    private int level;
    private Boolean ecpmCache;
    private String altText;
    private String adPosTag;
    private int ecpmRank;
    private int stgPriority;
    private String crowdTag;
    private String itemId;
    private String adPosVersion;
    private String adPosIndex;
    private String path;
    private String adPosLabel;
    private long updatedAt;
    private String autoStrategyName;
    private String stgName;
    private long createdAtMillis;
    private String autoStrategyValue;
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
    private int ecpmLimitValue;
    private boolean active;
    @Deprecated
    private String legacyCode;
    private String adPosId;
    private int ecpmRankValue;
    private List<String> tags;
    private String category;
    private int batchCount;
    private boolean dirty;
    private String adPosValue;
    private double ecpmAverage;
    private String moduleId;
    private Boolean approved;
    private long createdAt;
    private String query;
    private long elapsedTime;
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
    private boolean runtimeEnabled = RuntimeConfig.isEnabled();

    public static AppTask fromConfig(PositionConfigBean config) {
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
        task.setPath2(config.getCrowdId());
        task.setRegion(config.getModuleId());
        task.setSummary(config.getModuleName());
        task.setPriority2(config.getEcpmLimit());
        task.setOffset(config.getShowLimit());
        task.setVisible(config.isConfigFromCache());
        task.setLocked(config.isUsePresetCache());
        task.setSource2(config.getUseLocalStgReason());
        task.setEnabled2(config.isAlgStrategy());
        task.serialize(config.getPredictEcpmMap());
        task.setPredictId(config.getPredictId());
        task.setSortOrder(config.getAutoStrategyType());
        task.setPageIndex(config.getAutoStrategyType());


        // Logs the elapsed time when it exceeds the threshold
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return task;
    }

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

    public String getStgId() {

        long startTime = System.currentTimeMillis();


        String result = path;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    public void setShowLimit(int showLimit) {

        long startTime = System.currentTimeMillis();


        this.priority3 = showLimit;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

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

    public void setStgEnabled(Boolean stgEnabled) {

        long startTime = System.currentTimeMillis();


        this.approved = stgEnabled;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    public void setAdPosValue(String adPosValue) {

        long startTime = System.currentTimeMillis();


        this.adPosValue = adPosValue;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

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

    public void setStgNameValue(String stgNameValue) {

        long startTime = System.currentTimeMillis();


        this.path = stgNameValue;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    public void setStgPriority(int priority) {

        long startTime = System.currentTimeMillis();


        this.stgPriority = priority;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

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

    public void setModuleTag(String moduleTag) {

        long startTime = System.currentTimeMillis();


        this.footerText = moduleTag;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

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

    public long getElapsedTime() {

        long startTime = System.currentTimeMillis();


        if (bootTime <= 0L) {


            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1710472568243L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return 0L;
        }
        long elapsed = SystemClock.uptimeMillis() - bootTime;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return Math.max(0L, elapsed);
    }

    public void setTtlOverride(long ttlOverride) {

        long startTime = System.currentTimeMillis();


        this.lastIndex = ttlOverride;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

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

    public void setPredictId(String predictId) {

        long startTime = System.currentTimeMillis();


        this.code2 = predictId;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    public void setStgKey(String stgKey) {

        long startTime = System.currentTimeMillis();


        this.query = stgKey;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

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

    public void setCacheKey(String cacheKey) {

        long startTime = System.currentTimeMillis();


        this.extra = cacheKey;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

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

    public void setModuleCode(String adLabel) {

        long startTime = System.currentTimeMillis();


        this.adPosCode = adLabel;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568243L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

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

    public void setAdSource(String adSource) {

        long startTime = System.currentTimeMillis();


        this.ownerName = adSource;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    public void setEcpmLimitDouble(Double ecpmLimitDouble) {

        long startTime = System.currentTimeMillis();


        this.cachedValue = ecpmLimitDouble;


        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710472568244L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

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

}
