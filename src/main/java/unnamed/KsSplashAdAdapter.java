/*
 * Loads and shows a KsAdSDK splash-screen ad on top of the KsBiddingAd base. onLoadReport hands
 * loadSplashAd to runWhenReady, which sends the SDK request. The SDK load callback either reports
 * failure through notifyFailed and notifyLoadFailed, or stores the ad in splashAd, applies its
 * media extra info and calls adListener.onAdLoaded. showAd then asks the stored ad for a view,
 * wires an interaction listener that logs each event and forwards most of them to adListener, and
 * adds the view to the container held by containerState. The splashAd field is the shared state
 * between these steps, so showAd, addSplashView and getAdInfo depend on a load having succeeded
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Splash-ad adapter whose load and show steps are driven by the base class through onLoadReport,
 * canLoad, showAd and getAdInfo. The public static accessors below give the anonymous SDK
 * listeners access to this instance's fields.
 */
public class KsSplashAdAdapter extends KsBiddingAd {
    /**
     * Stays null until onSplashScreenAdLoad receives a non-null ad and stores it through
     * setSplashAd. showAd checks it for null, but getAdInfo and addSplashView dereference it
     * directly.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Passes every argument to KsBiddingAd unchanged and sets no state of its own; splashAd stays
     * null until a load succeeds.
     */
    public KsSplashAdAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdEventListener4 adListener, ContainerState containerState, String str) {
        super(context, adBase, item, adListener, containerState, str);
    }

    /**
     * Returns the first AdInfo of the ad template held inside the loaded splash ad, or null when
     * that template is null or its list is empty. For example, a template whose adInfoList holds
     * two entries yields entry 0. It throws if called before a successful load, because splashAd
     * is then null, and it throws if the SDK class has no field with the looked-up name.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        KsSplashScreenAd ksSplashScreenAd = this.splashAd;
        // The SDK keeps the ad template in a private field of the splash ad object
        Field declaredField = ksSplashScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so without this call the get below fails with
        // IllegalAccessException.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(ksSplashScreenAd);
        // The size check keeps an empty list from throwing IndexOutOfBoundsException; such a
        // template gives null just as a missing template does.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onLoadReport() {
        long currentTimeMillis = System.currentTimeMillis();
        // Loading is not started here directly. It is wrapped in a Runnable and given to the base
        // class's runWhenReady, which decides when loadSplashAd runs.
        runWhenReady(new Runnable() {
            @Override
            public final void run() {
                KsSplashAdAdapter.this.loadSplashAd();
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one splash request built from the base class's buildScene(). Its result arrives only
     * through the listener below, so callers learn of success or failure from adListener and the
     * notify methods, not from a return value.
     */
    private void loadSplashAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // On error the code and message are logged first. Then notifyFailed runs, followed
                // by notifyLoadFailed with the code and message joined into one string, so the
                // base class sees both the failure flag and the text.
                String errorLogTag = KsSplashAdAdapter.getErrorLogTag(KsSplashAdAdapter.this);
                LogUtil.logError(errorLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                KsSplashAdAdapter.notifyFailedOnError(KsSplashAdAdapter.this);
                KsSplashAdAdapter.notifyErrorMessage(KsSplashAdAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567666L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int i) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567666L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long currentTimeMillis = System.currentTimeMillis();
                String loadLogTag = KsSplashAdAdapter.getLoadLogTag(KsSplashAdAdapter.this);
                LogUtil.logInfo(loadLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad counts as an empty fill. It gets the same notifyFailed plus
                // notifyLoadFailed pair as an error, but its message carries no SDK code.
                if (ksSplashScreenAd == null) {
                    KsSplashAdAdapter.notifyFailedOnEmpty(KsSplashAdAdapter.this);
                    KsSplashAdAdapter.notifyEmptyMessage(KsSplashAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The ad has to be stored before applyExtras, because the next line reads it
                    // back through getSplashAd. It also has to be stored before onAdLoaded, so a
                    // caller reacting to that event can already call showAd or getAdInfo.
                    KsSplashAdAdapter.setSplashAd(KsSplashAdAdapter.this, ksSplashScreenAd);
                    KsSplashAdAdapter ksSplashAdAdapter = KsSplashAdAdapter.this;
                    ksSplashAdAdapter.applyExtras(KsSplashAdAdapter.getSplashAd(ksSplashAdAdapter).getMediaExtraInfo());
                    // getLoadCheckListener and getLoadListener both return the same adListener
                    // field, so onAdLoaded is called only when adListener is non-null. On success
                    // no notify method runs.
                    if (KsSplashAdAdapter.getLoadCheckListener(KsSplashAdAdapter.this) != null) {
                        KsSplashAdAdapter.getLoadListener(KsSplashAdAdapter.this).onAdLoaded();
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567666L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, so this adapter never blocks a load on its own conditions.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds the SDK's splash view with an interaction listener bound to this adapter and places
     * it in viewGroup. Requires splashAd to be non-null; showAd checks that before calling. Each
     * interaction event is logged under the shared logTag, and most are also forwarded to
     * adListener when it is non-null.
     */
    private void addSplashView(final Activity activity, final ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        View view = this.splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                String clickLogTag = KsSplashAdAdapter.getClickLogTag(KsSplashAdAdapter.this);
                LogUtil.logInfo(clickLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check and the call read the same adListener field, so a null listener simply
                // means the click is only logged.
                if (KsSplashAdAdapter.getClickCheckListener(KsSplashAdAdapter.this) != null) {
                    KsSplashAdAdapter.getClickListener(KsSplashAdAdapter.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567666L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long currentTimeMillis = System.currentTimeMillis();
                String showEndLogTag = KsSplashAdAdapter.getShowEndLogTag(KsSplashAdAdapter.this);
                LogUtil.logInfo(showEndLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdAdapter.getShowEndCheckListener(KsSplashAdAdapter.this) != null) {
                    KsSplashAdAdapter.getShowEndListener(KsSplashAdAdapter.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567666L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String showErrorLogTag = KsSplashAdAdapter.getShowErrorLogTag(KsSplashAdAdapter.this);
                LogUtil.logInfo(showErrorLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567666L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long currentTimeMillis = System.currentTimeMillis();
                String showStartLogTag = KsSplashAdAdapter.getShowStartLogTag(KsSplashAdAdapter.this);
                LogUtil.logInfo(showStartLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdAdapter.getShowStartCheckListener(KsSplashAdAdapter.this) != null) {
                    KsSplashAdAdapter.getShowStartListener(KsSplashAdAdapter.this).onLoadReady();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567666L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // None of the three download-tips dialog callbacks notify or change anything.
            @Override
            public void onDownloadTipsDialogCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567666L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567666L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567666L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long currentTimeMillis = System.currentTimeMillis();
                String skipLogTag = KsSplashAdAdapter.getSkipLogTag(KsSplashAdAdapter.this);
                LogUtil.logInfo(skipLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdAdapter.getSkipCheckListener(KsSplashAdAdapter.this) != null) {
                    KsSplashAdAdapter.getSkipListener(KsSplashAdAdapter.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567666L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // If the SDK returns no view, nothing is added to the container and no listener is told.
        // The call then ends with an empty container and no error.
        if (view != null) {
            viewGroup.addView(view);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        KsSplashScreenAd ksSplashScreenAd = this.splashAd;
        if (ksSplashScreenAd != null) {
            ContainerState state = this.containerState;
            if (state != null && state.getContainer() != null) {
                addSplashView(activity, this.containerState.getContainer());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of splashAd for the anonymous load listener. It returns null when no ad has been
     * stored yet.
     */
    public static KsSplashScreenAd getSplashAd(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsSplashScreenAd splashAd = adapter.splashAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Each log-tag getter in this class (error, skip, load, show-end, show-error, click and
     * show-start) returns the same logTag field, so every event logs under one tag.
     */
    public static String getErrorLogTag(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getSkipLogTag(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Identical in effect to notifyFailedOnError: both call notifyFailed. The empty-fill and error
     * paths differ only in the message passed afterwards to notifyLoadFailed.
     */
    public static void notifyFailedOnEmpty(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every listener getter in this class, the check and call variants for load, click, show
     * start, show end and skip alike, returns the same adListener field. Each null check therefore
     * guards the listener that is then called.
     */
    public static AdEventListener4 getShowStartListener(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener4 getLoadListener(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used on the onError path, before notifyErrorMessage, so the failure flag is set before the
     * message is delivered.
     */
    public static void notifyFailedOnError(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the joined code-and-message text to notifyLoadFailed. notifyEmptyMessage does the
     * same for the empty-fill message.
     */
    public static void notifyErrorMessage(KsSplashAdAdapter adapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener4 getSkipListener(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Second half of the empty-fill report. It follows notifyFailedOnEmpty in
     * onSplashScreenAdLoad, in the same order as the error path.
     */
    public static void notifyEmptyMessage(KsSplashAdAdapter adapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener4 getShowStartCheckListener(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLoadLogTag(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener4 getClickCheckListener(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes splashAd and returns the same value it stored. This is the only place the field is
     * assigned after construction.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAdAdapter adapter, KsSplashScreenAd splashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.splashAd = splashAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    public static String getShowEndLogTag(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener4 getSkipCheckListener(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowErrorLogTag(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Its result decides whether onAdLoaded is sent after a successful load. A null adListener
     * means the load succeeds silently.
     */
    public static AdEventListener4 getLoadCheckListener(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Guards the onAdClosed call made when the display ends, in the same way the skip check guards
     * the skip path.
     */
    public static AdEventListener4 getShowEndCheckListener(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickLogTag(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener4 getShowEndListener(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that receives onAdClicked, after getClickCheckListener has found it
     * non-null.
     */
    public static AdEventListener4 getClickListener(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the tag for the show-start log line written before onLoadReady is forwarded.
     */
    public static String getShowStartLogTag(KsSplashAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567667L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
