/*
 * Loads one feed ad through KsAdSDK, shows its view in the holder's container, and reports load,
 * show, click and close events to the inherited listener. onLoadReport builds a one-ad scene and
 * hands loadFeedAd to runWhenReady. The SDK callback then either reports a failure or stores the
 * first ad, mutes it, attaches an interaction listener and reports onAdLoaded. showAd later adds
 * the ad's view to the container. The feedAd and interactionListener fields are shared between the
 * load callback and showAd, and the static helpers give the anonymous callbacks access to fields
 * and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdProvider extends KsBiddingAd {
    /**
     * Set only by a successful onFeedAdLoad; it stays null until then, and showAd and getAdInfo
     * read it.
     */
    private KsFeedAd feedAd;
    /**
     * Created in onFeedAdLoad and kept here so that showAd can attach the same listener again
     * before adding the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdProvider(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 adEventListener4, ContainerState containerState, String str) {
        super(context, adBase, positionConfigItem, adEventListener4, containerState, str);
    }

    /**
     * Passes the failure text to the inherited notifyLoadFailed. The SDK onError path uses this
     * helper, while the empty-result path uses setErrorTag, which does the same thing.
     */
    public static void setLoadTag(KsFeedAdProvider ksFeedAdProvider, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.notifyLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getDislikeCallback, getShowCallback, getCloseCallback, getLoadedCheckCallback,
     * getLoadListener, getShowCallbackRef, getClickCheckCallback and getClickCallback each return
     * the same inherited listener field. A null check through one of them and the call through
     * another therefore refer to one object.
     */
    public static AdEventListener4 getDislikeCallback(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    public static AdEventListener4 getShowCallback(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Clears the inherited load state; the empty-result path in onFeedAdLoad calls it before the
     * failure is reported.
     */
    public static void resetAdState(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.clearLoadState();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever onFeedAdLoad stored, so it is null before the first successful load.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener adInteractionListener = ksFeedAdProvider.interactionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static AdEventListener4 getCloseCallback(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    public static AdEventListener4 getLoadedCheckCallback(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * getSceneId, getUnitId, getPosId, getPlacementId and getSlotKey each return the inherited
     * slotId, which the callbacks use as the log tag.
     */
    public static String getSceneId(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFeedAdProvider.slotId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reports a failure for a load that returned no usable ad. It runs after resetAdState, so the
     * state is cleared before listeners hear of the failure.
     */
    public static void setErrorTag(KsFeedAdProvider ksFeedAdProvider, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.notifyLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the SDK request for the scene that onLoadReport prepared. Results arrive later in the
     * anonymous FeedAdListener, which is the only place where feedAd and interactionListener are
     * set.
     */
    private void loadFeedAd(KsScene.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            // On an SDK error, the error is logged, the load state is cleared and then the failure
            // is reported. The report text joins the error code, a separator from StringDecoder
            // and the message; for example, code 40003 with message m becomes 40003, the
            // separator, then m.
            @Override
            public void onError(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logError(KsFeedAdProvider.getPlacementId(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                KsFeedAdProvider.resetAdStateOnError(KsFeedAdProvider.this);
                KsFeedAdProvider.setLoadTag(KsFeedAdProvider.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710472567663L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only index 0 of the result is checked and used. For example, a list [null, ad] is
            // treated as a failure, and with three ads the second and third are ignored.
            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logError(KsFeedAdProvider.getUnitId(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all take the failure path, so
                // no ad is stored.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    KsFeedAdProvider.resetAdState(KsFeedAdProvider.this);
                    KsFeedAdProvider.setErrorTag(KsFeedAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The ad must be stored before the next lines, because getFeedAd reads it back
                    // from the field.
                    KsFeedAdProvider.setFeedAd(KsFeedAdProvider.this, list.get(0));
                    // The ad's media extra info is passed to the inherited applyExtras as soon as
                    // the ad arrives, before any listener is told that it loaded.
                    KsFeedAdProvider.this.applyExtras(KsFeedAdProvider.getFeedAd(KsFeedAdProvider.this).getMediaExtraInfo());
                    // The video starts muted; sound is disabled before the ad can be shown.
                    KsFeedAdProvider.getFeedAd(KsFeedAdProvider.this).setVideoSoundEnable(false);
                    // The listener is stored in a field as well as attached, because showAd
                    // attaches the stored one again when the view is added.
                    KsFeedAdProvider.setInteractionListener(KsFeedAdProvider.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.logInfo(KsFeedAdProvider.getPosId(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Clicks are forwarded to the listener's onAdClicked, and only when
                            // the listener is not null.
                            if (KsFeedAdProvider.getClickCheckCallback(KsFeedAdProvider.this) != null) {
                                KsFeedAdProvider.getClickCallback(KsFeedAdProvider.this).onAdClicked();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1710472567663L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.logInfo(KsFeedAdProvider.getSlotKey(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Shows are forwarded as onAdShowed. The null check and the call read
                            // the same listener field.
                            if (KsFeedAdProvider.getShowCallback(KsFeedAdProvider.this) != null) {
                                KsFeedAdProvider.getShowCallbackRef(KsFeedAdProvider.this).onAdShowed();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1710472567663L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.logInfo(KsFeedAdProvider.getSceneId(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A dislike from the user is reported as onAdClosed; the view itself
                            // is not removed from the container here.
                            if (KsFeedAdProvider.getDislikeCallback(KsFeedAdProvider.this) != null) {
                                KsFeedAdProvider.getCloseCallback(KsFeedAdProvider.this).onAdClosed();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1710472567663L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Neither of the download-tips dialog events is forwarded to the listener.
                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long currentTimeMillis = System.currentTimeMillis();
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1710472567663L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1710472567663L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // The listener is attached before onAdLoaded is sent, so the ad already
                    // reports clicks and shows if a consumer shows it at once.
                    KsFeedAdProvider.getFeedAd(KsFeedAdProvider.this).setAdInteractionListener(KsFeedAdProvider.getInteractionListener(KsFeedAdProvider.this));
                    // onAdLoaded comes last, once the ad has been stored, its extras applied, its
                    // sound disabled and its listener attached.
                    if (KsFeedAdProvider.getLoadedCheckCallback(KsFeedAdProvider.this) != null) {
                        KsFeedAdProvider.getLoadListener(KsFeedAdProvider.this).onAdLoaded();
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710472567663L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only for the final onAdLoaded call in onFeedAdLoad.
     */
    public static AdEventListener4 getLoadListener(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Same effect as resetAdState; the SDK onError path calls it before setLoadTag reports the
     * failure.
     */
    public static void resetAdStateOnError(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.clearLoadState();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getUnitId(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFeedAdProvider.slotId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPosId(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFeedAdProvider.slotId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdEventListener4 getShowCallbackRef(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the listener it stores; the caller in onFeedAdLoad ignores the return value.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdProvider ksFeedAdProvider, KsFeedAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.interactionListener = adInteractionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Returns the stored ad; the caller in onFeedAdLoad ignores the return value.
     */
    public static KsFeedAd setFeedAd(KsFeedAdProvider ksFeedAdProvider, KsFeedAd ksFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.feedAd = ksFeedAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    /**
     * Guards the click forwarding in onAdClicked; the call itself goes through getClickCallback,
     * which reads the same field.
     */
    public static AdEventListener4 getClickCheckCallback(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    public static String getPlacementId(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFeedAdProvider.slotId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdEventListener4 getClickCallback(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the field as it stands: the ad from the last successful load, or null before any.
     */
    public static KsFeedAd getFeedAd(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd ksFeedAd = ksFeedAdProvider.feedAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    public static String getSlotKey(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFeedAdProvider.slotId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns true regardless of the provider's state; nothing here checks whether an ad is
     * already loaded.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * feedAd must already be set by a successful load. Otherwise this.feedAd.getClass() throws a
     * NullPointerException, and a missing field name throws NoSuchFieldException, which the throws
     * Throwable clause passes to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK keeps the ad info in a private field, so it is read through reflection
        Field declaredField = this.feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without setAccessible(true), reading a private field would throw IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast assumes that the field holds an AdInfo; any other type throws a
        // ClassCastException.
        AdInfo adInfo = (AdInfo) declaredField.get(this.feedAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Builds the request now but runs it later through the inherited runWhenReady. The lambda
     * captures buildScene, so the scene settings fixed here, including the width, are the ones the
     * deferred load uses.
     */
    @Override
    public void onLoadReport() {
        long currentTimeMillis = System.currentTimeMillis();
        final KsScene.Builder buildScene = buildScene();
        // Exactly one ad is requested, which matches onFeedAdLoad using only the first element.
        buildScene.adNum(1);
        // The container width is read at report time, not when the deferred load runs; if there is
        // no holder or no container, the scene keeps its default width.
        if (this.activityHolder != null && this.activityHolder.getContainer() != null) {
            int width = this.activityHolder.getContainer().getWidth();
            // A width of 0 means the container has not been laid out yet, so the width is left
            // unset rather than requesting a 0-pixel ad. For example, a container 1080 pixels wide
            // gives width(1080), while an unmeasured container gives no width call.
            if (width != 0) {
                buildScene.width(width);
            }
        }
        runWhenReady(() -> loadFeedAd(buildScene));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless an ad has loaded, the activity is non-null, the ad's view has no parent,
     * and the holder and its container exist.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd ksFeedAd = this.feedAd;
        // getFeedView(activity) is called before the holder is checked. The getParent() == null
        // test keeps the view from being added when it already sits in a container, so repeated
        // showAd calls add it at most once.
        if (ksFeedAd != null && activity != null && ksFeedAd.getFeedView(activity).getParent() == null && this.activityHolder != null && this.activityHolder.getContainer() != null) {
            // The stored interaction listener is attached again just before display, so click,
            // show and dislike events keep going to the listener.
            this.feedAd.setAdInteractionListener(this.interactionListener);
            // The view is fetched again with the same activity; it is the view whose parent was
            // checked above.
            this.activityHolder.getContainer().addView(this.feedAd.getFeedView(activity));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567664L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
