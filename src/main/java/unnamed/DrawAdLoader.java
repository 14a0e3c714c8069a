/*
 * Draw-feed ad adapter built on the bidding base class. onLoadReport asks the ad SDK for draw feed
 * ads using the slot from buildAdSlot. On success it keeps the first ad, wraps it in a CsjNativeAd
 * stored as the base's loaded ad, and notifies the listener. An empty result or an SDK error
 * clears the load state and reports the failure. getBidToken requests a bidding token for the same
 * slot, showAd binds the activity used for app downloads, and destroy releases the kept ad before
 * the base class. The static helpers read or write inherited state and forward to the base's reset
 * and error reporting, so the anonymous SDK listener works through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawAdLoader extends CsjBiddingAdapter {
    /**
     * Null until a load succeeds; the SDK callback sets it, and fetchAdObject, showAd and destroy
     * read it. showAd dereferences it whenever it is given an activity, so a load must have
     * succeeded before that call.
     */
    public TTDrawFeedAd drawFeedAd;

    public DrawAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem configItem, AdEventListener4 listener, ContainerState containerState, String channelUnitId) {
        super(context, adBase, configItem, listener, containerState, channelUnitId);
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Follows two fields down from the kept ad and invokes a method on the result, casting
        // that result to JSONObject. The member names come from StringDecoder. Nothing is caught,
        // so a null ad, a missing member or a failed cast propagates as the Throwable this method
        // declares.
        long startNoOpTime = System.currentTimeMillis();
        // Reads the ad's inner info object through reflection
        JSONObject call = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The elapsed time is printed with a decoded suffix only when it exceeds the fixed limit
        // compared here; the returned value does not depend on it.
        long durationMs = System.currentTimeMillis() - startNoOpTime;
        if (durationMs > 1710472567975L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return call;
    }

    @Override
    public void destroy() {
        long startNoOpTime = System.currentTimeMillis();
        // Read into a local before the null check, so the SDK ad is destroyed only when one was
        // kept.
        TTDrawFeedAd drawFeedAd = this.drawFeedAd;
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        // The base class is destroyed whether or not an ad was kept.
        super.destroy();
        long durationMs = System.currentTimeMillis() - startNoOpTime;
        if (durationMs > 1710472567975L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startNoOpTime = System.currentTimeMillis();
        // Built from buildAdSlot, the same slot onLoadReport loads with; false and 9 go to the SDK
        // unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long durationMs = System.currentTimeMillis() - startNoOpTime;
        if (durationMs > 1710472567975L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadReport() {
        long startTime = System.currentTimeMillis();
        // The outcome arrives only through the listener below; this method itself returns right
        // after making the request.
        createTtAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure: the load state is cleared first, then
                // the error is reported through the base class.
                if (list == null || list.isEmpty()) {
                    DrawAdLoader.resetState(DrawAdLoader.this);
                    DrawAdLoader.reportError(DrawAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567998L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept; any further ads in the list are dropped.
                DrawAdLoader.this.drawFeedAd = list.get(0);
                DrawAdLoader loader = DrawAdLoader.this;
                // The ad's media extra info goes to the base's report parameter handling before
                // the ad is wrapped.
                loader.handleReportParams(loader.drawFeedAd.getMediaExtraInfo());
                DrawAdLoader.this.drawFeedAd.setCanInterruptVideoPlay(true);
                DrawAdLoader owner = DrawAdLoader.this;
                // Wraps the ad together with the loader's listener and the loader itself, then
                // stores the wrapper as the base's loadedAd.
                DrawAdLoader.setLoadedAd(owner, new CsjNativeAd(owner.drawFeedAd, DrawAdLoader.getListener(owner), DrawAdLoader.this));
                // getAdListener and getLoadListener both return the same listener field, so this
                // check guards the very listener that is then called.
                if (DrawAdLoader.getAdListener(DrawAdLoader.this) != null) {
                    DrawAdLoader.getLoadListener(DrawAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567998L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                // Same order as the empty case: state is cleared, then the code and message,
                // joined by a decoded string, are reported, and a log line follows under the
                // loader's tag.
                DrawAdLoader.resetStateAfterError(DrawAdLoader.this);
                DrawAdLoader.reportErrorDetail(DrawAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                LogUtil.logInfo(DrawAdLoader.getLogTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567998L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener field; used when building the CsjNativeAd inside the
     * anonymous SDK listener.
     */
    public static AdEventListener4 getListener(DrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Stores ad as the inherited loadedAd and returns it unchanged.
     */
    public static BaseAdView setLoadedAd(DrawAdLoader loader, BaseAdView ad) {
        long startTime = System.currentTimeMillis();
        loader.loadedAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * reportError and reportErrorDetail both forward to reportLoadError with the message as given.
     */
    public static void reportError(DrawAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * resetStateAfterError and resetState both call clearLoadState; the error path uses the first
     * and the empty-list path the second.
     */
    public static void resetStateAfterError(DrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.clearLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportErrorDetail(DrawAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetState(DrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.clearLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited logTag used for the error log line.
     */
    public static String getLogTag(DrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * getListener, getAdListener and getLoadListener all read the same listener field.
     */
    public static AdEventListener4 getAdListener(DrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    public static AdEventListener4 getLoadListener(DrawAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    @Override
    public NativeAdViewHolder wrapInView(NativeAdViewHolder bannerView) {
        long startTime = System.currentTimeMillis();
        // Takes the base class's wrapper first; if it already is a BannerAdView2, it is returned
        // as it is.
        NativeAdViewHolder superInstance = super.wrapInView(bannerView);
        if (!(superInstance instanceof BannerAdView2)) {
            ContainerState containerState = this.containerState;
            ViewGroup container = containerState == null ? null : containerState.getContainer();
            // With no container state or no container there is nothing to build a banner in, so
            // the base wrapper is returned.
            if (container == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567975L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return superInstance;
            }
            BannerAdView2 bannerAdView2 = new BannerAdView2(this.context, container);
            // Gradient colours apply only when getSizes is non-null, and the text colour only when
            // getIndex is not 0, so an index of 0 leaves the view's own text colour.
            if (this.containerState.getSizes() != null) {
                bannerAdView2.setGradientColors(this.containerState.getSizes());
            }
            if (this.containerState.getIndex() != 0) {
                bannerAdView2.setTextColor(this.containerState.getIndex());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567975L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bannerAdView2;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return superInstance;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity skips the SDK's download activity, but bindDownloadActivity still runs.
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        bindDownloadActivity();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
