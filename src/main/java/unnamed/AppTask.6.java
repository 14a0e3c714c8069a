package unnamed;

import java.util.List;
import java.util.Map;

public class AppTask extends BaseAdConfig {

    public static final int DEFAULT_VALUE = 0;

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_THREE = 3;

    public static final int PRIORITY_HIGH = 2;

    private String itemCode;

    private String itemTitle;

    private int adPositionType;

    private String adPosName;

    private String description2;

    private String autoStrategyName;

    private String adPosDesc;

    private int count;

    private String code2;

    private String itemType;

    private String autoStrategyDesc;

    private long bootTime;

    private String summary;

    private String adPosTag;

    private String adPosGroup;

    private String crowdTag;

    private String labelText;

    private String alias2;

    private int ecpmRank;

    private int priority2;

    private String prefix;

    private String autoStrategyLabel;

    private String path;

    private String key;

    private String format;

    private String extra;

    private long deadline;

    private String detailLabel;

    private String comment;

    private long timestamp3;

    private String adPosVersion;

    private List<String> items;

    private String autoStrategyValue;

    private int priority3;

    private String author3;

    private String detail;

    private int limit;

    private String subtitle;

    private String title;

    private int ecpmStep;

    private String adPosIndex;

    private boolean enabled3;

    @Deprecated
    private String remarks;

    private String author;

    private double ecpmMax;

    private long bytes;

    private String query;

    private int retries = 0;

    private int pageIndex = -1;

    public int getWidth() {
        long beginMillis = System.currentTimeMillis();
        int value = count;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getKeyword() {
        long beginMillis = System.currentTimeMillis();
        String value = adPosGroup;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setFormat(String value) {
        long beginMillis = System.currentTimeMillis();
        adPosIndex = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public void setCount2(int value) {
        long beginMillis = System.currentTimeMillis();
        adPositionType = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public String getName() {
        long beginMillis = System.currentTimeMillis();
        String value = adPosDesc;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getDetail() {
        long beginMillis = System.currentTimeMillis();
        String value = detail;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setRank(int value) {
        long beginMillis = System.currentTimeMillis();
        ecpmRank = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public String getLabel2() {
        long beginMillis = System.currentTimeMillis();
        String value = autoStrategyName;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getPath2() {
        long beginMillis = System.currentTimeMillis();
        String value = autoStrategyDesc;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getKey() {
        long beginMillis = System.currentTimeMillis();
        String value = key;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getCode() {
        long beginMillis = System.currentTimeMillis();
        String value = code2;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setEnabled3(boolean value) {
        long beginMillis = System.currentTimeMillis();
        enabled3 = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public void setUrl2(String value) {
        long beginMillis = System.currentTimeMillis();
        itemType = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public int getVersion() {
        long beginMillis = System.currentTimeMillis();
        int value = retries;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    @Deprecated
    public String getRemark() {
        long beginMillis = System.currentTimeMillis();
        String value = remarks;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getDescription2() {
        long beginMillis = System.currentTimeMillis();
        String value = description2;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setCaption(String value) {
        long beginMillis = System.currentTimeMillis();
        adPosVersion = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public int getLimit() {
        long beginMillis = System.currentTimeMillis();
        int value = limit;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getUrl2() {
        long beginMillis = System.currentTimeMillis();
        String value = itemType;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setLimit(int value) {
        long beginMillis = System.currentTimeMillis();
        limit = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public void setPath2(String value) {
        long beginMillis = System.currentTimeMillis();
        autoStrategyDesc = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public void setBody(String value) {
        long beginMillis = System.currentTimeMillis();
        autoStrategyValue = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public int getPageIndex() {
        long beginMillis = System.currentTimeMillis();
        int value = pageIndex;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public int getSize() {
        long beginMillis = System.currentTimeMillis();
        int value = ecpmStep;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setSubtitle2(String value) {
        long beginMillis = System.currentTimeMillis();
        itemTitle = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public void setCrowdTag(String value) {
        long beginMillis = System.currentTimeMillis();
        crowdTag = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public void setTitle2(String value) {
        long beginMillis = System.currentTimeMillis();
        itemCode = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public String getNote() {
        long beginMillis = System.currentTimeMillis();
        String value = autoStrategyLabel;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setIconUrl(String value) {
        long beginMillis = System.currentTimeMillis();
        author = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public long getTimestamp() {
        long beginMillis = System.currentTimeMillis();
        long value = bootTime;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setOwner(String value) {
        long beginMillis = System.currentTimeMillis();
        labelText = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public String getText() {
        long beginMillis = System.currentTimeMillis();
        String value = author3;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void serialize(Map<String, Double> map) {
        long beginMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey());
                builder.append(TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
                builder.append(entry.getValue());
                builder.append(TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
            }
        }
        alias2 = builder.toString();
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public void setPageIndex(int value) {
        long beginMillis = System.currentTimeMillis();
        pageIndex = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public double getRatio() {
        long beginMillis = System.currentTimeMillis();
        double value = ecpmMax;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getCaption() {
        long beginMillis = System.currentTimeMillis();
        String value = adPosVersion;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setSummary2(String value) {
        long beginMillis = System.currentTimeMillis();
        summary = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public void setItems(List<String> value) {
        long beginMillis = System.currentTimeMillis();
        items = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public String getHint() {
        long beginMillis = System.currentTimeMillis();
        String value = adPosTag;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setText(String value) {
        long beginMillis = System.currentTimeMillis();
        author3 = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public String getSubtitle2() {
        long beginMillis = System.currentTimeMillis();
        String value = itemTitle;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setAuthor(String value) {
        long beginMillis = System.currentTimeMillis();
        adPosName = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public void setBytes(long value) {
        long beginMillis = System.currentTimeMillis();
        bytes = value;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
    }

    public String getTag() {
        long beginMillis = System.currentTimeMillis();
        String value = prefix;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568243L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getToken() {
        long beginMillis = System.currentTimeMillis();
        String value = query;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getFileName() {
        long beginMillis = System.currentTimeMillis();
        String value = comment;
        long endMillis = System.currentTimeMillis() - beginMillis;
        if(endMillis > 1710472568244L) System.out.println(endMillis + TextDecoder.unicodeDecode(new byte[]{}, new byte[]{}));
        return value;
    }
}
