/*
 * Loads one template-rendered native feed ad through BaiduNativeManager, renders it, and later
 * adds its view to the holder's container. loadAd sets the app sid and sends the request;
 * onNativeLoad keeps only the first ExpressResponse, applies its eCPM when isReady() holds,
 * attaches an interaction listener and calls render(), and only the render-success callback
 * reports onAdLoaded to the listener. Each of the four failure paths (load failure, empty list, no
 * ad, render failure) stores an error message and then calls moveToNextAd. showAd needs a stored,
 * available response, so a successful load must come first, and bidding results go back to that
 * response through biddingSuccess on exposure and biddingFail in onBidLost. The public static
 * helpers read or write fields of the loader passed to them, so the anonymous listeners can reach
 * this loader's state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度模板信息流广告加载器，封装与 {@link BaiduNativeManager} 的交互。
 */
public class BaiduExpressAdLoader extends BaseAdLoader {


    // 该样式的广告视图以 3/4 屏幕宽度展示
    private static final int FEED_STYLE_TYPE = 41;
    /**
     * Null until onNativeLoad gets a non-empty list, then the first response of the latest such
     * list; an empty or failed load leaves any earlier value in place. showAd and onBidLost test
     * it for null before use, while the listener callbacks reach it only through
     * getExpressResponse.
     */
    private ExpressResponse expressResponse;
    /**
     * Built once per loader and reused for every loadAd call; because it is final, the placement
     * it targets cannot change after construction.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * The context, configuration, listener, container state and slot id all go to the base class;
     * this class later reads them back through inherited fields such as listener, slotId and
     * positionId.
     */
    public BaiduExpressAdLoader(Context context,
                                AdBase adBase,
                                PositionConfigBean.PositionConfigItem positionConfig,
                                AdEventListener4 listener,
                                ContainerState containerState,
                                String slotId) {
        super(context, adBase, positionConfig, listener, containerState, slotId);
        // positionId is the inherited field, read only after super(...) has run, so the manager is
        // bound to the placement the base loader holds.
        nativeManager = new BaiduNativeManager(context, positionId);
    }


