/*
 * Wraps one Baidu IBasicCPUData item and exposes it through ContentInfo. Most getters forward a
 * single field of the wrapped item, sometimes under another meaning: image URLs become tags, the
 * hot word becomes the id and the score becomes the file size. getInfoType maps the item's type
 * string to InfoType, and getDescription relies on that result. onClick and onImpression send
 * report events carrying the ContentConfig given to setContentConfig, so that setter has to run
 * before the view events for the reports to include it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * 将百度CPU内容数据适配为 ContentInfo 使用
 * <p>
 * 各方法末尾的耗时判断条件实际上不会成立
 */
public final class ContentItemAdapter implements ContentInfo {

    private final IBasicCPUData basicData;

    /**
     * Stays null until setContentConfig runs; onClick and onImpression pass whatever it holds at
     * that moment to the report builder.
     */
    private ContentConfig contentConfig;

    /**
     * 构造
     * @param basicCpuData 百度返回的内容
     */
    public ContentItemAdapter(@NonNull IBasicCPUData basicCpuData) {
        this.basicData = basicCpuData;
    }

    @Override
    public List<String> getTags() {
        // Every method has this shape: read the clock, do one piece of work, read the clock again,
        // and print only when the difference exceeds a fixed constant. The returned value never
        // depends on the check.
        long currentTimeMillis = System.currentTimeMillis();
        // Tags are filled from the item's image URL list, passed on with no copying or filtering
        // here.
        List<String> imageUrls = basicData.getImageUrls();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The package name, permission URL, privacy URL, publisher and version getters each
        // forward the same-named getter of the wrapped item, passing null through.
        String appPackageName = basicData.getAppPackageName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPermissionUrl = basicData.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPrivacyUrl = basicData.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPublisher = basicData.getAppPublisher();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String appVersion = basicData.getAppVersion();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        // The author is forwarded unchanged.
        String author = basicData.getAuthor();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // The singular comment count comes from getCommentCounts of the wrapped item.
        int commentCounts = basicData.getCommentCounts();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCounts;

    }

    @Override
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        // The label is forwarded unchanged.
        String label = basicData.getLabel();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title is forwarded unchanged.
        String title = basicData.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public ContentType getType() {
        long currentTimeMillis = System.currentTimeMillis();
        // INFO_BAIDU is fixed for every item, whatever the wrapped data holds.
        ContentType type = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getUpdateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // The update time string is passed through without parsing.
        String updateTime = basicData.getUpdateTime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        // The duration is returned as the wrapped item gives it, in that item's own unit.
        int duration = basicData.getDuration();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public IBasicCPUData getBasicData() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the wrapped item itself, giving access to fields that ContentInfo does not
        // expose.
        IBasicCPUData data = this.basicData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        // isVideo answers from isNeedDownloadApp rather than from the type string, which only
        // getInfoType reads.
        boolean needDownloadApp = basicData.isNeedDownloadApp();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needDownloadApp;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        // The brand name is the description. Only when it is null or empty and getInfoType
        // classifies the item as Ad is it replaced by a decoded constant; otherwise an empty or
        // null brand name is returned as is.
        String desc = basicData.getBrandName();
        if (TextUtils.isEmpty(desc) && getInfoType() == InfoType.Ad) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public int getLikeCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // The like count is the item's play count.
        int playCounts = basicData.getPlayCounts();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return playCounts;
    }

    @Override
    public long getFileSize() {
        long currentTimeMillis = System.currentTimeMillis();
        // The score is multiplied by one million and rounded to the nearest whole number: a score
        // of 4.5 gives 4500000, and 1.2345678 gives 1234568.
        long round = Math.round(basicData.getScore() * 1E06);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return round;
    }

    public void setContentConfig(ContentConfig contentConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // Must run before onClick or onImpression for their reports to carry this config.
        this.contentConfig = contentConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImages() {
        long currentTimeMillis = System.currentTimeMillis();
        // Images come from the small image URL list, while getTags uses the full image URL list.
        List<String> smallImageUrls = basicData.getSmallImageUrls();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return smallImageUrls;
    }

    @Override
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        // The source is filled from the thumbnail URL.
        String thumbUrl = basicData.getThumbUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return thumbUrl;
    }

    @Override
    public String getCoverUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cover URL is a decoded prefix followed by getImage; Java string concatenation turns
        // a null image into the text "null".
        String coverUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + basicData.getImage();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coverUrl;
    }

    @Override
    public String getId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The hot word serves as the id.
        String hotWord = basicData.getHotWord();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hotWord;
    }

    @Override
    public InfoType getInfoType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The type is compared, ignoring case, with four decoded constants in the order Ad, INFO,
        // IMAGE, VIDEO, and the first match wins. A null or unmatched type falls to UNKNOWN,
        // because equalsIgnoreCase returns false for null. Each constant is decoded again on every
        // call.
        String type = basicData.getType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.Ad;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472573369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.INFO;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472573369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.IMAGE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472573369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.VIDEO;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472573369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        } else {
            InfoType infoType = InfoType.UNKNOWN;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472573369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        }

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // The steps run in order: report the click with contentConfig, hand the same config to
        // ActivityDurationTracker, then pass the view to the Sensors Data click tracker.
        long currentTimeMillis = System.currentTimeMillis();
        // 上报事件
        ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(contentConfig).send();
        ActivityDurationTracker.setContentConfig(contentConfig);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        // Sends a report with contentConfig but, unlike onClick, does not touch
        // ActivityDurationTracker or the Sensors Data tracker.
        long currentTimeMillis = System.currentTimeMillis();
        // 上报事件
        ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withContent(contentConfig)
                .send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472573369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
