/*
 * Loads one interstitial ad through KsAdSDK's load manager and shows it on a given Activity,
 * turning SDK callbacks into calls on the program's own listener. A load starts in onLoadReport,
 * which hands loadAd to runWhenReady. The load listener stores the first returned ad and a newly
 * built interaction listener in the two instance fields, attaches that listener to the ad, then
 * reports onAdLoaded. showAd reads those same two fields, so it does nothing until a load has
 * succeeded. The static accessors let the anonymous listeners reach the stored ad, the inherited
 * listener and placementId, and getAdInfo reaches into the stored ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Extends KsBiddingAd and uses its inherited listener, placementId, videoMute, buildScene,
 * applyExtras, recordError, clearLoadState and runWhenReady; this class fills in only the
 * interstitial-specific load and show steps.
 */
public class KsInterstitialAdapter extends KsBiddingAd {

    /**
     * The ad kept from the last successful load. It is null until onInterstitialAdLoad receives a
     * non-empty list, and nothing in this class sets it back to null, so a later failed load
     * leaves the earlier ad in place.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * The interaction listener built during that same load, kept so showAd can attach it again
     * just before showing.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument straight to the superclass and does no further setup, so both fields
     * start as null.
     */
    public KsInterstitialAdapter(Context context, AdBase ad, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener4 callback, unnamed.ContainerState containerState, String placementId) {
        super(context, ad, positionConfig, callback, containerState, placementId);
    }

