/*
 * Adapts one full-screen video ad from the SDK's load manager to the base bidding-ad lifecycle.
 * onLoadReport hands requestAd to runWhenReady, and the load callback either keeps the first
 * returned ad and reports onAdLoaded or clears load state and reports onLoadFail. That stored ad
 * is the state shared by the rest of the class: showAd attaches a listener that relays playback
 * events to adListener and then plays the ad in portrait, and getAdInfo reads a private field from
 * it. Both need a successful load first, since only the load callback sets fullScreenAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends KsBiddingAd {
    /**
     * Set only in onFullScreenVideoAdLoad and read by showAd and getAdInfo; it stays null until a
     * load succeeds and is not cleared after showing.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 adEventListener4, ContainerState containerState, String str) {
        super(context, adBase, positionConfigItem, adEventListener4, containerState, str);
    }

    private void requestAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The request comes from the base class's buildScene(); the listener below is the only
        // place a loaded ad or a load failure is reported.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.logError(KsFullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Load state is cleared before the failure is reported, and the reason passed on
                // joins the numeric code and the SDK message into one string.
                KsFullScreenVideoAdapter.this.clearLoadState();
                KsFullScreenVideoAdapter.this.onLoadFail(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (elapsed > 1710472567661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtil.logError(KsFullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first list entry is used, so a null list, an empty list and a list
                // whose first entry is null all take the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsFullScreenVideoAdapter.this.fullScreenAd = list.get(0);
                    KsFullScreenVideoAdapter ksFullScreenVideoAdapter = KsFullScreenVideoAdapter.this;
                    // Media extra info is applied before onAdLoaded fires, so whatever applyExtras
                    // records is already in place when listeners react to the load.
                    ksFullScreenVideoAdapter.applyExtras(ksFullScreenVideoAdapter.fullScreenAd.getMediaExtraInfo());
                    // With no listener set, the ad is still stored and can be shown, but nothing
                    // is told that the load finished.
                    if (KsFullScreenVideoAdapter.this.adListener != null) {
                        KsFullScreenVideoAdapter.this.adListener.onAdLoaded();
                    }
                } else {
                    KsFullScreenVideoAdapter.this.clearLoadState();
                    KsFullScreenVideoAdapter.this.onLoadFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (elapsed > 1710472567661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Nothing is done with this second result list beyond the timing check; the ad kept
            // from onFullScreenVideoAdLoad is the one used.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (elapsed > 1710472567661L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
        if (elapsed > 1710472567662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true whatever state the adapter is in, so callers get no gate here against starting
     * another load.
     */
    @Override
    public boolean canLoad() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
        if (elapsed > 1710472567661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports true even before an ad has loaded; the real readiness check is the null and
     * isAdEnable test in showAd.
     */
    @Override
    public boolean isValid() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
        if (elapsed > 1710472567661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The request is not sent from here directly; runWhenReady decides when requestAd runs, so the
     * load may start after this method returns.
     */
    @Override
    public void onLoadReport() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        runWhenReady(() -> requestAd());
        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
        if (elapsed > 1710472567661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // When no ad has loaded, the ad reports it is no longer enabled, or no activity is given,
        // the method returns without showing anything and without telling adListener.
        KsFullScreenVideoAd ad = this.fullScreenAd;
        if (ad != null && ad.isAdEnable() && activity != null) {
            // showLandscape(false) makes the video always play in portrait.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // The interaction listener is attached before showFullScreenVideoAd so that callbacks
            // raised once playback starts reach it; each call to showAd replaces the listener set
            // by the previous call.
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    LogUtil.logInfo(KsFullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenVideoAdapter.this.adListener != null) {
                        KsFullScreenVideoAdapter.this.adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (elapsed > 1710472567661L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    // On dismissal the listener gets two calls in a fixed order, onLoadStart first
                    // and then onAdClosed, both skipped when no listener is set.
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    LogUtil.logInfo(KsFullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenVideoAdapter.this.adListener != null) {
                        KsFullScreenVideoAdapter.this.adListener.onLoadStart();
                        KsFullScreenVideoAdapter.this.adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (elapsed > 1710472567661L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    // A skip is relayed as its own event, separate from the end-of-playback
                    // callback below.
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    LogUtil.logInfo(KsFullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenVideoAdapter.this.adListener != null) {
                        KsFullScreenVideoAdapter.this.adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (elapsed > 1710472567661L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    // End of playback is relayed to the listener as onLoadError.
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    LogUtil.logInfo(KsFullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenVideoAdapter.this.adListener != null) {
                        KsFullScreenVideoAdapter.this.adListener.onLoadError();
                    }
                    long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (elapsed > 1710472567661L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A playback error is only logged with its two codes; adListener is not notified,
                // so callers learn of it only through later callbacks such as dismissal.
                @Override
                public void onVideoPlayError(int i, int i2) {
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    LogUtil.logInfo(KsFullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (elapsed > 1710472567661L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    // Start of playback is relayed to the listener as onLoadReady.
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    LogUtil.logInfo(KsFullScreenVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenVideoAdapter.this.adListener != null) {
                        KsFullScreenVideoAdapter.this.adListener.onLoadReady();
                    }
                    long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (elapsed > 1710472567661L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            this.fullScreenAd.showFullScreenVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
        if (elapsed > 1710472567661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the SDK's private ad info field through reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Calling this before a load succeeds throws NullPointerException because fullScreenAd is
        // still null; getDeclaredField searches only the ad's runtime class, not its superclasses,
        // so a missing field ends in NoSuchFieldException.
        Field declaredField = this.fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        // The field value is cast to AdInfo, so a field of another type throws ClassCastException;
        // every one of these failures propagates to the caller through the throws Throwable
        // clause.
        AdInfo info = (AdInfo) declaredField.get(this.fullScreenAd);
        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
        if (elapsed > 1710472567662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
