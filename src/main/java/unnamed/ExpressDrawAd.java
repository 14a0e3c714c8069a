/*
 * Requests, renders and shows one draw-feed express ad through the ByteDance open ad SDK, with
 * bidding support. onLoadReport builds an AdSlot with buildAdSlot8 and starts an asynchronous
 * load. The SDK callback keeps the first returned ad in expressAd, attaches interaction and
 * download listeners, then calls render(). Success reaches the listener only after rendering
 * succeeds; a load error, an empty result and a render failure all end in onLoadFailed. showAd
 * later attaches the rendered view to the container, and destroy releases the SDK ad and clears
 * expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * The anonymous SDK callbacks inside onLoadReport reach the base class's adListener, logTag,
 * onLoadFailed and recordError only through the static helpers below.
 */
public class ExpressDrawAd extends CsjBiddingAdapter {
    /**
     * Null until a load returns at least one ad, and null again after destroy; showAd and destroy
     * check for null before using it.
     */
    public TTNativeExpressAd expressAd;

    public ExpressDrawAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 adEventListener4, ContainerState containerState, String str) {
        super(context, adBase, positionConfigItem, adEventListener4, containerState, str);
    }

    /**
     * Called from the SDK's onError path after the error has been recorded; it only forwards to
     * onLoadFailed.
     */
    public static void notifyLoadFailed(ExpressDrawAd expressDrawAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        expressDrawAd.onLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to recordError; recordLoadError does exactly the same, so the two differ only in
     * which callback calls them.
     */
    public static void recordRenderError(ExpressDrawAd expressDrawAd, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        expressDrawAd.recordError(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every listener getter here returns the same adListener field, so the show, click, load and
     * render paths all report to one listener.
     */
    public static AdEventListener4 getShowListener(ExpressDrawAd expressDrawAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adListener = expressDrawAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives the load-error path the base class's log tag; getRenderLogTag returns the same field
     * for the render-failure path.
     */
    public static String getLogTag(ExpressDrawAd expressDrawAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = expressDrawAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void recordLoadError(ExpressDrawAd expressDrawAd, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        expressDrawAd.recordError(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener4 getLoadCallback(ExpressDrawAd expressDrawAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adListener = expressDrawAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener4 getRenderCallback(ExpressDrawAd expressDrawAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adListener = expressDrawAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used when the load succeeds but returns a null or empty list, so the caller sees it as an
     * ordinary load failure.
     */
    public static void notifyNoAd(ExpressDrawAd expressDrawAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        expressDrawAd.onLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderLogTag(ExpressDrawAd expressDrawAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = expressDrawAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdEventListener4 getShowCallback(ExpressDrawAd expressDrawAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adListener = expressDrawAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener4 getClickListener(ExpressDrawAd expressDrawAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adListener = expressDrawAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * A render failure also goes through onLoadFailed, so the listener cannot tell it apart from a
     * failed request.
     */
    public static void notifyRenderFailed(ExpressDrawAd expressDrawAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        expressDrawAd.onLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener4 getClickCallback(ExpressDrawAd expressDrawAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adListener = expressDrawAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // Reads the ad's raw info through nested private fields of the SDK object
    @Override
    public Object getAdInfo() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The chain reads a field of expressAd, then a field of that object, then calls a
        // no-argument method on the result and casts it to JSONObject. It needs a loaded ad, and
        // it throws if any step is missing or the result is not a JSONObject.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void destroy() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is destroyed and the reference
        // dropped, so a later showAd finds null and does nothing.
        super.destroy();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.destroy();
            this.expressAd = null;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Uses the same slot that a load would use, including the container-or-screen size and any
        // adMarkup, so the token matches the request it is bid on.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 9);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadReport() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The slot is built at load time, so the container size used is whatever it measures when
        // loading starts.
        AdSlot adSlot = buildAdSlot8();
        // The load is asynchronous and this method returns at once; every later outcome arrives
        // through the listener passed here.
        createTtAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // A null or empty list takes the no-ad path below. Only the first element is used,
                // which fits the slot's ad count of 1.
                if (list != null && list.size() != 0) {
                    ExpressDrawAd.this.expressAd = list.get(0);
                    ExpressDrawAd expressDrawAd = ExpressDrawAd.this;
                    // The media extra info is passed to handleReportParams before any listener is
                    // attached or rendering starts.
                    expressDrawAd.handleReportParams(expressDrawAd.expressAd.getMediaExtraInfo());
                    // Lets the SDK interrupt a playing video in the ad.
                    ExpressDrawAd.this.expressAd.setCanInterruptVideoPlay(true);
                    ExpressDrawAd.this.expressAd.setDownloadListener(new DownloadEventListener());
                    // This listener must be attached before render() below, or the render success
                    // or failure callback has nowhere to go and the load never completes.
                    ExpressDrawAd.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            // The null check and the call each read adListener separately; the
                            // same pattern is repeated in onAdShow and onRenderSuccess.
                            if (ExpressDrawAd.getClickCallback(ExpressDrawAd.this) != null) {
                                ExpressDrawAd.getClickListener(ExpressDrawAd.this).onAdClicked();
                            }
                            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis4 > 1710472567968L) {
                                System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            if (ExpressDrawAd.getShowListener(ExpressDrawAd.this) != null) {
                                ExpressDrawAd.getShowCallback(ExpressDrawAd.this).onAdShowed();
                            }
                            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis4 > 1710472567968L) {
                                System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String str, int i) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            // Logs the SDK's message, reports the failure, then records the SDK's
                            // error code joined to the message.
                            LogUtil.logError(ExpressDrawAd.getRenderLogTag(ExpressDrawAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                            ExpressDrawAd.notifyRenderFailed(ExpressDrawAd.this);
                            ExpressDrawAd.recordRenderError(ExpressDrawAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis4 > 1710472567968L) {
                                System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float f, float f2) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            if (ExpressDrawAd.getRenderCallback(ExpressDrawAd.this) != null) {
                                // onAdLoaded is sent only here, once rendering has succeeded, not
                                // when the SDK returns the ad. A caller waiting for it therefore
                                // always has a view ready to show.
                                ExpressDrawAd.getLoadCallback(ExpressDrawAd.this).onAdLoaded();
                            }
                            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis4 > 1710472567968L) {
                                System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Rendering is asynchronous; its result comes back through onRenderSuccess or
                    // onRenderFail above.
                    ExpressDrawAd.this.expressAd.render();
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1710472567967L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                ExpressDrawAd.notifyNoAd(ExpressDrawAd.this);
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis4 > 1710472567967L) {
                    System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // Unlike the render path, this one records the error code and message before
                // telling the listener the load failed.
                LogUtil.logError(ExpressDrawAd.getLogTag(ExpressDrawAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ExpressDrawAd.recordLoadError(ExpressDrawAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ExpressDrawAd.notifyLoadFailed(ExpressDrawAd.this);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710472567967L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        // All four conditions must hold, or nothing is shown and nothing is reported. The parent
        // check means repeated calls do not add the view twice, since Android refuses to add a
        // view that already has a parent. getExpressAdView is expected to return a view once
        // expressAd is set.
        if (tTNativeExpressAd != null && tTNativeExpressAd.getExpressAdView().getParent() == null && this.containerState != null && this.containerState.getContainer() != null) {
            this.containerState.getContainer().addView(this.expressAd.getExpressAdView());
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Sizes the slot to the container when it has been laid out, else to the screen
    public final AdSlot buildAdSlot8() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Screen size is the default. It is replaced only when a container exists and has a
        // positive width and height.
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        ContainerState containerState = this.containerState;
        if (containerState != null) {
            ViewGroup container = containerState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // Both sides must be positive, so a container measured at 1080 by 0 before layout
                // still yields the full screen size, never a zero-height slot.
                if (width > 0 && height > 0) {
                    appScreenWidth = width;
                    appScreenHeight = height;
                }
            }
        }
        // Asks for one ad with deep links allowed. The express view size goes through
        // TimedFloatConverter.convertFloatToInt, while the image size takes the raw pixel values.
        AdSlot.Builder builderSetOrientation = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(TimedFloatConverter.convertFloatToInt(appScreenWidth), TimedFloatConverter.convertFloatToInt(appScreenHeight)).setImageAcceptedSize(appScreenWidth, appScreenHeight).setOrientation(1);
        // A bid-response slot is requested only when adMarkup holds text; a null or empty markup
        // makes an ordinary request.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builderSetOrientation.withBid(this.adMarkup);
        }
        // Runs after every setting above and before build(), so it sees the fully configured
        // builder.
        configureSlotBuilder(builderSetOrientation);
        AdSlot adSlotBuild = builderSetOrientation.build();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710472567972L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotBuild;
    }
}
