package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AppTask extends BaseAdConfig {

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
    private String cpAdPosId;
    private Long expireTime;
    private int adPositionType;
    private long lastShowTime;
    private String autoStrategyName;
    private String moduleKey;
    private String moduleName;
    private String extraCode;
    private boolean started;
    private String lockReason;
    private String statusText;
    private String kind;
    private Boolean capped;
    private Double cachedValue;
    private String suffix;
    private String headline;
    private boolean active;
    private Double bidPrice;
    private String subtitle;
    private String completionText;
    private String endTimeText;
    private String optionalText;
    private String keyword;
    private boolean ready;
    private double ecpmAverage;
    private long bootTime;
    private String author;
    private String message;
    private JSONObject extras;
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
    private int status;
    private String tagText;
    private int rangeSize;
    private Boolean retryEnabled;
    private String secondaryText;
    private String enableText;
    private int width;
    private int priority;
    private String detail;
    private String label;
    private String secondaryPath;
    private String code;
    private String versionName;
    private String stgId;
    private long createTime;
    private String detailLabel;
    private String limitText;
    private long updateTime;
    private String pageName;
    private List<String> keywords;
    private int level;
    private String text;
    private int order;
    private String subtitle2;
    private String tag;
    private int slotIndex;
    private String fileName;
    private boolean retrying;
    private int index;
    private String owner;
    private List<String> ids;
    private String ratioText;
    private boolean visible;
    private String description3;
    private double weight;
    private String channelName;
    private Boolean batchEnabled;
    private long loadTime;
    private String caption2;
    private long showTime;

    private long lastIndex = -1L;

    private double ecpmDefault = -1.0;

    private double ecpmMinimum = -1.0;

    private double ecpmMaximum = -1.0;

    private double ecpmStepSize = -1.0;

    private int retries = 0;

    private int maxRetries = Integer.MAX_VALUE;

    private int limit = -1;

    private Boolean enabled2 = null;

    private boolean enabledFlag = AdConfigManager.isAdEnabled();

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getEcpmValue();
        final long $limitMillis = this.getLimitMillis();
        result = result * PRIME + (int) ($limitMillis ^ ($limitMillis >>> 32));
        result = result * PRIME + this.getAdPosCount();
        result = result * PRIME + this.getRetryCount2();
        result = result * PRIME + this.getSequence();
        result = result * PRIME + this.getLimit();
        result = result * PRIME + this.getBatchSize();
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
        result = result * PRIME + (this.isLocked() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getAutoStrategyType();
        result = result * PRIME + this.getPriority();
        result = result * PRIME + this.getStrategyLevel();
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + (this.isReady2() ? 79 : 97);
        result = result * PRIME + this.getPriority2();
        result = result * PRIME + (this.isReady() ? 79 : 97);
        result = result * PRIME + (this.isEnabled2() ? 79 : 97);
        result = result * PRIME + (this.isComplete() ? 79 : 97);
        result = result * PRIME + this.getColumnCount();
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
        final String $region = this.getRegion();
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
        final String $extraCode = this.getExtraCode();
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
        final String $stgLabel = this.getStgLabel();
        result = result * PRIME + ($stgLabel == null ? 43 : $stgLabel.hashCode());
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
        final List<String> $tags = this.getTags();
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

    public void setEnabled2(Boolean z) {
        long startTime = System.currentTimeMillis();
        this.enabled2 = z;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setChannelName(String str) {
        long startTime = System.currentTimeMillis();
        this.channelName = str;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568243L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long result = Math.max(0L, SystemClock.uptimeMillis() - this.bootTime);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568243L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getDetailLabel() {
        long startTime = System.currentTimeMillis();
        String result = this.detailLabel;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getNotes() {
        long startTime = System.currentTimeMillis();
        String result = this.notes;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setText(String str) {
        long startTime = System.currentTimeMillis();
        this.text = str;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568243L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = this.priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabledFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabledFlag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568243L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setStatus(int value) {
        long startTime = System.currentTimeMillis();
        this.status = value;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getCachedValue() {
        long startTime = System.currentTimeMillis();
        Double result = this.cachedValue;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getMaxRetry() {
        long startTime = System.currentTimeMillis();
        int result = this.maxRetries;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getEcpmAverage() {
        long startTime = System.currentTimeMillis();
        double result = this.ecpmAverage;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getAdPositionType() {
        long startTime = System.currentTimeMillis();
        int result = this.adPositionType;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setExtraInfo(String str) {
        long startTime = System.currentTimeMillis();
        this.extraInfo = str;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568244L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
