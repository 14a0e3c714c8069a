package unnamed;

import java.util.List;

public class AppTask extends BaseAdConfig {

    public static final int LEVEL_FOUR = 4;

    public static final int DEFAULT_BATCH = 4;

    public static final int LEVEL_ONE_ALT = 1;

    private String adPosLevel;

    private double ecpmMax;

    private String adPosValue;

    private String code;

    private long createdAtMillis;

    private String category;

    private String query;

    private String crowdValue;

    private String crowdTag;

    private long endTime;

    private boolean alwaysLoad;

    private long bytes;

    private boolean flagged;

    private int ecpmStep;

    private List<String> tags;

    private int batchSize;

    private double ecpmMinimum = -1.0;

    private int limit2 = -1;

    private int priority3;

    private String footerText;

    private Boolean approved;

    private int cacheHits;

    private String altText;

    private Boolean enabledFlag;

    private long updatedAt;

    private boolean active;

    private int depth;

    private String category2;

    private String kind;

    private boolean locked;

    @Deprecated
    private String legacyCode;

    private String alias;

    private double ratio;

    private double ecpmAverage;

    private String key;

    private boolean dirty;

    private long deadline;

    private int ecpmLimitValue;

    private String autoStrategyCode;

    private String alias2;

    private int index2;

    private Long durationMillis;

    private String author;

    private String channel;

    private int count2;

    private String adPosTag;

    private String cpAdPosId;

    private int ecpmRankValue;

    private long beginMillis;

    private String alias3;

    private String extra;

    private String footer;

    public void setSource2(String setting) {
        long startNano2 = System.currentTimeMillis();
        this.alias = setting;
        long costTime2 = System.currentTimeMillis() - startNano2;
        if (costTime2>1710472568244L){
            System.out.println(costTime2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScale(double ecpmMax) {
        long startNano = System.currentTimeMillis();
        this.ecpmMax = ecpmMax;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long startNano = System.currentTimeMillis();
        String extra = this.extra;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }


    public void setRetryCount(int retryCount) {
        long startNano = System.currentTimeMillis();
        this.cacheHits = retryCount;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNickname(String autoStrategyCode) {
        long startNano = System.currentTimeMillis();
        this.autoStrategyCode = autoStrategyCode;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel2(int ecpmStep) {
        long startNano = System.currentTimeMillis();
        this.ecpmStep = ecpmStep;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabledFlag(Boolean enabledFlag) {
        long startNano = System.currentTimeMillis();
        this.enabledFlag = enabledFlag;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setLegacyTag(String legacyTag) {
        long startNano = System.currentTimeMillis();
        this.legacyCode = legacyTag;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean flagged) {
        long startNano = System.currentTimeMillis();
        this.flagged = flagged;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory() {
        long startNano = System.currentTimeMillis();
        String category2 = this.category2;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category2;
    }

    public int getRetryCount2() {
        long startNano = System.currentTimeMillis();
        int cacheHits = this.cacheHits;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheHits;
    }

    public int getIndex() {
        long startNano = System.currentTimeMillis();
        int index2 = this.index2;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index2;
    }

    public long getDuration() {
        long startNano = System.currentTimeMillis();
        long bytes = this.bytes;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    public long getStartMillis() {
        long startNano = System.currentTimeMillis();
        long endTime = this.endTime;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endTime;
    }

    public void setStartMillis(long startTime) {
        long startNano = System.currentTimeMillis();
        this.endTime = startTime;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExpiryTime(long expiryTime) {
        long startNano = System.currentTimeMillis();
        this.durationMillis = expiryTime;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getOwner() {
        long startNano = System.currentTimeMillis();
        String alias2 = this.alias2;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alias2;
    }

    public void setUri(String altText) {
        long startNano = System.currentTimeMillis();
        this.altText = altText;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel2(String code) {
        long startNano = System.currentTimeMillis();
        this.code = code;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount() {
        long startNano = System.currentTimeMillis();
        int count2 = this.count2;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count2;
    }

    public void setMessage3(String channel) {
        long startNano = System.currentTimeMillis();
        this.channel = channel;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight2(double ecpmAverage) {
        long startNano = System.currentTimeMillis();
        this.ecpmAverage = ecpmAverage;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio2() {
        long startNano = System.currentTimeMillis();
        double ratio = this.ratio;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }


    public void setLastSeen(long createdAt) {
        long startNano = System.currentTimeMillis();
        this.createdAtMillis = createdAt;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRegion(String category) {
        long startNano = System.currentTimeMillis();
        this.category = category;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isVisible() {
        long startNano = System.currentTimeMillis();
        boolean flagged = this.flagged;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagged;
    }

    public void setUpdatedAt(long updatedAt) {
        long startNano = System.currentTimeMillis();
        this.updatedAt = updatedAt;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription3() {
        long startNano = System.currentTimeMillis();
        String crowdTag = this.crowdTag;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return crowdTag;
    }

    public String getTitle2() {
        long startNano = System.currentTimeMillis();
        String cpAdPosId = this.cpAdPosId;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpAdPosId;
    }

    public void setThreshold3(double ecpmMinimum) {
        long startNano = System.currentTimeMillis();
        this.ecpmMinimum = ecpmMinimum;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRatio(double ratio) {
        long startNano = System.currentTimeMillis();
        this.ratio = ratio;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long rem = Math.max(0, deadline - beginMillis);
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rem;
    }

    public int getSequence() {
        long startNano = System.currentTimeMillis();
        int depth = this.depth;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return depth;
    }

    public void setLocked(boolean locked) {
        long startNano = System.currentTimeMillis();
        this.locked = locked;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getBatchSize() {
        long startNano = System.currentTimeMillis();
        int batchSize = this.batchSize;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return batchSize;
    }

    public void setPrefix2(String adPosTag) {
        long startNano = System.currentTimeMillis();
        this.adPosTag = adPosTag;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSignature(String key) {
        long startNano = System.currentTimeMillis();
        this.key = key;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken2() {
        long startNano = System.currentTimeMillis();
        String footerText = this.footerText;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return footerText;
    }

    public void setPaused(boolean active) {
        long startNano = System.currentTimeMillis();
        this.active = active;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setComment2(String alias3) {
        long startNano = System.currentTimeMillis();
        this.alias3 = alias3;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSource() {
        long startNano = System.currentTimeMillis();
        String alias = this.alias;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alias;
    }

    public String getCaption2() {
        long startNano = System.currentTimeMillis();
        String author = this.author;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    public void setAlias(String alias) {
        long startNano = System.currentTimeMillis();
        this.adPosLevel = alias;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLimit2(int limit2) {
        long startNano = System.currentTimeMillis();
        this.limit2 = limit2;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBatchSize(int batchSize) {
        long startNano = System.currentTimeMillis();
        this.batchSize = batchSize;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568243L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority2() {
        long startNano = System.currentTimeMillis();
        int priority3 = this.priority3;
        long costTime = System.currentTimeMillis() - startNano;
        if (costTime>1710472568244L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority3;
    }
}
