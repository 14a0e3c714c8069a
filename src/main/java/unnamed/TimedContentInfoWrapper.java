/*
 * Decorates a ContentInfo by forwarding each of its getters, and the click and impression
 * callbacks, to a delegate held for the wrapper's lifetime, and returns the delegate's values
 * unchanged. Each forwarded call is bracketed by System.currentTimeMillis readings, and the
 * elapsed time is printed only when it exceeds a fixed constant. onClick also reports the clicked
 * view to SensorsDataAutoTrackHelper after the delegate has handled it. The class also implements
 * ImpressionListener, so it can be registered where impressions are reported and still pass them
 * through to the same delegate.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class TimedContentInfoWrapper implements ImpressionListener, ContentInfo {

    /**
     * The wrapped object, final and set once by the constructor; it supplies every value the
     * wrapper returns and receives both view callbacks.
     */
    private final ContentInfo delegate;

    /**
     * No null check is made here, so a null delegate only shows up as a NullPointerException on
     * the first forwarded call.
     */
    public TimedContentInfoWrapper(ContentInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<String> getTags() {
        // The start time is read just before delegating, so the measured span covers only the
        // delegate call; if the delegate throws, the exception propagates and nothing is printed.
        long currentTimeMillis = System.currentTimeMillis();
        List<String> tags = delegate.getTags();
        // currentTimeMillis follows the wall clock, so a clock change between the two reads can
        // make duration negative or inflated; a negative value never passes the check below.
        long duration = System.currentTimeMillis() - currentTimeMillis;
        // The same threshold constant is repeated in every method of this class, so changing it in
        // one method leaves the others comparing against the old value.
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The wrapper makes no copy of the list, so whether callers share state with the delegate
        // depends only on what the delegate returns.
        return tags;
    }

    @Override
    public String getAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String packageName = delegate.getAppPackageName();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String permissionUrl = delegate.getAppPermissionUrl();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return permissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String url = delegate.getAppPrivacyUrl();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public String getAppPublisher() {
        long currentTimeMillis = System.currentTimeMillis();
        String publisher = delegate.getAppPublisher();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return publisher;
    }

    @Override
    public String getAppVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String version = delegate.getAppVersion();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    @Override
    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        String author = delegate.getAuthor();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // Primitive results pass straight through with no default or range check, so a negative
        // count from the delegate reaches the caller as is.
        int commentCount = delegate.getCommentCount();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCount;
    }

    @Override
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String label = delegate.getLabel();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = delegate.getTitle();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public ContentType getType() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null ContentType from the delegate is returned as null; no fallback type is supplied
        // here.
        ContentType type = delegate.getType();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getUpdateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        String updateTime = delegate.getUpdateTime();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        // videoDuration holds the delegate's value, while duration below is this call's elapsed
        // time; the two are unrelated despite the similar names.
        int videoDuration = delegate.getVideoDuration();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoDuration;
    }

    @Override
    public boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        // The boolean is returned exactly as the delegate reports it; it is not derived here from
        // getVideoDuration or getType.
        boolean isVideo = delegate.isVideo();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = delegate.getDescription();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public int getLikeCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int likeCount = delegate.getLikeCount();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return likeCount;
    }

    @Override
    public long getFileSize() {
        long currentTimeMillis = System.currentTimeMillis();
        // The file size stays a long along the whole path, so it is never narrowed to int.
        long fileSize = delegate.getFileSize();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileSize;
    }

    @Override
    public List<String> getImages() {
        long currentTimeMillis = System.currentTimeMillis();
        // As with getTags, the image list is handed back without copying or replacing a null.
        List<String> images = delegate.getImages();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return images;
    }

    @Override
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String source = delegate.getSource();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getCoverUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String coverUrl = delegate.getCoverUrl();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coverUrl;
    }

    @Override
    public String getId() {
        long currentTimeMillis = System.currentTimeMillis();
        String id = delegate.getId();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public InfoType getInfoType() {
        long currentTimeMillis = System.currentTimeMillis();
        InfoType infoType = delegate.getInfoType();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoType;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The delegate handles the click first, and the tracking call runs only if that returns
        // normally, so an exception from the delegate leaves the click untracked.
        delegate.onClick(view);
        // The tracking call receives the same view the delegate got and runs inside the timed
        // span, so its cost counts toward the printed duration.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike onClick, impressions are forwarded without any tracking call; the timing around
        // it is the only thing added.
        delegate.onImpression(view);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472567705L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
