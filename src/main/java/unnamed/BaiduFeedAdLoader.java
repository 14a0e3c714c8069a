/*
 * Requests a Baidu feed ad through BaiduNativeManager and turns the SDK callbacks into the base
 * loader's flow. A non-empty result keeps its first NativeResponse, records its ECPM when the
 * loader is ready, wraps it in a BaiduNativeAd stored as adWrapper, and tells the listener. An
 * empty result, onNoAd or onNativeFail calls notifyFailure and then release. The anonymous
 * callbacks reach the loader's state through static helpers that take the loader as an argument.
 * The shared state is nativeResponse and adWrapper, together with the inherited tag, listener,
 * context and appSid. Until onNativeLoad has stored a response, showAd has no wrapper to
 * configure, fetchAdObject has no response to read, and onBiddingFail skips its report to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader {
    /**
     * Stays null until onNativeLoad stores the first response. getNativeResponse, fetchAdObject
     * and onBiddingFail read it, and the null check in onBiddingFail is what guards against a load
     * that never succeeded.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader with the inherited appSid. loadAd replaces its app sid with
     * AppContext's value before every request, so the constructor value is only the starting one.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem
        positionConfigItem, AdEventListener4 listener, ContainerState containerState, String sourceId) {
        super(context, adBase, positionConfigItem, listener, containerState, sourceId);
        // this.appSid can be read here because the superclass constructor has already run and set
        // the inherited field.
        this.nativeManager = new BaiduNativeManager(context, this.appSid);
    }

    /**
     * Forwards the message to notifyFailure. reportFailure and reportNoAd do exactly the same
     * thing, so the empty-list, no-ad and load-fail paths each have their own entry point but
     * reach the same result.
     */
    public static void reportEmpty(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited tag field. getLoadFailTag, getNoAdTag, getBiddingTag, getVideoFailTag
     * and getLoadSuccessTag return the same field, so every log line from this loader shares one
     * tag.
     */
    public static String getVideoSuccessTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the response it stores, so the caller can use the value in the same expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        loader.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Called right after reportNoAd, so failure is reported to the listener before release runs.
     * releaseAfterEmpty and releaseAfterFail follow the same order on their paths.
     */
    public static void releaseAfterNoAd(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void releaseAfterEmpty(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadFailTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void releaseAfterFail(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the context handed to the BaiduNativeAd built in onNativeLoad. showAd later swaps
     * that context for the showing Activity.
     */
    public static Context getContext(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Context value = loader.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void reportFailure(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void reportNoAd(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback passes a primitive double here, and Java autoboxes it into the Double parameter
     * before setEcpm receives it.
     */
    public static void reportEcpm(BaiduFeedAdLoader loader, Double ecpm) {
        long startTime = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListenerOrNull and getListener return this same field, so the null check in onNativeLoad
     * and the onAdLoaded call that follows read one value.
     */
    public static AdEventListener4 getListenerHolder(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 value = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener4 getListenerOrNull(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 value = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        NativeResponse value = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener4 getListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 value = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the wrapper that showAd later rebinds to the Activity and gives a listener, then
     * returns it.
     */
    public static BaseAdView setAdWrapper(BaiduFeedAdLoader loader, BaseAdView adView) {
        long startTime = System.currentTimeMillis();
        loader.adWrapper = adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Reads the inherited appSid field, which is not the AppContext value that loadAd hands to
     * nativeManager. The bidding log in showAd prints this field.
     */
    public static String getAppSid(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.appSid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getBiddingTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getVideoFailTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLoadSuccessTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Defers entirely to the base class.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * This loader always reports itself as a FEED source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Builds the request and starts the feed ad request. The result comes back only through the
     * FeedAdListener callbacks below, so loadAd itself reports nothing to the listener.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // buildRequestParameters is inherited and returns a builder, and build() turns it into the
        // RequestParameters the SDK call takes.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is refreshed from AppContext on every load, so a change there takes effect
        // on the next request.
        this.nativeManager.setAppSid(AppContext.getInstance().getAppSid());
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long callbackStart = System.currentTimeMillis();
                LogUtil.logInfo(getLoadSuccessTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list both count as failure. No wrapper is built, and
                // onAdLoaded is never called.
                if (responses == null || responses.size() == 0) {
                    reportEmpty(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseAfterEmpty(BaiduFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1710472567719L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Only index 0 is kept. If three responses arrive, the other two are dropped.
                    setNativeResponse(BaiduFeedAdLoader.this, responses.get(0));
                    // ECPM is recorded only when isReady() is true. parseRate turns the response's
                    // ECPM level into the double that reportEcpm passes to setEcpm.
                    if (BaiduFeedAdLoader.this.isReady()) {
                        double ecpm = parseRate(getNativeResponse(BaiduFeedAdLoader.this).
                            getECPMLevel());
                        reportEcpm(BaiduFeedAdLoader.this, ecpm);
                    }
                    // The wrapper is stored before onAdLoaded fires, so a listener reacting to the
                    // load already finds adWrapper set.
                    setAdWrapper(BaiduFeedAdLoader.this, new BaiduNativeAd(getContext(BaiduFeedAdLoader.this),
                        getNativeResponse(BaiduFeedAdLoader.this), getListenerHolder(BaiduFeedAdLoader.this)));
                    // The listener may be null. In that case the ad is still wrapped and stored,
                    // but nobody is told it loaded.
                    if (getListenerOrNull(BaiduFeedAdLoader.this) != null) {
                        getListener(BaiduFeedAdLoader.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1710472567719L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                // The error text is the numeric code, a decoded string and the SDK message joined
                // together. That text goes to both the log and notifyFailure, and release runs
                // after the report.
                long callbackStart = System.currentTimeMillis();
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(getNoAdTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                reportNoAd(BaiduFeedAdLoader.this, error);
                releaseAfterNoAd(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1710472567719L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // Takes no action for this callback.
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1710472567719L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // Only logs. Video download results change neither the load outcome nor the stored
                // response.
                long callbackStart = System.currentTimeMillis();
                LogUtil.logError(getVideoFailTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1710472567719L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Only logs, like onVideoDownloadFailed, and leaves the loader's state unchanged.
                long callbackStart = System.currentTimeMillis();
                LogUtil.logInfo(getVideoSuccessTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1710472567719L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                // Same order as onNoAd: build the code-and-message text, log it, report it through
                // notifyFailure, then release. The log tag is obtained through getLoadFailTag,
                // which returns the same tag.
                long callbackStart = System.currentTimeMillis();
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(getLoadFailTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                reportFailure(BaiduFeedAdLoader.this, error);
                releaseAfterFail(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1710472567719L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works with whatever onNativeLoad stored. With no wrapper, it skips the setup and still calls
     * showAd().
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.adWrapper != null) {
            // Only a BaiduNativeAd takes the new context, so it presents with the showing Activity
            // instead of the constructor's context.
            if (this.adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) this.adWrapper).setContext(activity);
            }
            // Wraps the loader's listener in a CompositeAdListener whose second argument is null.
            // Events still reach the original listener, and onLoadReady also gets the bidding
            // report below.
            this.adWrapper.setListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void onLoadReady() {
                    long callbackStart = System.currentTimeMillis();
                    // The wrapped listener handles onLoadReady first, and the bidding report
                    // follows.
                    super.onLoadReady();
                    // Reports a bidding win only when the loader is ready and a response exists.
                    // The winning price sent to biddingSuccess is the response's own ECPM level,
                    // logged together with the unit id and the inherited appSid.
                    if (BaiduFeedAdLoader.this.isReady()
                            && BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        LogUtil.logDebugChunked(BaiduFeedAdLoader.getBiddingTag(BaiduFeedAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAdLoader.this.getAdBase().getUnitId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAdLoader.getAppSid(BaiduFeedAdLoader.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this)
                                        .getECPMLevel()
                        );
                        BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(
                                BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel()
                        );
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1710472567726L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The base showAd() runs whether or not a wrapper existed.
        showAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the wrapped SDK ad object out of the native response by reflection.
    @Override
    public Object fetchAdObject() throws Throwable {
        // The field name comes from a decoded string. Any exception from ReflectUtils propagates
        // through the declared Throwable, and this needs onNativeLoad to have stored a response
        // first.
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(this.nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void onBiddingFail(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        super.onBiddingFail(winner);
        if (this.nativeResponse != null) {
            // describeRate supplies the price text, and buildLoaderInfo builds a map from the
            // winning loader. Both are logged and then passed unchanged to biddingFail.
            String rate = describeRate();
            HashMap loaderInfo = buildLoaderInfo(winner);
            LogUtil.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdBase().getUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appSid
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rate
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.toString());
            this.nativeResponse.biddingFail(rate, loaderInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