    /**
     * Requests interstitial ads with the scene from buildScene. Every result comes back through
     * the anonymous InterstitialAdListener, so the code after the request call here never touches
     * the ad.
     */
    public void loadAd() {
        long _methodStart = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            // Failure path: logs the SDK code and message against placementId, clears load state
            // through resetState, then records the code and message, with the text returned by
            // StringDecoder placed between them.
            @Override
            public void onError(int code, String msg) {
                long _methodStart = System.currentTimeMillis();
                LogUtil.logError(getPlacementNote(KsInterstitialAdapter.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + code + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // clearLoadState runs before recordError, the same order the empty-list path uses,
                // so both failure paths leave the state alike before the error is stored.
                resetState(KsInterstitialAdapter.this);
                setErrorMessage(KsInterstitialAdapter.this, code + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long _methodElapsed = System.currentTimeMillis() - _methodStart;
                if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Only logs the ad count the SDK reports; the ads themselves are handled in
            // onInterstitialAdLoad.
            @Override
            public void onRequestResult(int adNumber) {
                long _methodStart = System.currentTimeMillis();
                LogUtil.logInfo(getPlacementExtra(KsInterstitialAdapter.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                long _methodElapsed = System.currentTimeMillis() - _methodStart;
                if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Success callback from the SDK, which can still pass null or an empty list.
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ads) {
                long _methodStart = System.currentTimeMillis();
                // String concatenation logs a null list as the text "null" rather than throwing.
                LogUtil.logInfo(getPlacementSlot(KsInterstitialAdapter.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + ads);
                // A null or empty list counts as a failure: load state is cleared and a fixed
                // error text is recorded, and no ad, listener or onAdLoaded call follows.
                if (ads == null || ads.size() == 0) {
                    handleLoadFailure(KsInterstitialAdapter.this);
                    reportLoadError(KsInterstitialAdapter.this, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _methodElapsed = System.currentTimeMillis() - _methodStart;
                    if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept; if the SDK returns three ads, the other two are
                // dropped.
                setInterstitialAd(KsInterstitialAdapter.this, ads.get(0));
                // Passes the ad's media extra info to the inherited applyExtras before the
                // program's listener hears of the load.
                applyExtras(getInterstitialAd(KsInterstitialAdapter.this).getMediaExtraInfo());
                // Builds the listener that maps SDK playback events onto the program's listener.
                // It is stored in the field first so that both the attach call below and showAd
                // read it back from there.
                setInteractionListener(KsInterstitialAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long _methodStart = System.currentTimeMillis();
                        LogUtil.logInfo(getPlacementLabel(KsInterstitialAdapter.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getCallbackB and getCallbackG both return the same inherited listener
                        // field, so this is a null check followed by a call on that one listener;
                        // the same holds for every callback pair in this class.
                        if (getCallbackB(KsInterstitialAdapter.this) != null) getCallbackG(KsInterstitialAdapter.this).onAdClicked();
                        long _methodElapsed = System.currentTimeMillis() - _methodStart;
                        if (_methodElapsed > 1710472567667L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // Only logs; the close is reported to the program's listener from
                    // onPageDismiss instead.
                    @Override
                    public void onAdClosed() {
                        long _methodStart = System.currentTimeMillis();
                        LogUtil.logInfo(getPlacementTag(KsInterstitialAdapter.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long _methodElapsed = System.currentTimeMillis() - _methodStart;
                        if (_methodElapsed > 1710472567667L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onPageDismiss() {
                        long _methodStart = System.currentTimeMillis();
                        LogUtil.logInfo(getPlacementCode(KsInterstitialAdapter.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The program's onAdClosed fires here, when the ad page is dismissed, not
                        // from the SDK's onAdClosed above.
                        if (getCallbackC(KsInterstitialAdapter.this) != null) getCallbackE(KsInterstitialAdapter.this).onAdClosed();
                        long _methodElapsed = System.currentTimeMillis() - _methodStart;
                        if (_methodElapsed > 1710472567667L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedAd() {
                        long _methodStart = System.currentTimeMillis();
                        LogUtil.logInfo(getPlacementKey(KsInterstitialAdapter.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip reaches the program as onSkippedVideo.
                        if (getCallbackH(KsInterstitialAdapter.this) != null) getCallbackF(KsInterstitialAdapter.this).onSkippedVideo();
                        long _methodElapsed = System.currentTimeMillis() - _methodStart;
                        if (_methodElapsed > 1710472567667L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // The end of playback is only logged, with no listener call.
                    @Override
                    public void onVideoPlayEnd() {
                        long _methodStart = System.currentTimeMillis();
                        LogUtil.logInfo(getPlacementTitle(KsInterstitialAdapter.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long _methodElapsed = System.currentTimeMillis() - _methodStart;
                        if (_methodElapsed > 1710472567667L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // A playback error is only logged with its code and extra value; it calls
                    // neither recordError nor the program's listener, so the load keeps its
                    // successful state.
                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        long _methodStart = System.currentTimeMillis();
                        LogUtil.logInfo(getPlacementId(KsInterstitialAdapter.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + code + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        long _methodElapsed = System.currentTimeMillis() - _methodStart;
                        if (_methodElapsed > 1710472567667L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // The start of playback is only logged.
                    @Override
                    public void onVideoPlayStart() {
                        long _methodStart = System.currentTimeMillis();
                        LogUtil.logInfo(getPlacementIdAlt(KsInterstitialAdapter.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long _methodElapsed = System.currentTimeMillis() - _methodStart;
                        if (_methodElapsed > 1710472567667L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow() {
                        long _methodStart = System.currentTimeMillis();
                        LogUtil.logInfo(getPlacementName(KsInterstitialAdapter.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The SDK's show event reaches the program as onLoadReady; no separate
                        // "shown" callback is made.
                        if (getCallbackA(KsInterstitialAdapter.this) != null) getCallbackD(KsInterstitialAdapter.this).onLoadReady();
                        long _methodElapsed = System.currentTimeMillis() - _methodStart;
                        if (_methodElapsed > 1710472567667L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Reads the listener back through its accessor, so the instance attached is the
                // one just stored.
                getInterstitialAd(KsInterstitialAdapter.this).setAdInteractionListener(getInteractionListener(KsInterstitialAdapter.this));
                // onAdLoaded comes last, after the ad and the listener are stored and attached, so
                // a listener that calls showAd from inside this callback finds both fields set.
                if (getCallbackI(KsInterstitialAdapter.this) != null) getCallbackJ(KsInterstitialAdapter.this).onAdLoaded();
                long _methodElapsed = System.currentTimeMillis() - _methodStart;
                if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessors like this one give the anonymous listeners access to instance state. Each
     * getCallback variant returns the same inherited listener field, and each getPlacement variant
     * returns placementId.
     */
    public static AdEventListener4 getCallbackB(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        AdEventListener4 result = instance.listener;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdEventListener4 getCallbackA(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        AdEventListener4 result = instance.listener;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Stores the ad and returns the same value, so the call can also serve as an expression.
     */
    public static KsInterstitialAd setInterstitialAd(KsInterstitialAdapter instance, KsInterstitialAd value) {
        long _methodStart = System.currentTimeMillis();
        instance.interstitialAd = value;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns placementId; used as the log tag in onVideoPlayError.
     */
    public static String getPlacementId(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        String result = instance.placementId;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdEventListener4 getCallbackG(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        AdEventListener4 result = instance.listener;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPlacementTag(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        String result = instance.placementId;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdEventListener4 getCallbackE(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        AdEventListener4 result = instance.listener;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdEventListener4 getCallbackF(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        AdEventListener4 result = instance.listener;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567669L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Records the given text through the inherited recordError. setErrorMessage does the same: the
     * empty-list path calls this one and onError calls that one.
     */
    public static void reportLoadError(KsInterstitialAdapter instance, String value) {
        long _methodStart = System.currentTimeMillis();
        instance.recordError(value);
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Clears load state through clearLoadState. resetState is identical: the empty-list path calls
     * this one and onError calls that one.
     */
    public static void handleLoadFailure(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        instance.clearLoadState();
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getPlacementName(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        String result = instance.placementId;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdEventListener4 getCallbackD(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        AdEventListener4 result = instance.listener;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPlacementSlot(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        String result = instance.placementId;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Same as handleLoadFailure; called from onError.
     */
    public static void resetState(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        instance.clearLoadState();
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getPlacementCode(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        String result = instance.placementId;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the stored ad, which is null before the first successful load.
     */
    public static KsInterstitialAd getInterstitialAd(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        KsInterstitialAd result = instance.interstitialAd;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Stores the interaction listener and returns it. This does not attach it to the ad; attaching
     * is a separate step done in loadAd and again in showAd.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdapter instance, KsInterstitialAd.AdInteractionListener value) {
        long _methodStart = System.currentTimeMillis();
        instance.interactionListener = value;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static AdEventListener4 getCallbackI(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        AdEventListener4 result = instance.listener;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567669L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPlacementNote(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        String result = instance.placementId;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdEventListener4 getCallbackC(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        AdEventListener4 result = instance.listener;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdEventListener4 getCallbackJ(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        AdEventListener4 result = instance.listener;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567669L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPlacementTitle(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        String result = instance.placementId;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPlacementExtra(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        String result = instance.placementId;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Records the combined code and message text from onError through recordError.
     */
    public static void setErrorMessage(KsInterstitialAdapter instance, String value) {
        long _methodStart = System.currentTimeMillis();
        instance.recordError(value);
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getPlacementKey(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        String result = instance.placementId;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPlacementLabel(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        String result = instance.placementId;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdEventListener4 getCallbackH(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        AdEventListener4 result = instance.listener;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPlacementIdAlt(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        String result = instance.placementId;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the stored interaction listener, which is null before the first successful load.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdapter instance) {
        long _methodStart = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener result = instance.interactionListener;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567669L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // Reads the SDK's internal ad template by reflection to reach the first AdInfo.
    @Override
    public Object getAdInfo() throws Throwable {
        long _methodStart = System.currentTimeMillis();
        // The field name comes from StringDecoder. getDeclaredField searches only the ad object's
        // own runtime class, not its superclasses, and throws NoSuchFieldException if the field is
        // absent; the exception propagates because the method declares Throwable. interstitialAd
        // must be non-null here, so this works only after a successful load.
        Field field = interstitialAd.getClass().getDeclaredField(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets field.get read the value even when the field is not public.
        field.setAccessible(true);
        // The value is cast to AdTemplate; a field of any other type makes this throw
        // ClassCastException.
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        AdInfo adInfo = null;
        // The result stays null when the template is null or its list is empty; otherwise it is
        // the first entry, so a list of two AdInfo entries yields the first.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adInfo;
    }

    /**
     * Does not request an ad directly: loadAd is handed to the inherited runWhenReady as a
     * deferred action, so that method decides when the request is made.
     */
    @Override
    public void onLoadReport() {
        long _methodStart = System.currentTimeMillis();
        runWhenReady(() -> loadAd());
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        long _methodStart = System.currentTimeMillis();
        // Reports this adapter's source type as INTERACTION.
        AdSourceType result = AdSourceType.INTERACTION;
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Always allows a load, with no check on an existing ad or on load state.
     */
    @Override
    public boolean canLoad() {
        long _methodStart = System.currentTimeMillis();
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Shows the stored ad on the given Activity, using a new play config for each call.
     */
    @Override
    public void showAd(Activity activity) {
        long _methodStart = System.currentTimeMillis();
        // Returns without any callback or recorded error when no ad has loaded yet or the Activity
        // is null, so callers get no signal in either case.
        if (interstitialAd == null || activity == null) {
            long _methodElapsed = System.currentTimeMillis() - _methodStart;
            if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();
        // Attaches the stored listener again before each show, so events from this show reach the
        // mapping built at load time.
        interstitialAd.setAdInteractionListener(interactionListener);
        // A videoMute of 0 leaves the SDK's default sound setting; 1 turns sound off; any other
        // non-zero value, such as 2, turns sound on.
        if (videoMute != 0) {
            playConfig.setVideoSoundEnable(videoMute == 1 ? false : true);
        }
        // Each show call uses the same ad object; this class neither reloads nor clears it
        // afterwards.
        interstitialAd.showInterstitialAd(activity, playConfig);
        long _methodElapsed = System.currentTimeMillis() - _methodStart;
        if (_methodElapsed > 1710472567668L) System.out.println(_methodElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
