/*
 * Wraps a Baidu NativeResponse as a BaseAdView, exposing payload fields to shared ad code and
 * wiring the SDK's interaction callbacks. loadViews registers a view group with the SDK so that
 * exposure calls recordImpression and reportLoaded and a click calls reportClick. prepareView
 * calls loadViews itself only when a reflective lookup on BaseAdView finds no matching method.
 * getAdView builds one XNativeView for video ads on first use and caches it in videoView, which
 * needs the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseAdView<NativeResponse> {


    /**
     * Created lazily by getAdView and reused afterwards; stays null for ads without a playable
     * video or while context is null.
     */
    public XNativeView videoView;
    /**
     * Required to construct the video view; set by the constructor and replaceable through
     * setContext.
     */
    private Context context;

    public BaiduNativeAd(Context context, NativeResponse payload, AdEventListener4 adEventListener) {
        super(payload, adEventListener);
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onBind() {

    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void loadViews(@NonNull final ViewGroup container,
                          @NonNull final List<View> clickableViews) {
        // Nothing is registered without a payload or a clickable view, because the first clickable
        // view is the fallback for finding the view group.
        if (payload != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup contentView = null;
            // Chooses the given container; else the first clickable view if it is a ViewGroup;
            // else that view's parent; if there is no parent, contentView stays null.
            if (container != null) {
                contentView = container;
            } else {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    contentView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    contentView = (ViewGroup) view.getParent();
                }
            }
            // Copied into a final local so the anonymous listener can pass it to recordImpression.
            final View clickView = contentView;
            // The same list is passed for both view-list parameters of the SDK call.
            payload.registerViewForInteraction(contentView, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Exposure is where the impression is recorded with the SDK and reportLoaded
                    // is then called.
                    payload.recordImpression(clickView);
                    reportLoaded();
                }

                @Override
                public void onADStatusChanged() {
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClick() {
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only this callback reports a click; union clicks and status changes are just
                    // logged.
                    reportClick();
                }

                @Override
                public void onAdUnionClick() {
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADExposureFailed(int i) {

                }
            });

        }
    }

    @Override
    public String getCacheKey() {
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.getBaiduLogoUrl());
        return payload.getBaiduLogoUrl();
    }

    @Override
    public List<String> getTrackingUrls() {
        // Filled on the first call and then reused, so later payload changes are not seen; the
        // single image URL is used when present, the multi-picture list only when it is empty, and
        // an empty list results when neither exists.
        if (names == null) {
            names = new ArrayList<>();
            if (!TextUtils.isEmpty(payload.getImageUrl())) {
                names.add(payload.getImageUrl());
            } else {
                if (payload.getMultiPicUrls() != null && payload.getMultiPicUrls().size() > 0) {
                    names.addAll(payload.getMultiPicUrls());
                }
            }
        }
        return names;
    }

    @Override
    public String getAdType() {
        // Returns the payload's icon URL.
        return payload.getIconUrl();
    }

    @Override
    public String getAdUrl() {
        // Picks button text from resources: the download label when isReady finds action type 2,
        // otherwise the detail label.
        int id = isReady() ? R.string.baidu_ad_btn_ad_download
                : R.string.baidu_ad_btn_ad_detail;
        return AppContext.getContext().getResources().getString(id);
    }

    @Override
    public String getAdLabel() {
        return payload.getBrandName();
    }

    @Override
    public View getAdView() {
        // Only ads with a video URL and a positive duration get a video view; all others return
        // null.
        if (TextUtils.isEmpty(payload.getVideoUrl())
                || payload.getDuration() <= 0) {
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (context == null) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Built and rendered once; later calls return the same instance even if setContext has
        // changed the context.
        if (videoView == null) {
            videoView = new XNativeView(context);
            videoView.setShowProgress(true);
            videoView.setProgressBarColor(Color.GRAY);
            videoView.setProgressBackgroundColor(Color.BLACK);
            videoView.setProgressHeightInDp(1);
            videoView.setNativeItem(payload);
            videoView.render();
        }
        return videoView;
    }


    @Override
    public void prepareView(@NonNull final ViewGroup container, @NonNull View imageView) {
        // Registers the view here only when the base class does not declare the looked-up method
        boolean isMethodExist = false;
        try {
            // getDeclaredMethod looks only at methods declared in BaseAdView itself taking
            // (ViewGroup, List); a NoSuchMethodException leaves the flag false.
            BaseAdView.class.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isMethodExist = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!isMethodExist) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The image view alone becomes the clickable list, so loadViews registers with the
            // container and this single view.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(imageView);
            loadViews(container, clickableViews);
        }
    }

    @Override
    public String getAdId() {
        return payload.getTitle();
    }

    @Override
    public boolean isReady() {
        // True only when the payload's action type equals 2; getAdUrl uses this to choose its
        // label.
        return payload.getAdActionType() == 2;
    }

    @Override
    public String getAdBody() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdTitle() {
        // Returns the payload's description rather than its title.
        return payload.getDesc();
    }
}