    /**
     * Adds nothing to the base check; the result comes straight from super.isEnabled().
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Always reports FEED, so callers treat this loader as a feed source whatever style the
     * response later turns out to have.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns as soon as the request is sent; every outcome arrives later through the
     * ExpressAdListener below, and there is no loaded state until onNativeLoad stores a response.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Parameters come from the builder returned by buildRequestParameters(), built anew on
        // every call.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is taken from the AppContext singleton and set before loadExpressAd, so the
        // request below goes out with the current value.
        nativeManager.setAppSid(AppContext.getInstance().getAppSid());

        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // A closed landing page is only logged, under the slot id tag; it changes no
                // loader state.
                LogUtil.logInfo(getLpClosedTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();
                // The message joins the reason code, a decoded string and the SDK message; with
                // reason 3000 and message "no fill" it starts with "3000" and ends with "no fill".
                String s = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(getSlotTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The error message is stored on this loader before moveToNextAd runs, so it is
                // already in place when the fallback starts; the empty-list, no-ad and
                // render-failure paths keep the same record-then-move order.
                recordLoadFailure(BaiduExpressAdLoader.this, s);
                fallbackToNextAd(BaiduExpressAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getErrorTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: the error is recorded, the loader
                // moves on, and the early return leaves expressResponse untouched, so a response
                // from an earlier load would stay stored.
                if (list == null || list.size() == 0) {
                    recordLoadError(BaiduExpressAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackAfterEmpty(BaiduExpressAdLoader.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567730L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any others in the list are dropped.
                ExpressResponse expressResponseTemp = list.get(0);
                // Stored before the steps below, because each of them reads the response back
                // through getExpressResponse rather than from the local variable.
                setExpressResponse(BaiduExpressAdLoader.this, expressResponseTemp);
                // The eCPM is applied only when isReady() is true; otherwise the response is still
                // given a listener and rendered, but no price is set for it here.
                if (isReady()) {
                    double ecpmValue = parseRate(getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel());
                    setEcpm(BaiduExpressAdLoader.this, ecpmValue);
                }

                // The interaction listener is attached before render() is called, so the render
                // success and failure callbacks below are registered by the time rendering starts.
                getExpressResponse(BaiduExpressAdLoader.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logError(getClickTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getClickListener and getAdListener both return the same listener field,
                        // so the null test guards the onAdClicked call; with no listener a click
                        // is only logged.
                        if (getClickListener(BaiduExpressAdLoader.this) != null) {
                            getAdListener(BaiduExpressAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710472567733L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logError(getExposeTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Same pattern: the test and the call read the same listener field, and it
                        // is exposure, not loading, that triggers onLoadReady.
                        if (getExposeCallback(BaiduExpressAdLoader.this) != null) {
                            getExposeListener(BaiduExpressAdLoader.this).onLoadReady();
                        }
                        // On exposure the response reports a bidding win, passing its own eCPM
                        // level to biddingSuccess after unit id, position id and that level are
                        // logged.
                        if (getExpressResponse(BaiduExpressAdLoader.this) != null) {
                            LogUtil.logDebugChunked(getSlotId(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(BaiduExpressAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel());
                            getExpressResponse(BaiduExpressAdLoader.this).biddingSuccess(getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710472567733L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String message, int reason) {
                        long startTime = System.currentTimeMillis();
                        // Same message format as onNativeFail, so a render failure with reason 5
                        // reads "5", then a decoded string, then the SDK message.
                        String s = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                        LogUtil.logError(getFailTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        recordRenderError(BaiduExpressAdLoader.this, s);
                        // A render failure is handled like a load failure: the loader moves on and
                        // onAdLoaded is never sent for this response.
                        fallbackAfterRenderFail(BaiduExpressAdLoader.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710472567733L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logError(getRenderSuccessTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        // onAdLoaded is sent only here, after the template view has rendered, so
                        // the listener hears "loaded" only for an ad that rendered; the width and
                        // height are logged but not stored.
                        if (getRenderListener(BaiduExpressAdLoader.this) != null) {
                            getAdLoadedListener(BaiduExpressAdLoader.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710472567733L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long startTime = System.currentTimeMillis();
                        // Union clicks are only logged; unlike onAdClick they never reach the
                        // listener.
                        LogUtil.logError(getUnionClickTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710472567733L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The render result arrives later through onAdRenderSuccess or onAdRenderFail
                // above.
                getExpressResponse(BaiduExpressAdLoader.this).render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // Video download success and failure are only logged; neither changes loader state
                // or triggers a fallback.
                LogUtil.logInfo(BaiduExpressAdLoader.getVideoTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(BaiduExpressAdLoader.getVideoFailTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();
                // An explicit no-ad answer uses the same message format and the same
                // record-then-move order as onNativeFail.
                String s = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(getNoAdTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                recordNoAdError(BaiduExpressAdLoader.this, s);
                fallbackAfterNoAd(BaiduExpressAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Needs a loaded, still-available response and a container; if any piece is missing,
     * notifyError reports code -100 and nothing is added to the view tree.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Null means no successful load has stored a response; isAdAvailable() is asked at show
        // time instead of trusting the earlier load result.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567725L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The view is fetched before the container check, so a missing container and a missing
        // view share one error report.
        final View adView = expressResponse.getExpressAdView();
        if (activityHolder.getContainer() == null || adView ==null) {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567725L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        ViewGroup.LayoutParams params;

        // Style 41 gets a fixed width of three quarters of the screen, computed in int arithmetic
        // with the multiplication first: a 1080 px screen gives 1080*3/4 = 810, and 1081 gives
        // 3243/4 = 810. Every other style fills the parent's width, and the height wraps content
        // in both cases.
        if (expressResponse.getStyleType() == FEED_STYLE_TYPE) {
            //3/4的屏幕宽
            params = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The response is bound to the activity passed to showAd before its view is added to the
        // container.
        expressResponse.bindInteractionActivity(activity);
        // ViewGroup.addView throws IllegalStateException when adView already has a parent, so
        // showing the same response again requires removing its view first.
        activityHolder.getContainer().addView(adView, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a field of the stored response, read with ReflectUtils using a field name from a
     * decoded string; any reflection failure reaches the caller as a Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }


    /**
     * The base bookkeeping runs first; the SDK hears of the loss only when a response was loaded,
     * so a loader that never got one makes no biddingFail call.
     */
    @Override
    public void onBidLost(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        super.onBidLost(winner);
        if (expressResponse != null) {
            // The loss report carries this loader's own rate from describeRate() and the map built
            // by buildLoaderInfo(winner); both are logged before biddingFail sends them.
            String ecValue = describeRate();
            HashMap lossInfo = buildLoaderInfo(winner);
            LogUtil.logDebugChunked(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossInfo.toString());
            expressResponse.biddingFail(ecValue,lossInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors take the loader as an argument so the anonymous listeners can read
     * its fields; getSlotId and every tag getter below return the same slotId, so each callback
     * logs under the slot id.
     */
    public static String getSlotId(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getSlotTag(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getErrorTag(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getRenderSuccessTag(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getUnionClickTag(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getNoAdTag(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getVideoTag(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getVideoFailTag(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getClickTag(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getExposeTag(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the inherited positionId, the same value that was used to build nativeManager.
     */
    public static String getPositionId(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Can return null before the first successful load; onAdExposed checks for that, while
     * onNativeLoad calls it only after setExpressResponse.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        ExpressResponse response = bundle.expressResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static String getFailTag(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * All six listener getters return the same listener field; their names only mark which
     * callback uses them.
     */
    public static AdEventListener4 getAdLoadedListener(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 listener = bundle.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener4 getRenderListener(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 listener = bundle.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener4 getExposeListener(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 listener = bundle.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener4 getExposeCallback(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 listener = bundle.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener4 getClickListener(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 listener = bundle.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener4 getAdListener(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 listener = bundle.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLpClosedTag(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        String s = bundle.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * The four record helpers all store the message through setErrorMessage and differ only in
     * name.
     */
    public static void recordRenderError(BaiduExpressAdLoader bundle, String message) {
        long startTime = System.currentTimeMillis();
        bundle.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordNoAdError(BaiduExpressAdLoader bundle, String message) {
        long startTime = System.currentTimeMillis();
        bundle.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordLoadError(BaiduExpressAdLoader bundle, String message) {
        long startTime = System.currentTimeMillis();
        bundle.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordLoadFailure(BaiduExpressAdLoader bundle, String message) {
        long startTime = System.currentTimeMillis();
        bundle.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each of the four fallback helpers calls moveToNextAd and nothing else; every failure path in
     * loadAd ends in one of them.
     */
    public static void fallbackToNextAd(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        bundle.moveToNextAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void fallbackAfterRenderFail(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        bundle.moveToNextAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void fallbackAfterEmpty(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        bundle.moveToNextAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void fallbackAfterNoAd(BaiduExpressAdLoader bundle) {
        long startTime = System.currentTimeMillis();
        bundle.moveToNextAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the field and returns the same value; onNativeLoad ignores the return value.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAdLoader bundle, ExpressResponse value) {
        long startTime = System.currentTimeMillis();
        bundle.expressResponse = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The parameter is a boxed Double, so the primitive double from parseRate in onNativeLoad is
     * autoboxed on the way in.
     */
    public static void setEcpm(BaiduExpressAdLoader bundle, Double value) {
        long startTime = System.currentTimeMillis();
        bundle.applyEcpm(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
