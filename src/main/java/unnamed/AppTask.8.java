package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AppTask extends BaseAdConfig {
    public static final int LEVEL_QUAD = 4;
    public static final int LEVEL_DUAL = 2;
    public static final int MODE_DEFAULT = 0;
    public static final int STATUS_LOADED = 2;
    public static final int LEVEL_THREE = 3;
    public static final int SOURCE_REMOTE = 2;
    public static final int SOURCE_FALLBACK = 4;
    public static final int MODE_SECONDARY = 1;
    public static final int LEVEL_UNSET = -1;
    public static final int MODE_TERTIARY = 2;
    public static final int SOURCE_CACHE = 3;
    public static final int SOURCE_DEFAULT = 0;
    public static final int LEVEL_SINGLE = 1;
    public static final int STATUS_EXPIRED = 4;
    public static final int SOURCE_LOCAL = 1;
    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double ecpmValue;
    private String adPosName;
    private String footnote;
    private String autoStrategyName;
    private String adPosStatus;
    private Long limitMillis;
    private int pageIndex;
    private long lastShowTime;
    private String adPosDesc;
    private String cpAdPosId;
    private String suffix;
    private String keyword;
    private boolean enabled;
    private String stgId;
    private String text;
    private String bodyText;
    private Boolean visible;
    private String language;
    private String caption;
    private boolean alwaysLoad;
    private Double ecpmStepSize;
    private String subtitle;
    private String ownerName;
    private String token;
    private String channel;
    private String originLabel;
    private boolean algStrategy;
    private long bootTime;
    private String version;
    private String detail;
    private JSONObject extra;
    private int count;
    private String summary;
    private String author;
    private long durationMillis;
    private int retryLimit;
    private String url;
    private String statusText;
    private String metadata;
    private int retries;
    private int width;
    private String autoStrategyDesc;
    private int index;
    private int columnCount;
    private Boolean ready;
    private String description;
    private String displayName;
    private int sequence;
    private int adPositionType;
    private String moduleName;
    private String itemTitle;
    private String path;
    private String itemType;
    private String remark;
    private String adPosCode;
    private long updatedAt;
    private String stgName;
    private long endTime;
    private String headline;
    private List<String> tags;
    private int batchSize;
    private String hint;
    private String adPosVersion;
    private int weight;
    private String category;
    private String tag;
    private int height;
    private String fileName;
    private boolean sceneEnabled;
    private int size;
    private boolean locked;
    @Deprecated
    private String legacyCode;
    private String itemCode;
    private List<String> items;
    private String code;
    private boolean complete;
    private String comment;
    private double amount;
    private String note;
    private Boolean enabledFlag;
    private long updateTime;
    private String message;
    private long deadline;
    private long startTime = -1L;
    private double maximum = -1.0;
    private double minimum = -1.0;
    private double ratio = -1.0;
    private double ecpmFloor = -1.0;
    private int showCount = 0;
    private int autoStrategyType = -1;
    private boolean adEnabled = AdConfigManager.isAdEnabled();

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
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
                .append(getAmount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLevel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCaption())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRetries())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLimitMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isSceneEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMessage())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getNote())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isAlwaysLoad())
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
                .append(getStatus())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRatio())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getEnabledFlag())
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
                .append(getExtra())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getToken())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLegacyCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isLocked())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getHint())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStartTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getWeight())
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
                .append(getUpdatedAt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getShowCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getKeyword())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStyle())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRenderType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTags())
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
                .append(getColumnCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLoadState())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getVisible())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRemark())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDurationMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getEcpmFloor())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStgId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdPosCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdPosName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isAdEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdPosDesc())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLastShowTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdPosVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSummary())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getBootTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAutoStrategyType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPageIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAutoStrategyName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAutoStrategyDesc())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getEcpmStepSize())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isComplete())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getWidth())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getHeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCpAdPosId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getChannel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMinimum())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDeadline())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isAlgStrategy())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDisplayName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getItemCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getItemType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getItemTitle())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getUpdateTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getOwnerName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStatusText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMetadata())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRetryLimit())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSequence())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getReady())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getComment())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdPosStatus())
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
