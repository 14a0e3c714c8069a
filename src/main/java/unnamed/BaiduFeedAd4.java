/*
 * Loads one Baidu native feed ad for a configured position and adapts it to the shared loader base
 * class. loadAd starts an asynchronous SDK request; the listener callbacks either record a failure
 * reason and end loading, or keep the first returned response, report its price, wrap it in a
 * BaiduNativeAd and notify the listener. showAd later attaches a listener that confirms the bid
 * win with the SDK and then displays the ad. The kept response is shared state that the callbacks,
 * showAd, fetchAdObject and reportBiddingFailure all read, so each of them depends on a successful
 * load having happened first.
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

/**
 * The public static helpers at the bottom each read or write exactly one field of the given
 * instance, or call one base method on it; the anonymous listeners in loadAd and showAd reach the
 * loader's state only through them.
 */
public class BaiduFeedAd4 extends BaseAdLoader {
    /**
     * Null until onNativeLoad receives a non-empty list; each later successful load replaces it
     * with the new first item.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once per loader and reused by every loadAd call, so its position id is fixed at
     * construction.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd4(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdEventListener4 listener, ContainerState container, String positionId) {
        super(context, adBase, item, listener, container, positionId);
        // Uses the positionId field filled in by the super constructor rather than the parameter,
        // so the manager gets whatever value the base class stored.
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * Adds nothing to the base check and returns its result unchanged.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Always reports FEED, whatever the loaded response contains.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns as soon as the request is queued; the outcome arrives later through exactly one of
     * onNativeFail, onNoAd or onNativeLoad, and video download events may follow independently.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The base class supplies the builder, so any request options are set there, not here.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is read from the global context on every load and set before the request, so
        // a changed sid applies to the next load.
        nativeManager.setAppSid(AppContext.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            // Builds the reason as the code, a separator and the SDK message, for example code 1
            // and "timeout" become one string. It stores that reason and then ends loading; the
            // reason is set first so it is in place when finishLoading runs.
            @Override
            public void onNativeFail(int i, String str) {
                long startTime = System.currentTimeMillis();
                String reason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.logError(BaiduFeedAd4.getFailLogTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                BaiduFeedAd4.recordLoadError(BaiduFeedAd4.this, reason);
                BaiduFeedAd4.notifyLoadFailed(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Fires when the ad's landing page is closed and forwards that as an ad close; with no
            // listener it only logs.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAd4.getCloseLogTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduFeedAd4.getCloseListener(BaiduFeedAd4.this) != null) {
                    BaiduFeedAd4.getCloseCallback(BaiduFeedAd4.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Follows the same path as onNativeFail, setFailReason then finishLoading, but under
            // the no-ad log entry.
            @Override
            public void onNoAd(int i, String str) {
                long startTime = System.currentTimeMillis();
                String reason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.logError(BaiduFeedAd4.getNoAdLogTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                BaiduFeedAd4.recordNoAdReason(BaiduFeedAd4.this, reason);
                BaiduFeedAd4.finishWithNoAd(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only the first response in the list is used; any extra items are ignored.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAd4.getLoadSuccessLogTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty or null list is treated like a no-ad result: a fixed reason is stored
                // and loading ends without any listener callback.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd4.setLoadFailReason(BaiduFeedAd4.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd4.notifyNoAd(BaiduFeedAd4.this);
                } else {
                    // Must run before the price and wrapper steps below, because both read the
                    // response back through getNativeResponse and would otherwise see null or a
                    // response from an earlier load.
                    BaiduFeedAd4.setNativeResponse(BaiduFeedAd4.this, list.get(0));
                    // The price is parsed and reported only when the base class reports ready;
                    // otherwise no eCPM is set for this load.
                    if (BaiduFeedAd4.this.isReady()) {
                        BaiduFeedAd4 feedAd4 = BaiduFeedAd4.this;
                        // getECPMLevel gives the price as text, and parseRate turns it into the
                        // number that is passed to setEcpm.
                        double ecpm = feedAd4.parseRate(BaiduFeedAd4.getNativeResponse(feedAd4).getECPMLevel());
                        BaiduFeedAd4.reportEcpm(BaiduFeedAd4.this, ecpm);
                    }
                    BaiduFeedAd4 feedAd42 = BaiduFeedAd4.this;
                    // The wrapper gets the loader's context, the new response and the same
                    // listener, so the view's events reach the caller that created this loader. It
                    // must be stored before onAdLoaded fires, because showAd reads adData.
                    BaiduFeedAd4.setAdDelegate(feedAd42, new BaiduNativeAd(BaiduFeedAd4.getContext(feedAd42), BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this), BaiduFeedAd4.getAdCallback(BaiduFeedAd4.this)));
                    // The null check and the call read the same listener field through two
                    // helpers, so the check does guard the call.
                    if (BaiduFeedAd4.getLoadListener(BaiduFeedAd4.this) != null) {
                        BaiduFeedAd4.getLoadedListener(BaiduFeedAd4.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; video download results do not change load state or notify the listener.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAd4.getVideoSuccessLogTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; a failed video download does not turn a successful load into a failure.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logError(BaiduFeedAd4.getVideoFailLogTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If no ad was loaded, adData is null and the listener wiring is skipped, but the state is
     * still set and display still runs.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        BaseAdView baseAdView = this.adData;
        if (baseAdView != null) {
            // The wrapper was built with the loader's context, so it is switched to the showing
            // activity before display.
            if (baseAdView instanceof BaiduNativeAd) {
                ((BaiduNativeAd) baseAdView).setContext(activity);
            }
            // The composite listener is given the loader's listener and null, so the original
            // callbacks keep working and this subclass only adds win reporting to onLoadReady.
            this.adData.setListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void onLoadReady() {
                    long startTime = System.currentTimeMillis();
                    // The super call runs first so the wrapped listener is notified before the SDK
                    // is told about the win.
                    super.onLoadReady();
                    // The win is reported only when the base class reports ready and a response
                    // exists; otherwise the ad is shown with no bidding call.
                    if (BaiduFeedAd4.this.isReady() && BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this) != null) {
                        LogUtil.logDebugChunked(BaiduFeedAd4.getBidWinLogTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.getAdBase().getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.getPositionId(BaiduFeedAd4.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                        // The response's own eCPM level is passed back as the winning price, so
                        // the SDK is told it won at the price it offered.
                        BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this).biddingSuccess(BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567724L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Set before display() is called, so whatever display does sees the new state.
        this.adState = 2;
        // Inherited from the base class; this class adds no display logic of its own.
        display();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads one field of the kept response by reflection, using a name that is decoded at run
        // time, and returns it untyped. Reflection errors reach the caller through the throws
        // clause, and the call needs a prior successful load to have a response to read.
        long startTime = System.currentTimeMillis();
        // Reads an inner field of the SDK response by reflection
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * The base failure handling always runs; the SDK is told of the loss only when a response
     * exists, that is after at least one successful load.
     */
    @Override
    public void reportBiddingFailure(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFailure(adLoader);
        if (this.nativeResponse != null) {
            // The same rate string goes into the log line and into the SDK call, so the two always
            // match.
            String describeRate = describeRate();
            // The map is built from the loader passed in, not from this one, and is both logged
            // and sent to the SDK.
            HashMap buildLoaderInfo = buildLoaderInfo(adLoader);
            LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeRate + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildLoaderInfo.toString());
            // Reports the loss to the SDK for the currently kept response; a response replaced by
            // a later load is not told separately.
            this.nativeResponse.biddingFail(describeRate, buildLoaderInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onNoAd after the reason is stored; it ends loading exactly as notifyLoadFailed
     * and notifyNoAd do.
     */
    public static void finishWithNoAd(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passed into BaiduNativeAd so that the view reports to the listener given at construction.
     */
    public static AdEventListener4 getAdCallback(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = baiduFeedAd4.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the constructor's context, which the wrapper uses until showAd replaces it with the
     * activity.
     */
    public static Context getContext(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd4.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * This helper and the other log tag getters all return the same logTag field; they differ only
     * in the callback that calls them.
     */
    public static String getCloseLogTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getVideoFailLogTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same field as getLoadedListener; onNativeLoad uses this one for its null check.
     */
    public static AdEventListener4 getLoadListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = baiduFeedAd4.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Same field as getLoadListener, so a non-null result from that check means this returns
     * non-null too.
     */
    public static AdEventListener4 getLoadedListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = baiduFeedAd4.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    public static String getLoadSuccessLogTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getNoAdLogTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getFailLogTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onNativeFail; recordNoAdReason and setLoadFailReason call the same setFailReason, so
     * the three differ only in the path that calls them.
     */
    public static void recordLoadError(BaiduFeedAd4 baiduFeedAd4, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.setFailReason(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxes the parsed price into a Double on the way to setEcpm.
     */
    public static void reportEcpm(BaiduFeedAd4 baiduFeedAd4, Double d) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.setEcpm(d);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends loading after a request error; the reason must already be stored by recordLoadError.
     */
    public static void notifyLoadFailed(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reason from onNoAd before finishWithNoAd ends loading.
     */
    public static void recordNoAdReason(BaiduFeedAd4 baiduFeedAd4, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.setFailReason(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends loading for an empty response list, after setLoadFailReason has stored the fixed
     * reason.
     */
    public static void notifyNoAd(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument for chaining, but the one call in onNativeLoad ignores the return
     * value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 baiduFeedAd4, NativeResponse nativeResponse2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.nativeResponse = nativeResponse2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse2;
    }

    /**
     * Used only for the empty-list case in onNativeLoad.
     */
    public static void setLoadFailReason(BaiduFeedAd4 baiduFeedAd4, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.setFailReason(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same field as getCloseListener; onLpClosed checks that one and calls through this one.
     */
    public static AdEventListener4 getCloseCallback(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = baiduFeedAd4.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Gives the listener in showAd the position id for its win log line.
     */
    public static String getPositionId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getVideoSuccessLogTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * May return null before the first successful load; onNativeLoad calls it only after
     * setNativeResponse, and showAd checks for null.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse2 = baiduFeedAd4.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse2;
    }

    /**
     * Used only by the win log line in showAd.
     */
    public static String getBidWinLogTag(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The loader keeps only the newest wrapper; an earlier one is dropped when a later load
     * succeeds.
     */
    public static BaseAdView setAdDelegate(BaiduFeedAd4 baiduFeedAd4, BaseAdView baseAdView) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.adData = baseAdView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdView;
    }

    /**
     * Null check for onLpClosed; it reads the same listener as getCloseCallback.
     */
    public static AdEventListener4 getCloseListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = baiduFeedAd4.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }
}
