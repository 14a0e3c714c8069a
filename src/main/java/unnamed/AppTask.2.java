package unnamed;

import java.util.List;

public class AppTask extends BaseAdConfig {

    public static final int MODE_SECONDARY = 2;

    public static final int MODE_DEFAULT = 0;

    public static final int MODE_DUAL = MODE_SECONDARY;

    public static final String ENCODED_EMPTY = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    private boolean dirty;

    private String code;

    private String alias;

    private String comment;

    private String displayName;

    private int index;

    private double weight;

    private boolean enabled;

    private int count;

    private double ecpmMaximum = -1;

    private Double ecpmFloor;

    private int count2;

    private int retries = 0;

    private String crowdValue;

    private String prefix;

    private String summary;

    private int index2;
    private boolean alwaysLoad;

    private String headline;

    private String channel;

    private long beginMillis;

    private long updatedAt;

    private Boolean enabledFlag;

    private long deadline;

    private long endTime;

    private String adPosLabel;

    private String adPosValue;

    private double amount;

    private Boolean enabled2 = null;

    private String description2;

    private String comment2;

    private String alias3;

    private String adPosCode;

    private String category;

    private String adPosDesc;

    private String displayName2;

    private String category2;

    private String itemType;

    private String adPosLevel;

    private String cpAdPosId;

    private String moduleName;

    private double ecpmStepSize = -1;

    private String metadata;

    private String code2;

    private double ratio;

    private String kind;

    private boolean algStrategy;

    private boolean active;

    private Boolean ecpmCache;

    private Double secondaryScore;

    private int priority;

    private List<String> tags;

    private boolean ready = AdConfigManager.isAdEnabled();

    public void setMessage(String message) {

        long targetTime = System.currentTimeMillis();

        this.crowdValue = message;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setComplete(boolean activated) {

        long targetTime = System.currentTimeMillis();

        this.alwaysLoad = activated;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setSource(String entry) {

        long targetTime = System.currentTimeMillis();

        this.adPosLabel = entry;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setComment(String comment2) {

        long targetTime = System.currentTimeMillis();

        this.comment2 = comment2;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public long getStartTime() {

        long targetTime = System.currentTimeMillis();

        long variable = this.updatedAt;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public void setIndex(int value) {

        long targetTime = System.currentTimeMillis();

        this.index = value;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setLevel(int level) {

        long targetTime = System.currentTimeMillis();

        this.count2 = level;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isLocked() {

        long targetTime = System.currentTimeMillis();

        boolean value = this.dirty;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setPriority(int level) {

        long targetTime = System.currentTimeMillis();

        this.priority = level;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isEnabled() {

        long targetTime = System.currentTimeMillis();

        boolean value = this.enabled;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getKind() {

        long targetTime = System.currentTimeMillis();

        String variable = this.kind;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public void setScore(Double score) {

        long targetTime = System.currentTimeMillis();

        this.ecpmFloor = score;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public double getMaximum() {

        long targetTime = System.currentTimeMillis();

        double value = this.ecpmStepSize;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setReady(boolean state) {

        long targetTime = System.currentTimeMillis();

        this.ready = state;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setSummary(String summary2) {

        long targetTime = System.currentTimeMillis();

        this.moduleName = summary2;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setTimeoutMillis(long timestamp) {

        long targetTime = System.currentTimeMillis();

        this.beginMillis = timestamp;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setDeadline(long deadline) {

        long targetTime = System.currentTimeMillis();

        this.deadline = deadline;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setToken(String token) {

        long targetTime = System.currentTimeMillis();

        this.category2 = token;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setLabel3(String label) {

        long targetTime = System.currentTimeMillis();

        this.cpAdPosId = label;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getLanguage() {

        long targetTime = System.currentTimeMillis();

        String variable = this.comment;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public String getSuffix() {

        long targetTime = System.currentTimeMillis();

        String variable = this.adPosLevel;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public void setDisplayName(String name) {

        long targetTime = System.currentTimeMillis();

        this.displayName = name;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getHeadline() {

        long targetTime = System.currentTimeMillis();

        String variable = this.adPosValue;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public void setRetired(Boolean data) {

        long targetTime = System.currentTimeMillis();

        this.ecpmCache = data;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setEnabled(boolean useIp) {

        long targetTime = System.currentTimeMillis();

        this.enabled = useIp;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getUrl3() {

        long targetTime = System.currentTimeMillis();

        String variable = this.summary;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public String getPath() {

        long targetTime = System.currentTimeMillis();

        String variable = this.metadata;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public List<String> getItems() {

        long targetTime = System.currentTimeMillis();

        List<String> variable = this.tags;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public void setLanguage(String logo) {

        long targetTime = System.currentTimeMillis();

        this.comment = logo;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setPrefix(String prefix) {

        long targetTime = System.currentTimeMillis();

        this.prefix = prefix;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getSubtitle() {

        long targetTime = System.currentTimeMillis();

        String variable = this.channel;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public void setTitle3(String displayName2) {

        long targetTime = System.currentTimeMillis();

        this.displayName2 = displayName2;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isComplete() {

        long targetTime = System.currentTimeMillis();

        boolean value = this.alwaysLoad;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public long getEndTime() {

        long targetTime = System.currentTimeMillis();

        long variable = this.endTime;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public Boolean getOptionalFlag() {

        long targetTime = System.currentTimeMillis();

        Boolean variable = this.enabledFlag;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public String getNotes() {

        long targetTime = System.currentTimeMillis();

        String variable = this.alias3;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public Double getScore() {

        long targetTime = System.currentTimeMillis();

        Double value = this.ecpmFloor;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setVersion(int bannerHeight) {

        long targetTime = System.currentTimeMillis();

        this.index2 = bannerHeight;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isReady() {

        long targetTime = System.currentTimeMillis();

        if (AdConfigManager.isAdEnabled()) {

            boolean flag = this.ready;

            long actualTime = System.currentTimeMillis() - targetTime;

            if (actualTime > 1710472568243L) {
                System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return flag;

        } else {

            long actualTime = System.currentTimeMillis() - targetTime;

            if (actualTime > 1710472568243L) {
                System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

    }

    public void setCount(int value) {

        long targetTime = System.currentTimeMillis();

        this.count = value;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getDescription4() {

        long targetTime = System.currentTimeMillis();

        String variable = this.category;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return variable;
    }

    public double getMinimum() {

        long targetTime = System.currentTimeMillis();

        double value = this.ecpmMaximum;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setWeight(double weight) {

        long targetTime = System.currentTimeMillis();

        this.amount = weight;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568243L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setPath(String path) {

        long targetTime = System.currentTimeMillis();

        this.metadata = path;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setMaximum(double ecpmPosition) {

        long targetTime = System.currentTimeMillis();

        this.ecpmStepSize = ecpmPosition;

        long actualTime = System.currentTimeMillis() - targetTime;

        if (actualTime > 1710472568244L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
