/*
 * Loads one Kuaishou native ad through the SDK load manager and turns the result into this
 * loader's state. onLoadReport starts the request through runWhenReady, and the SDK then calls
 * back into one of two listener methods. On a successful fill the first ad is stored, its media
 * extra info goes to applyExtras, it is wrapped in a KuaishouNativeAd, and the listener is told
 * the ad loaded. On an error or an empty result, loading is finished and a load error is reported.
 * getAdInfo reads a field of the stored ad by reflection, so it only works after a successful
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KuaishouNativeAdLoader extends KsBiddingAd {
    /**
     * First ad from the last non-empty load result. It stays null until onNativeAdLoad stores one,
     * and getAdInfo dereferences it without a null check.
     */
    private KsNativeAd nativeAd;

    /**
     * Passes every argument to the superclass unchanged, and no ad request is made here.
     */
    public KuaishouNativeAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 adEventListener, ContainerState containerState, String str) {
        super(context, adBase, positionConfigItem, adEventListener, containerState, str);
    }

    /**
     * Builds the request from buildScene() and hands it to the SDK. The result arrives later in
     * onError or onNativeAdLoad, so this method returns before any ad is stored.
     */
    private void requestNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            // Error path: it logs under the loader's tag, marks loading finished, then reports the
            // SDK error code and message joined into one string.
            @Override // com.kwad.sdk.api.KsLoadManager.NativeAdListener
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(KuaishouNativeAdLoader.getAdTag(KuaishouNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Loading is finished before the error is reported, the same order the
                // empty-result path uses.
                KuaishouNativeAdLoader.finishLoadingWithError(KuaishouNativeAdLoader.this);
                KuaishouNativeAdLoader.reportError(KuaishouNativeAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472567662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path: only element 0 of the list is used, and any further ads in the list
            // are ignored.
            @Override // com.kwad.sdk.api.KsLoadManager.NativeAdListener
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list, an empty list or a null first element all count as no fill.
                // nativeAd keeps whatever value it had before.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    KuaishouNativeAdLoader.finishLoadingEmpty(KuaishouNativeAdLoader.this);
                    KuaishouNativeAdLoader.reportFailure(KuaishouNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The ad must be stored first, because the next two lines read it back through
                    // getNativeAd.
                    KuaishouNativeAdLoader.setNativeAd(KuaishouNativeAdLoader.this, list.get(0));
                    // applyExtras gets the SDK media extra info before the wrapper is built.
                    KuaishouNativeAdLoader.this.applyExtras(KuaishouNativeAdLoader.getNativeAd(KuaishouNativeAdLoader.this).getMediaExtraInfo());
                    KuaishouNativeAdLoader.setAdWrapper(KuaishouNativeAdLoader.this, new KuaishouNativeAd(KuaishouNativeAdLoader.getNativeAd(KuaishouNativeAdLoader.this), KuaishouNativeAdLoader.getListener(KuaishouNativeAdLoader.this)));
                    // getCallback and getLoadCallback return the same listener field, so this null
                    // check guards the onAdLoaded call. With no listener the ad is still stored
                    // and wrapped, but nobody is notified.
                    if (KuaishouNativeAdLoader.getCallback(KuaishouNativeAdLoader.this) != null) {
                        KuaishouNativeAdLoader.getLoadCallback(KuaishouNativeAdLoader.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472567662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors like this one let the anonymous SDK listener read and write the loader's
     * fields. This one returns nativeAd, which may be null.
     */
    public static KsNativeAd getNativeAd(KuaishouNativeAdLoader kuaishouNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd ksNativeAd = kuaishouNativeAdLoader.nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    /**
     * Both reportError and reportFailure forward the text to reportLoadError. They differ only in
     * the path that calls them: SDK error versus empty result.
     */
    public static void reportError(KuaishouNativeAdLoader kuaishouNativeAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        kuaishouNativeAdLoader.reportLoadError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getCallback, getLoadCallback and getListener all return the same listener field.
     */
    public static AdEventListener4 getCallback(KuaishouNativeAdLoader kuaishouNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = kuaishouNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the ad it just assigned, so a caller can use the value directly.
     */
    public static KsNativeAd setNativeAd(KuaishouNativeAdLoader kuaishouNativeAdLoader, KsNativeAd ksNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        kuaishouNativeAdLoader.nativeAd = ksNativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    /**
     * Each successful load replaces the previous adWrapper.
     */
    public static BaseAdView setAdWrapper(KuaishouNativeAdLoader kuaishouNativeAdLoader, BaseAdView baseAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        kuaishouNativeAdLoader.adWrapper = baseAdView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdView;
    }

    public static void reportFailure(KuaishouNativeAdLoader kuaishouNativeAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        kuaishouNativeAdLoader.reportLoadError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener4 getLoadCallback(KuaishouNativeAdLoader kuaishouNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = kuaishouNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    public static AdEventListener4 getListener(KuaishouNativeAdLoader kuaishouNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = kuaishouNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * finishLoadingWithError and finishLoadingEmpty both call finishLoading in exactly the same
     * way.
     */
    public static void finishLoadingWithError(KuaishouNativeAdLoader kuaishouNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        kuaishouNativeAdLoader.finishLoading();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishLoadingEmpty(KuaishouNativeAdLoader kuaishouNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        kuaishouNativeAdLoader.finishLoading();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * logTag is the tag onError logs under.
     */
    public static String getAdTag(KuaishouNativeAdLoader kuaishouNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = kuaishouNativeAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // Reads the SDK's internal AdInfo from the native ad via reflection
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField only sees fields declared on the exact runtime class of nativeAd, not
        // on its superclasses. It throws NoSuchFieldException if the name is missing, and a null
        // nativeAd throws NullPointerException here. Both errors propagate through the throws
        // Throwable clause.
        Field declaredField = this.nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this call, reading a field that is not accessible from here would throw
        // IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo.
        AdInfo adInfo = (AdInfo) declaredField.get(this.nativeAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * The request does not start right away; it runs whenever runWhenReady invokes the lambda.
     */
    @Override
    public void onLoadReport() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenReady(() -> requestNativeAd());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No condition is checked, so this loader always reports that it can load.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The activity argument is ignored, and the no-argument showAd is called instead.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
