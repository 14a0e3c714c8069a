/*
 * Loads one native feed ad through the Baidu native SDK for a configured slot, keeps the first
 * returned response, wraps it in a BaiduNativeAd3 view and feeds the result into the inherited
 * loader flow (failWithReason, finish, setEcpm, adListener). loadAd() must run before showAd(),
 * fetchAdObject() or the bidding callbacks can do useful work, because nativeResponse and
 * adWrapper are filled in only by the success callback. The SDK failure callbacks, an empty result
 * and a missing container all end the same way: failWithReason() first, then finish(). The public
 * static helpers read or write this instance's inherited fields for the anonymous SDK listener,
 * and each method except the constructor times its own body and prints only when that time exceeds
 * a fixed bound.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度feed对象
 */
public class BaiduFeedAd2 extends BaseAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd() call on this loader.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, then holds that list's first element;
     * onLoadReady and onBiddingFail check it for null before use.
     */
    private NativeResponse nativeResponse;

    /**
     * The super call must come first because the manager below is built from the inherited
     * this.slotId field rather than from the slotId parameter.
     */
    public BaiduFeedAd2(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener4 adListener, ContainerState containerState, String slotId) {
        super(context, adBase, positionConfig, adListener, containerState, slotId);
        nativeManager = new BaiduNativeManager(context, this.slotId, true);
    }

    /**
     * Ends the load after onNoAd has recorded its failure; the timing check around finish() prints
     * the elapsed milliseconds only when they exceed the fixed bound, so normally this is just
     * finish().
     */
    public static void finishNoAd(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        ad.finish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the SDK's native-failure detail through failWithReason; onNativeFail calls it before
     * finishNativeFail, so the reason is set before finish() runs.
     */
    public static void recordNativeFailure(BaiduFeedAd2 ad, String reason) {
        long start = System.currentTimeMillis();
        ad.failWithReason(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited log tag; each get...Tag helper returns this same field and differs
     * only in which callback calls it.
     */
    public static String getNoAdTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the wrapper as the loader's adWrapper and returns the same object, so showAd later
     * finds the view built in onNativeLoad.
     */
    public static BaseAdView setAdWrapper(BaiduFeedAd2 ad, BaseAdView wrapper) {
        long start = System.currentTimeMillis();
        ad.adWrapper = wrapper;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Returns adListener for the onAdLoaded call; the field can be null, which is why onNativeLoad
     * checks it first through getAdListenerForLoad, a helper reading the same field.
     */
    public static AdEventListener4 getAdListenerForLoaded(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the construction-time Context to the view built in onNativeLoad; showAd later
     * rebinds that view to the showing Activity.
     */
    public static Context getContext(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Writes the response that the ECPM, view, bidding and reflection code read afterwards, and
     * returns the value passed in.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 ad, NativeResponse nativeResponse) {
        long start = System.currentTimeMillis();
        ad.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getLpClosedTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used on the empty-list path of onNativeLoad, where the SDK reports a load but delivers no
     * response.
     */
    public static void recordEmptyLoad(BaiduFeedAd2 ad, String reason) {
        long start = System.currentTimeMillis();
        ad.failWithReason(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener4 getAdListenerForLoad(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getNativeFailTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Ends the load once onNativeFail has recorded its failure reason.
     */
    public static void finishNativeFail(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        ad.finish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNativeLoadTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the stored response, which is null before a successful load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        NativeResponse nativeResponse = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Passes the parsed ECPM value to the inherited setEcpm; onNativeLoad calls it only when
     * isReady() is true.
     */
    public static void reportEcpm(BaiduFeedAd2 ad, Double ecpm) {
        long start = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records onNoAd's code-plus-message detail as the failure reason before finishNoAd runs.
     */
    public static void recordNoAdFailure(BaiduFeedAd2 ad, String reason) {
        long start = System.currentTimeMillis();
        ad.failWithReason(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener handed to the BaiduNativeAd3 view when onNativeLoad builds it.
     */
    public static AdEventListener4 getAdListenerForWrap(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the debug line written just before biddingSuccess is reported in onLoadReady.
     */
    public static String getBiddingSuccessTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoFailTag(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the slot id included in the bidding-success debug line.
     */
    public static String getSlotId(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        String slotId = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Ends the load after the empty list has been recorded as a failure.
     */
    public static void finishEmptyLoad(BaiduFeedAd2 ad) {
        long start = System.currentTimeMillis();
        ad.finish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567731L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base result unchanged; only the timing check is added.
     */
    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Reports FEED for every instance, independent of the loaded response.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Requests feed ads sized to the full app screen width with a 16:9 height; the outcome arrives
     * through one of the listener callbacks rather than as a return value.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // Example: width 1080 gives 1080 / 1.7777778 ≈ 607.5, which the int cast truncates to 607;
        // width 720 gives exactly 405.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        RequestParameters loadAdParams = buildRequestParameters()
                .setWidth(screenWidth)
                .setHeight((int) (screenWidth / 1.7777778F))
                .build();
        //设置appsid
        nativeManager.setAppSid(AppContext.getInstance().getAppSid());
        // Each callback reaches this loader's fields through the static helpers, passing
        // BaiduFeedAd2.this as the instance.
        nativeManager.loadFeedAd(loadAdParams, new BaiduNativeManager.FeedAdListener() {
            // Only logged; closing the landing page does not change the load or show state.
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getLpClosedTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567720L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Builds detail as the numeric reason, a fixed separator and the SDK message, logs it,
            // records it as the failure reason and then finishes, so the reason is already set
            // when finish() runs.
            @Override
            public void onNativeFail(int reason, String message) {
                long start = System.currentTimeMillis();
                String detail = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(getNativeFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
                recordNativeFailure(BaiduFeedAd2.this, detail);
                finishNativeFail(BaiduFeedAd2.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567720L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path: stores the response, reports its price, builds the view, starts the
            // video preload and then tells the listener, in that order.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getNativeLoadTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failed load: a fixed reason is recorded,
                // the load finishes and the method returns, leaving nativeResponse and adWrapper
                // untouched.
                if (list == null || list.size() == 0) {
                    recordEmptyLoad(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishEmptyLoad(BaiduFeedAd2.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710472567720L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are dropped.
                setNativeResponse(BaiduFeedAd2.this, list.get(0));
                // parseRate converts the response's ECPM level into the double passed to setEcpm;
                // when isReady() is false no price is reported here.
                if (BaiduFeedAd2.this.isReady()) {
                    double ecpmDouble = BaiduFeedAd2.this.parseRate(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd2.this, ecpmDouble);
                }
                // The view wraps the same response and the loader's listener and starts with the
                // loader's Context; showAd swaps in the Activity.
                BaiduNativeAd3 view = new BaiduNativeAd3(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getAdListenerForWrap(BaiduFeedAd2.this));
                // The wrapper is stored before the preload and the onAdLoaded notice, so a
                // listener reacting to onAdLoaded already finds it; the preload casts the response
                // to XAdNativeResponse, which throws ClassCastException if the SDK returned
                // another NativeResponse type.
                setAdWrapper(BaiduFeedAd2.this, view);
                ((XAdNativeResponse) getNativeResponse(BaiduFeedAd2.this)).preloadVideoMaterial();

                // onAdLoaded fires only when a listener is set; the check and the call read the
                // same adListener field.
                if (getAdListenerForLoad(BaiduFeedAd2.this) != null) {
                    getAdListenerForLoaded(BaiduFeedAd2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567720L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like onNativeFail: code, separator and message become the detail, which is
            // logged, recorded as the failure reason and followed by finish().
            @Override
            public void onNoAd(int reason, String message) {
                long start = System.currentTimeMillis();
                String detail = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(getNoAdTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
                recordNoAdFailure(BaiduFeedAd2.this, detail);
                finishNoAd(BaiduFeedAd2.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567720L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The video download outcome, failure here or success below, is only logged and never
            // changes the load result.
            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getVideoFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567720L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getVideoSuccessTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567720L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs a ContainerState with a non-null container; without one the show is logged, recorded
     * as a failure and finished. With a container, cleanup() runs whether or not a wrapper was
     * built.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        ContainerState state = containerState;
        if (state != null && state.getContainer() != null) {
            BaseAdView wrapper = adWrapper;
            if (wrapper != null) {
                // The wrapper was built with the loader's Context; a BaiduNativeAd3 is rebound to
                // the Activity doing the showing before its listener is replaced.
                if (wrapper instanceof BaiduNativeAd3) {
                    ((BaiduNativeAd3) wrapper).setContext(activity);
                }
                // The composite listener forwards events to adListener, with null as its second
                // argument, and adds bidding-success reporting when the wrapper signals that its
                // material is ready.
                adWrapper.setListener(new CompositeAdListener(adListener, null) {
                    @Override
                    public void onLoadReady() {
                        long start = System.currentTimeMillis();
                        // super runs first so adListener receives onLoadReady before the bidding
                        // report; biddingSuccess is sent only when isReady() is true and a
                        // response is stored, and it passes back the response's own ECPM level.
                        super.onLoadReady();
                        //百度有竞价逻辑，比赢逻辑在素材加载以后执行
                        if (BaiduFeedAd2.this.isReady() && getNativeResponse(BaiduFeedAd2.this) != null) {
                            LogUtil.logDebugChunked(getBiddingSuccessTag(BaiduFeedAd2.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + BaiduFeedAd2.this.getAdBase().getUnitId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + getSlotId(BaiduFeedAd2.this)
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + getNativeResponse(BaiduFeedAd2.this).getECPMLevel()
                            );
                            getNativeResponse(BaiduFeedAd2.this).biddingSuccess(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710472567727L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
            // Reached on every path that has a container, including the one where adWrapper is
            // null and no listener was set.
            cleanup();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472567732L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // No container: log the error, record a fixed failure reason, then finish, the same order
        // used for load failures.
        LogUtil.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        failWithReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
        finish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one field of the stored response by reflection, by a name decoded at call time, and
     * returns it untyped; any reflection failure propagates through the throws Throwable clause.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Base handling runs first; the SDK is told of the lost auction only when a response was
     * loaded. The rate string from describeRate and the map built from the loader passed in go
     * both to the debug log and to biddingFail, so the log shows what was reported.
     */
    @Override
    public void onBiddingFail(AdLoader loser) {
        long start = System.currentTimeMillis();
        super.onBiddingFail(loser);
        if (nativeResponse != null) {
            String ecpm = describeRate();
            HashMap winnerInfo = buildLoaderInfo(loser);
            LogUtil.logDebugChunked(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getAdBase().getUnitId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + winnerInfo.toString()
            );
            //竞价失败时上报
            nativeResponse.biddingFail(ecpm, winnerInfo);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports every instance as cacheable; the timing check never changes the returned true.
     */
    @Override
    public boolean isCacheable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
