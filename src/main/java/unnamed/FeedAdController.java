/*
 * Manages feed ads keyed by an ad id read from JSON options, linking caller commands to AdHandler2
 * instances whose containers sit inside a FeedAdContainerView. loadAd creates or reuses a handler
 * and marks it not loaded. It then installs a listener that reports numeric status codes and
 * measured size as JSON strings through the callback, and attaches and sizes the container once
 * the ad loads. updateAdPosition, showAd, pauseAd and resumeAd look the handler up in adViews,
 * while loadedState and visibleFlags carry per-id state between those calls and the listener.
 * release sets destroyed, which updateAdPosition, showAd and the load and failure callbacks check
 * before acting.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdController {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Handlers by ad id. loadAd adds entries, and they are removed only when release clears the
     * map.
     */
    private HashMap<String, AdHandler2> adViews = new HashMap<String, AdHandler2>();
    /**
     * Holds whether each id has reported onAdLoaded since its latest loadAd. A missing entry
     * counts as not loaded.
     */
    private HashMap<String, Boolean> loadedState = new HashMap<String, Boolean>();
    /**
     * Holds the last visibility requested by updateAdPosition for each id, which showAd and
     * onAdRendered read. A missing entry means hidden.
     */
    private HashMap<String, Boolean> visibleFlags = new HashMap<String, Boolean>();
    private FeedAdContainerView containerView;
    private Activity activity;
    /**
     * Set by release and never reset, so the controller is not meant to be reused afterwards.
     */
    private boolean destroyed;
    /**
     * The container's window offset, measured once in the constructor and added to every move in
     * updateAdPosition. It is not refreshed if the container later moves.
     */
    private final int[] windowLocation;

    public FeedAdController(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        containerView.getLocationInWindow(windowLocation);
    }

    // 更新广告位置
    public void updateAdPosition(JSONObject options) {
        if (options == null) {
            return;
        }
        // Offsets arrive in dp and are converted to px before the window offset is added.
        int pushLeft = DisplayHelper.dpToPx(
                (float) options.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int pushTop = DisplayHelper.dpToPx(
                (float) options.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = options.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean visible = options.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean animated = options.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Recorded before any early return, so a visibility sent before the ad loads still applies
        // when showAd or onAdRendered runs later.
        visibleFlags.put(adId, visible);
        AdHandler2 adView = this.adViews.get(adId);
        // Moves are ignored until onAdLoaded has set the flag for this id. Boolean.TRUE.equals
        // treats a missing entry as false.
        if ((adView == null) || (!Boolean.TRUE.equals(loadedState.get(adId)))) {
            return;
        }
        if (destroyed) {
            return;
        }
        DialogConfig dialogConfig = adView.getConfig();
        if (dialogConfig == null) {
            return;
        }
        ViewGroup adContainer = dialogConfig.getContainer();
        if (adContainer == null) {
            return;
        }
        // For example, a 20 px offset with a window x of 5 moves the container to x 25.
        containerView.moveAdView(adContainer, pushLeft + windowLocation[0], pushTop + windowLocation[1],
                visible, animated);
    }

    // 暂停广告
    public boolean pauseAd(JSONObject options) {
        if (options == null) {
            return false;
        }
        String adId = options.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdHandler2 adView = adViews.get(adId);
        if (adView == null) {
            return false;
        }
        // Returns true only when a handler exists for a non-empty id. Whether the pause itself
        // succeeded is not reported.
        adView.pause();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    // 恢复广告
    public boolean resumeAd(JSONObject options) {
        if (options == null) {
            return false;
        }
        String adId = options.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdHandler2 adView = adViews.get(adId);
        if (adView == null) {
            return false;
        }
        // Mirrors pauseAd: it returns false for null options, an empty id or an unknown handler,
        // and otherwise resumes and returns true.
        adView.resume();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    // 显示广告
    public void showAd(JSONObject options) {
        if (destroyed) {
            return;
        }
        if (adViews == null) {
            return;
        }
        String adId = options.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdHandler2 adView = adViews.get(adId);
        if (adView == null) {
            return;
        }
        // No loadedState check is made here, so any handler loadAd has created is shown, with the
        // visibility from visibleFlags.
        ViewGroup adContainer = adView.getConfig().getContainer();
        Boolean visible = visibleFlags.get(adId);
        containerView.showAdView(adContainer,
                visible != null && visible);
        // The handler is notified only after its container has been passed to showAdView.
        adView.onDisplayed();
    }

    // 加载广告
    public AdHandler2 loadAd(JSONObject options, ResponseCallback callback) throws JSONException {
        if (options == null || this.activity == null) {
            return null;
        }
        String adId = options.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Width in px. A value of 0 or less later makes the container fill its parent.
        final int specifiedWidth = DisplayHelper.dpToPx(
                (float) options.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // One JSON object per loadAd call is shared by every callback below, so each report
        // carries the ad id plus whatever keys earlier callbacks wrote.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        AdHandler2 adView = this.adViews.get(adId);

        // Reset on every load, including reloads, so updateAdPosition ignores this id until the
        // new onAdLoaded.
        loadedState.put(adId, false);
        // A handler is created only for a new id. A reused one keeps its original container and
        // width setting.
        if (adView == null) {
            FrameLayout container = new FrameLayout(this.activity);
            // Gives the not-yet-attached container its requested width before any layout pass.
            if (specifiedWidth > 0) {
                container.setLeft(0);
                container.setRight(specifiedWidth);
            }
            DialogConfig config = new DialogConfig();
            config.setContext(this.activity);
            config.setTitle(adId);
            config.setContainer(container);

            adView = ComponentManager.Companion.getInstance().getAdProvider().createFeedAd(config);
            adViews.put(adId, adView);
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }

        AdHandler2 finalAdView = adView;
        // A new listener is set on each call, so the callbacks use this call's json, width and
        // callback.
        finalAdView.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                // Load callbacks that arrive after release are dropped.
                if (destroyed) {
                    return;
                }
                // Setting this flag is what allows updateAdPosition to start moving this ad.
                loadedState.put(adId, true);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.call(json.toString());
                }
                // The handler is looked up again rather than captured, so an id no longer in the
                // map ends the work here.
                AdHandler2 finalAdView = adViews.get(adId);
                if (finalAdView == null) {
                    return;
                }
                DialogConfig config = finalAdView.getConfig();
                if (containerView == null) {
                    return;
                }
                if (config == null) {
                    return;
                }
                ViewGroup container = config.getContainer();
                if (container == null) {
                    return;
                }
                containerView.attachAdView(specifiedWidth, container);
                // 广告渲染前先清空当前容器的子视图
                container.removeAllViews();
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                // For example, a width of 300 px is kept as is, while 0 or a negative value
                // becomes MATCH_PARENT.
                layoutParams.width = specifiedWidth <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT :
                        specifiedWidth;
                container.setLayoutParams(layoutParams);
                finalAdView.show(activity);
                // Posted so the height is read after the current main-thread message, giving show
                // a chance to lay out the ad.
                container.post(() -> {
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        // Width is reported back in dp, converted from the px value computed at
                        // the start.
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                DisplayHelper.pxToDp(specifiedWidth));
                        int realHeight = container.getHeight();
                        // 高度尚未确定时，等待布局完成后再回传
                        if (realHeight <= 0) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // On the first global layout after registration, it reports that
                            // height (even if still zero), then removes itself through the tag so
                            // it runs once.
                            ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
                                int realHeight1 = container.getHeight();
                                try {
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            DisplayHelper.pxToDp(realHeight1));
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + specifiedWidth +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight1;
                                    if (callback != null) {
                                        callback.call(json.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Object tagListener = container.getTag();
                                if (tagListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    container.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(
                                                    (ViewTreeObserver.OnGlobalLayoutListener)
                                                            tagListener);
                                    container.setTag(null);
                                }
                            };
                            // Any listener left by an earlier pending pass is removed first, so
                            // this code keeps at most one per container and the tag points at it.
                            Object tagListener = container.getTag();
                            if (tagListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                container.getViewTreeObserver().removeOnGlobalLayoutListener(
                                        (ViewTreeObserver.OnGlobalLayoutListener) tagListener);
                            }
                            container.setTag(layoutListener);
                            container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

                        } else {
                            // When the height is already known, it is reported at once without
                            // registering a listener.
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    DisplayHelper.pxToDp(realHeight));
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + specifiedWidth
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight;
                            if (callback != null) {
                                callback.call(json.toString());
                            }
                        }
                    } catch (JSONException e) {
                    }
                });
            }

            @Override
            public void onAdFailed(String status) {
                // On failure it writes code 2 and reports. The handler stays in adViews, so a
                // later loadAd for the same id reuses it.
                if (destroyed) {
                    return;
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + status;
            }

            @Override
            public void onAdClicked() {
                // The click, show and render callbacks do not check destroyed, so they can still
                // report through the callback after release.
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdShowed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdRendered() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.call(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // After release the map is empty, so this returns without showing anything.
                AdHandler2 finalAdView = adViews.get(adId);
                if (finalAdView == null) {
                    return;
                }
                ViewGroup container = finalAdView.getConfig().getContainer();
                Boolean visible = visibleFlags.get(adId);
                // The ad is shown with the last visibility from updateAdPosition, and is hidden if
                // none was sent.
                containerView.showAdView(container,
                        visible != null && visible);
            }
        });
        // The listener is in place before load starts. The handler is returned immediately, before
        // any load result arrives.
        finalAdView.load();
        return finalAdView;
    }

    public void release() {
        // destroyed is set first so callbacks arriving during or after teardown return early.
        // containerView becomes null, which onAdLoaded also checks.
        destroyed = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        containerView = null;
        if (adViews != null) {
            adViews.clear();
        }
    }
}
