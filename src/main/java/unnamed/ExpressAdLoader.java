/*
 * Loads, renders and shows a single express ad through the TTAdSdk express-ad API and reports each
 * stage to the inherited AdEventListener4. onLoadReport builds an AdSlot sized to the container,
 * requests ads, keeps the first one, attaches listeners and renders it. onRenderSuccess stores the
 * rendered view and its size before firing onAdLoaded, so showAd can place the view only after
 * that point. showAd adds the dislike callback and puts the view in a centered FrameLayout inside
 * the container. The static helpers read adListener and logTag or call onLoadFailure and
 * setErrorMessage on the loader, and the SDK callbacks go through them; destroy releases the SDK
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressAdLoader extends CsjBiddingAdapter {
    /**
     * The first ad from the latest successful load; null before any load and after destroy, which
     * showAd and fetchAdObject check for.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Set only in onRenderSuccess. showAd adds it only while it has no parent, so calling showAd
     * again does not add it twice.
     */
    public View adView;
    /**
     * Together with adHeight, filled from the render size; both must be positive for showAd to
     * give the view an explicit size.
     */
    public int adWidth;
    public int adHeight;
    /**
     * Created on each successful load and kept so showAd can attach it to the ad again.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 adEventListener4, ContainerState containerState, String str) {
        super(context, adBase, positionConfigItem, adEventListener4, containerState, str);
    }

    /**
     * A render failure ends in onLoadFailure, the same call that reportLoadError and reportNoAd
     * make, so the base class sees all three alike.
     */
    public static void reportRenderFailure(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailure();
        // Elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The message is built by the caller as the error code, a fixed separator and the SDK text.
     */
    public static void logRenderError(ExpressAdLoader loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setErrorMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This getter and the other listener getters all return the same adListener field; callers
     * read it once for the null check and again to call it, so both reads must see the same
     * listener.
     */
    public static AdEventListener4 getListenerForShowCheck(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void reportLoadError(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailure();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the other tag getters return the same logTag, so load, render and success logs
     * share one tag.
     */
    public static String getLogTagLoadError(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void logLoadError(ExpressAdLoader loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setErrorMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagRenderFailure(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener4 getListenerForClick(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener4 getListenerForShow(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagRenderSuccess(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener4 getListenerForClose(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener4 getListenerForCloseCheck(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener4 getListenerForLoad(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void reportNoAd(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailure();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagLoadSuccess(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener4 getListenerForLoadCheck(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener4 getListenerForClickCheck(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Width is the container width minus left and right padding, passed through
     * TimedFloatConverter.convertFloatToInt. It falls back to 320 when there is no container
     * state, no container, or the width is zero or less, as in an unlaid container: width 0 gives
     * 320, while 1080 with 24 padding on each side passes 1032 to the converter.
     */
    public final AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        ContainerState state = this.containerState;
        int i2;
        if (state != null && state.getContainer() != null) {
            ViewGroup container = this.containerState.getContainer();
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                i2 = TimedFloatConverter.convertFloatToInt(width);
            } else {
                i2 = 320;
            }
        } else {
            i2 = 320;
        }
        // Asks for one ad with deep links allowed, the computed width and a height of 0, and an
        // image size of 640 by 320.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize((float) i2, 0.0f).setImageAcceptedSize(640, 320);
        // A non-empty adMarkup turns this into a bidding load by attaching the markup with
        // withBid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // Lets the base class add its own options before the slot is built, so they apply to both
        // loads and bid tokens.
        configureSlotBuilder(builder);
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd ad = this.expressAd;
        JSONObject info = ad == null ? null
                : (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(ad)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadReport() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        createTtAdNative().loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                ExpressAdLoader.logLoadError(ExpressAdLoader.this,
                        i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                LogUtil.logError(ExpressAdLoader.getLogTagLoadError(ExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ExpressAdLoader.reportLoadError(ExpressAdLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567977L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long loadStartMillis = System.currentTimeMillis();
                if (list == null || list.isEmpty()) {
                    ExpressAdLoader.reportNoAd(ExpressAdLoader.this);
                    long l = System.currentTimeMillis() - loadStartMillis;
                    if (l > 1710472567977L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.logInfo(ExpressAdLoader.getLogTagLoadSuccess(ExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used; any others in the list are ignored and never
                // destroyed here.
                ExpressAdLoader.this.expressAd = list.get(0);
                // The media extra info is passed to handleReportParams before render, so the
                // report data is ready before any show or click.
                ExpressAdLoader.this.handleReportParams(ExpressAdLoader.this.expressAd.getMediaExtraInfo());
                ExpressAdLoader.this.expressAd.setDownloadListener(new DownloadEventListener());
                // The listener is built once per load and kept in interactionListener, so showAd
                // reattaches the same instance.
                ExpressAdLoader.this.interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (ExpressAdLoader.getListenerForClickCheck(ExpressAdLoader.this) != null) {
                            ExpressAdLoader.getListenerForClick(ExpressAdLoader.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710472568031L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        // The SDK show event is passed on as onLoadReady, not as a separate show
                        // call.
                        long currentTimeMillis = System.currentTimeMillis();
                        if (ExpressAdLoader.getListenerForShowCheck(ExpressAdLoader.this) != null) {
                            ExpressAdLoader.getListenerForShow(ExpressAdLoader.this).onLoadReady();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710472568031L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logError(ExpressAdLoader.getLogTagRenderFailure(ExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        ExpressAdLoader.logRenderError(ExpressAdLoader.this,
                                i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        ExpressAdLoader.reportRenderFailure(ExpressAdLoader.this);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710472568031L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        // View and size are stored before onAdLoaded fires, so a listener that
                        // calls showAd right away finds the view ready.
                        long currentTimeMillis = System.currentTimeMillis();
                        ExpressAdLoader.this.adView = view;
                        ExpressAdLoader.this.adWidth = TimedFloatConverter.convertFloatToIntAlt(f);
                        ExpressAdLoader.this.adHeight = TimedFloatConverter.convertFloatToIntAlt(f2);
                        LogUtil.logInfo(ExpressAdLoader.getLogTagRenderSuccess(ExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (ExpressAdLoader.getListenerForLoadCheck(ExpressAdLoader.this) != null) {
                            ExpressAdLoader.getListenerForLoad(ExpressAdLoader.this).onAdLoaded();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710472568031L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                ExpressAdLoader.this.expressAd.setExpressInteractionListener(ExpressAdLoader.this.interactionListener);
                // Rendering ends in either onRenderSuccess or onRenderFail on the listener set
                // just above.
                ExpressAdLoader.this.expressAd.render();
                long l = System.currentTimeMillis() - loadStartMillis;
                if (l > 1710472567977L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity == null) {
            LogUtil.logError(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568017L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.expressAd != null) {
            // Download and interaction listeners are set again here. The dislike callback is tied
            // to this activity.
            this.expressAd.setDownloadListener(new DownloadEventListener());
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1710472568003L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSelected(int i, String str, boolean z) {
                    // Removes the ad's express view from its parent and reports onAdClosed; the
                    // chosen index, text and flag are ignored.
                    long currentTimeMillis = System.currentTimeMillis();
                    if (ExpressAdLoader.this.expressAd != null) {
                        ViewUtils2.removeFromParent(ExpressAdLoader.this.expressAd.getExpressAdView());
                    }
                    if (ExpressAdLoader.getListenerForCloseCheck(ExpressAdLoader.this) != null) {
                        ExpressAdLoader.getListenerForClose(ExpressAdLoader.this).onAdClosed();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1710472568003L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1710472568003L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The view is added only if it was rendered, has no parent yet and a container exists;
        // otherwise showAd adds nothing.
        if (this.adView != null && this.adView.getParent() == null && this.containerState != null) {
            if (this.containerState.getContainer() != null) {
                ViewGroup container = this.containerState.getContainer();
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and gravity 17 is
                // Gravity.CENTER, so the wrapper spans the container and sits centered in it.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout frameLayout = new FrameLayout(activity);
                layoutParams.gravity = 17;
                container.addView(frameLayout, layoutParams);
                // With both rendered sizes positive the view gets exactly that size, centered;
                // otherwise it is added with the FrameLayout's default parameters.
                if (this.adWidth > 0 && this.adHeight > 0) {
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(this.adWidth, this.adHeight);
                    layoutParams2.gravity = 17;
                    frameLayout.addView(this.adView, layoutParams2);
                } else {
                    frameLayout.addView(this.adView);
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568017L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
