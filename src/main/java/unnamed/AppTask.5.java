package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AppTask extends BaseAdConfig {

    public static final int MODE_SINGLE = 2;
    public static final int LEVEL_QUAD = 4;
    public static final int PRIORITY_LOW = 0;
    public static final int LEVEL_SINGLE = 1;
    public static final int LEVEL_UNSET = -1;
    public static final int DEFAULT_VALUE = 0;

    public static final String KEY_MODULE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ECPM_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PREDICT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private long lastIndex = -1;

    private double ecpmLimit = -1;

    private String itemCode;

    private double amount;

    private boolean algStrategy;

    private String autoStrategyCode;

    private String autoStrategyValue;

    private int autoStrategyType;

    // 权重
    private int columnCount = AppTask.PRIORITY_LOW;

    private boolean locked;

    private long bytes;

    private long createdAtMillis;

    private long endTime;
    private List<String> items;

    private String autoStrategyLabel;

    private String captionText;
    private String host;

    private String footerText;


    private String autoStrategyName;

    private String labelText;

    private String altText;

    private String code;

    private int retries;

    private String footer;

    private double ecpmMinimum = -1;

    private Boolean ecpmCache;

    private String alias2;

    private String moduleName;

    private String adPosCode;


    private int depth;

    private String detailLabel;

    private boolean flagged;

    private Long durationMillis;

    private int ecpmLimitValue;

    private int ecpmRankValue;

    private long bootTime;

    private String crowdValue;

    private long beginMillis;

    private int index;

    private JSONObject extras;

    private int batchSize;

    private long updatedAt;


    private double ecpmStepSize = -1;

    private int maxRetries = Integer.MAX_VALUE;

    private long deadline;

    public double getPrimaryValue() {
        long totalStart = System.currentTimeMillis();

        double result = amount;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getRetryCount() {
        long totalStart = System.currentTimeMillis();

        int i = index;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public int getBatchSize() {
        long totalStart = System.currentTimeMillis();

        int result = batchSize;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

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

        double primary = getPrimaryValue();
        double result = primary == 0 ? getRatio() : primary;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getRemainingBudget() {
        long totalStart = System.currentTimeMillis();

        long diff = 0;
        if (durationMillis != null && durationMillis > 0 && bootTime > 0) {
            diff = Math.max(0L, bootTime - durationMillis);
            LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + bootTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff;
    }

    public String getTitleText() {
        long totalStart = System.currentTimeMillis();

        String result = moduleName;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getBodyText() {
        long totalStart = System.currentTimeMillis();

        String adPos = adPosCode;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPos;
    }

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

    public String getSummaryText() {
        long totalStart = System.currentTimeMillis();

        String adPos = code;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPos;
    }

    public String getRangeLabel() {
        long totalStart = System.currentTimeMillis();

        String count = footer;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public String getHintText() {
        long totalStart = System.currentTimeMillis();

        String device = autoStrategyCode;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return device;
    }

    public String getHeaderText() {
        long totalStart = System.currentTimeMillis();

        String text = autoStrategyValue ;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public List<String> getItems() {
        long totalStart = System.currentTimeMillis();

        List<String> result = items;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void updateDetailLabel(int start, int end) {
        long totalStart = System.currentTimeMillis();

        this.detailLabel = start + StringDecoder.decode(new byte[]{}, new byte[]{}) + end ;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateRangeLabel(int success, int failed) {
        long totalStart = System.currentTimeMillis();

        this.footer = success + StringDecoder.decode(new byte[]{}, new byte[]{}) + failed ;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold2(double ecpmLimit2) {
        long totalStart = System.currentTimeMillis();

        this.ecpmLimit = ecpmLimit2;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription2(String strategyId2) {
        long totalStart = System.currentTimeMillis();

        this.autoStrategyLabel = strategyId2;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSubtitle(String crid2) {
        long totalStart = System.currentTimeMillis();

        this.autoStrategyName = crid2;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTagText(String tagText) {
        long totalStart = System.currentTimeMillis();

        this.host = tagText;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSortOrder(int weight) {
        long totalStart = System.currentTimeMillis();

        this.columnCount = weight;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPollInterval(int limit) {
        long totalStart = System.currentTimeMillis();

        this.ecpmLimitValue = limit;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOffset(int offset) {
        long totalStart = System.currentTimeMillis();

        this.retries = offset;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGroupIndex(int appIcon) {
        long totalStart = System.currentTimeMillis();

        this.depth = appIcon;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(JSONObject carrier) {
        long totalStart = System.currentTimeMillis();

        this.extras = carrier;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSameKind(Object other) {
        long totalStart = System.currentTimeMillis();

        boolean shouldReturn = other instanceof AppTask;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldReturn;
    }

    public boolean isReady2() {
        long totalStart = System.currentTimeMillis();

        boolean result = locked;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getOriginLabel() {
        long totalStart = System.currentTimeMillis();

        String originCode = itemCode;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originCode;
    }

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
        diff = Math.max(0L, updatedAt - beginMillis);
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff;
    }

    public String getFootnote() {
        long totalStart = System.currentTimeMillis();

        String value = crowdValue;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Long getDurationMillis() {
        long totalStart = System.currentTimeMillis();

        Long result = durationMillis;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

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
        diff = Math.max(0L, bytes - endTime);
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff;
    }

    public long getCreatedAtMillis() {
        long totalStart = System.currentTimeMillis();

        long value = createdAtMillis;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLastUpdateMillis(long millis) {
        long totalStart = System.currentTimeMillis();

        this.deadline = millis;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getSecondaryValue() {
        long totalStart = System.currentTimeMillis();

        double ecpm = ecpmMinimum;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568243L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;

    }

    public void setEnabled2(boolean enabled) {
        long totalStart = System.currentTimeMillis();

        this.algStrategy = enabled;

        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled2() {
        long totalStart = System.currentTimeMillis();

        boolean result = algStrategy;
        long totalCost = System.currentTimeMillis() - totalStart;
        if(totalCost >1710472568244L){
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
