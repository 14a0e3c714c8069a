/*
 * Adapts one native ad data object from the ad SDK to the BaseAdView contract, so callers get
 * text, image URLs, an optional media view and click and exposure reporting through one wrapper.
 * The usual flow is getAdView, which creates a MediaView only for ad pattern type 2, then
 * loadViews, called directly or through prepareView. loadViews binds the ad to a
 * NativeAdContainer, registers the ad event listener and, when a MediaView already exists, binds
 * it with a video option. Clicks and exposures reach the base class through reportClick and
 * reportLoaded, while ad errors go to EventTracker with the placement id, landing URL and source
 * tag held by this object. onBind calls destroy on the payload that every other method reads from.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAdWrapper extends BaseAdView<NativeUnifiedADData> {
    /**
     * Placement id, landing URL and source tag are stored only to be sent to
     * EventTracker.reportAdInfo when the SDK reports an ad error; they are read through the static
     * accessors further down.
     */
    private final String placementId;
    private final String landingUrl;
    private final String sourceTag;

    /**
     * Created lazily by getAdView for pattern type 2 and reused after that. loadViews binds video
     * only when this is already set, so getAdView must run before loadViews for the media view to
     * be bound.
     */
    private MediaView mediaView;
    /**
     * May start null; loadViews then builds a default from an empty VideoOption.Builder and keeps
     * it in this field for later binds.
     */
    private VideoOption videoOption;
    /**
     * Computed once at class load from 15.0F by TimedFloatConverter and used as both the width and
     * height of the proxy view that loadViews adds when it has to create its own container.
     */
    private static final int viewSizeDp = TimedFloatConverter.convertFloatToIntAlt(15.0F);

    /**
     * Leaves the video option null, so the default built in loadViews is used.
     */
    public NativeUnifiedAdWrapper(NativeUnifiedADData payload, String placementId, String landingUrl, String sourceTag,
                                  AdEventListener4 listener) {
        this(payload, null, placementId, landingUrl, sourceTag, listener);
    }

    public NativeUnifiedAdWrapper(NativeUnifiedADData payload, VideoOption videoOption,
                                  String placementId, String landingUrl, String sourceTag,
                                  AdEventListener4 listener) {
        super(payload, listener);
        this.placementId = placementId;
        this.landingUrl = landingUrl;
        this.sourceTag = sourceTag;
        this.videoOption = videoOption;
    }

    /**
     * Starts at the container's parent, not the container itself, and checks at most six ancestors
     * (depth 0 through 5), stopping early at the root where getParent returns null. Example: if
     * the container's grandparent is a NativeAdContainer, depth 0 checks the parent, depth 1 finds
     * the grandparent and returns it; an ad container seven levels up is not found and null is
     * returned.
     */
    private NativeAdContainer findAdContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        ViewParent parent = container.getParent();
        int depth = 0;
        while (depth <= 5) {
            if (parent instanceof NativeAdContainer) {
                NativeAdContainer adContainer = (NativeAdContainer) parent;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567873L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adContainer;
            }
            if (parent == null)
                break;
            parent = parent.getParent();
            depth++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Does nothing when the container is null or there are no clickable views. Otherwise it finds
     * or creates a NativeAdContainer, binds the ad to it, registers the event listener and, if
     * getAdView already made a MediaView, binds video playback to that view.
     */
    @Override
    public void loadViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        if (container == null || clickableViews == null || clickableViews.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567873L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context context = container.getContext();
        NativeAdContainer adContainer = findAdContainer(container);
        List<View> boundViews;
        if (adContainer == null) {
            // No NativeAdContainer above the view: wrap it and let the first clickable view forward clicks to a small proxy view
            adContainer = new NativeAdContainer(context);
            // Passing -1 for both width and height means MATCH_PARENT, so the new container fills
            // the caller's view group; it is added as the last child, so it draws above the
            // existing children.
            container.addView(adContainer, -1, -1);
            View hiddenView = new View(context);
            boundViews = new ArrayList<>();
            // Only the proxy view is handed to the SDK in this branch. The caller's clickable
            // views are not bound directly, and any views after the first get no click handling
            // from here.
            boundViews.add(hiddenView);
            adContainer.addView(hiddenView, viewSizeDp, viewSizeDp);
            // setOnClickListener replaces any listener already on the first clickable view. The
            // click is forwarded to the proxy with performClick, so the SDK sees a click on a view
            // it bound, and is then passed to SensorsDataAutoTrackHelper for tracking.
            clickableViews.get(0).setOnClickListener(v -> {
                long clickStartTime = System.currentTimeMillis();
                hiddenView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long clickElapsed = System.currentTimeMillis() - clickStartTime;
                if (clickElapsed > 1710472567873L) {
                    System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // With a container already above the view, the caller's clickable views are bound as
            // they are.
            boundViews = clickableViews;
        }
        // Logs the number of clickable views passed in, not the number bound, which is 1 in the
        // proxy branch.
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickableViews.size());
        // The SDK receives adContainer, either found above the caller's view or newly added inside
        // it, plus the views chosen above, with null layout params.
        payload.bindAdToView(context, adContainer, null, boundViews);
        payload.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                // Click counting goes through the base class's reportClick.
                reportClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567872L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError error) {
                long startTime = System.currentTimeMillis();
                // The message joins, in this order, the SDK error code, a string from
                // StringDecoder and the SDK error message.
                String errorMsg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                // Reports with type 1 together with this wrapper's placement id, landing URL and
                // source tag. The static accessors are called with NativeUnifiedAdWrapper.this
                // because inside the anonymous listener plain this is the listener.
                EventTracker.getInstance(AppContext.getContext()).reportAdInfo(1, getPlacementId(NativeUnifiedAdWrapper.this), getLandingUrl(NativeUnifiedAdWrapper.this), getSourceTag(NativeUnifiedAdWrapper.this), errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567872L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                // Exposure, not load completion, is what triggers reportLoaded in the base class.
                reportLoaded();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567872L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567872L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if (mediaView != null) {
            // The default option is created once and stored, so later calls reuse it; an option
            // passed to the constructor is never replaced.
            if (videoOption == null) {
                VideoOption.Builder videoOptionBuilder = new VideoOption.Builder();
                videoOption = videoOptionBuilder.build();
            }
            // Every media callback below does nothing besides timing itself, so video events such
            // as errors or completion are not passed on.
            payload.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567873L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567873L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567873L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoInit() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567873L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int duration) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567873L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567873L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567873L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567873L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567873L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567873L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567873L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the private field of the given wrapper; the anonymous listener in loadViews uses these
     * static accessors to build error reports.
     */
    public static String getPlacementId(NativeUnifiedAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String placementId = wrapper.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns the landing URL given to the constructor, unchanged and possibly null.
     */
    public static String getLandingUrl(NativeUnifiedAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String landingUrl = wrapper.landingUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return landingUrl;
    }

    /**
     * Returns the source tag given to the constructor, unchanged and possibly null.
     */
    public static String getSourceTag(NativeUnifiedAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String sourceTag = wrapper.sourceTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTag;
    }

    /**
     * Builds the inherited names list once and returns the same list on every later call, so
     * changes a caller makes to it persist. The list holds every image URL from getImgList when
     * that list has entries; otherwise it holds the single value of getImgUrl. For example, an ad
     * with three images yields three entries, and one with no image list yields a one-element
     * list.
     */
    @Override
    public List<String> getTrackingUrls() {
        long startTime = System.currentTimeMillis();
        if (names == null) {
            names = new ArrayList<>();
            List<String> imgList = payload.getImgList();
            if (imgList != null && !imgList.isEmpty()) {
                names.addAll(imgList);
            } else {
                names.add(payload.getImgUrl());
            }
        }
        List<String> result = names;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the ad's description text, not its title.
     */
    @Override
    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        String desc = payload.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Returns the icon URL of the ad.
     */
    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String iconUrl = payload.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Prefers the app name from the app info when that info exists and the name is non-empty.
     * Otherwise it falls back to the ad title, so an app ad with a blank name returns the title.
     */
    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        if (payload.getAppMiitInfo() != null && !TextUtils.isEmpty(payload.getAppMiitInfo().getAppName())) {
            String appName = payload.getAppMiitInfo().getAppName();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567873L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
        String title = payload.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns a StringDecoder result that does not depend on the payload.
     */
    @Override
    public String getAdBody() {
        long startTime = System.currentTimeMillis();
        String body = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Like getAdBody, the value comes from StringDecoder and not from the ad data.
     */
    @Override
    public String getAdUrl() {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Returns the ad title, the same value getAdId falls back to.
     */
    @Override
    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        String title = payload.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Destroys the payload and swallows any exception it throws. The payload field is kept, and
     * every other method still reads from it afterwards.
     */
    @Override
    public void onBind() {
        long startTime = System.currentTimeMillis();
        if (payload != null) {
            try {
                payload.destroy();
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns 0.
     */
    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns a MediaView only when the ad pattern type is 2, creating it with the application
     * context on the first call and returning the same instance after that. For any other pattern
     * type it returns null and mediaView stays unset, so loadViews binds no video.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        if (payload.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(AppContext.getContext());
            }
            MediaView view = mediaView;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567873L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * getDeclaredMethod sees only methods declared on BaseAdView itself, not inherited ones. When
     * the lookup fails, the stack trace is printed, a warning is logged and the single clickable
     * view is passed to loadViews as a one-element list. It then goes through the same container
     * search and binding as a direct call.
     */
    @Override
    public void prepareView(@NonNull ViewGroup adFrame, @NonNull View clickableView) {
        long startTime = System.currentTimeMillis();
        boolean f1Flag = false;
        // Binds here only when the base class does not declare the list-based binding method
        try {
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            f1Flag = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!f1Flag) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> aroundBodyViews = new ArrayList<>();
            aroundBodyViews.add(clickableView);
            loadViews(adFrame, aroundBodyViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness here is the payload's isAppAd result, so an ad that is not an app ad reports false
     * however far it has loaded.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean appAd = payload.isAppAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }
}
