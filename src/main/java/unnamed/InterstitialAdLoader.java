/*
 * Loads and shows a full-screen interstitial through the SDK's UnifiedInterstitialAD and joins it
 * to the bidding flow inherited from BiddingRewardVideoAd. onLoadReport builds a callback
 * listener, creates the SDK object for the current activity, applies mute options and starts the
 * load. SDK callbacks then record the price, mark the ad loaded and forward load, exposure, click
 * and close events to adListener. The interstitialAD field is the shared state: onAdReady, showAd,
 * onBidSelected and release skip their SDK calls while it is null, so onLoadReport must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class InterstitialAdLoader extends BiddingRewardVideoAd {

    /**
     * Null until onLoadReport passes its activity check; each later successful call replaces it
     * with a new instance.
     */
    private UnifiedInterstitialAD interstitialAD;

    public InterstitialAdLoader(Context context, AdBase ad, PositionConfigBean.PositionConfigItem positionConfig,
                                AdEventListener4 listener, ContainerState containerState, String requestId) {
        super(context, ad, positionConfig, listener, containerState, requestId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void onLoadReport() {
        // The SDK object needs an activity, so without one the load fails at once: state is reset
        // and a failure is reported before any SDK call, and interstitialAD is left unchanged.
        if (getActivity() == null) {
            String err = StringCipher.decrypt(new byte[]{}, new byte[]{});
            LogUtil.logInfo(logTag, err);
            resetState();
            reportFailure(err);
            if (AppContext.getInstance().isToastEnabled()) {
                Toast.makeText(context, StringCipher.decrypt(new byte[]{}, new byte[]{}) + adName + " " + err, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The callbacks run later on the SDK's schedule and read the interstitialAD field, which
        // is assigned below before loadFullScreenAD, so it is set by the time onADReceive fires.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));

                // 填报价格
                updatePrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyConfigMap(interstitialAD.getExtraInfo());
                // Set before onAdLoaded, so a listener that checks the loaded state from inside
                // that callback already sees true.
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // 视频监听
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // A finished video is forwarded to adListener as onLoadError.
                        if (adListener != null) {
                            adListener.onLoadError();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // adError may be null here, in which case only the leading text is logged.
                        LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + (adError != null ?
                                StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onVideoCached() {
                LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                // Runs before resetState, so the bid call happens while this attempt's state is
                // still in place.
                sendBidRequest("", 0, 3);
                LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                resetState();
                // 失败
                reportFailure(adError.getErrorCode() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // 报告成功曝光
                if (adListener != null) {
                    // An exposure is forwarded to adListener as onLoadReady.
                    adListener.onLoadReady();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtil.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // On close, onLoadStart is sent before onAdClosed.
                    adListener.onLoadStart();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };
        Activity activity = getActivity();
        // A null or empty requestId selects the three-argument constructor; otherwise requestId is
        // passed to the SDK with a null fourth argument.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, listener, null, requestId);
        }
        // 视频静音
        applyVideoOption();
        interstitialAD.loadFullScreenAD();
    }

    /**
     * 设置视频选项，目前只设置静音
     */
    private void applyVideoOption() {
        // Guards against a call before onLoadReport has built the SDK object.
        if (interstitialAD == null) {
            return;
        }
        // 0 leaves the SDK default untouched
        if (videoMute == 0) {
            return;
        }
        // Any non-zero value other than 1 turns muting off, so videoMute 1 mutes autoplay and the
        // detail page, while 2 unmutes both.
        boolean mute = videoMute == 1;
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(mute)
                .setDetailPageMuted(mute)
                .build();
        interstitialAD.setVideoOption(videoOption);
    }

    @Override
    public void onAdReady() {
        if (interstitialAD != null) {
            // The win notice carries floorPriceCents as the price.
            interstitialAD.sendWinNotification(floorPriceCents);
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing when no load ever created the SDK object.
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public boolean isSupportedAdType() {
        return true;
    }

    @Override
    public void release() {
        // The base class releases its part first, then the SDK object is destroyed.
        super.release();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public Object getReportData() throws Throwable {
        // Any failure in the reflective walk propagates to the caller as a Throwable.
        return extractJsonFromAd();
    }

    @Override
    public void onBidSelected(String jsonString, int cpm) {
        if (interstitialAD != null) {
            // The status passed with every loss notice is fixed at 1.
            int status = 1;
            LogUtil.logDebugChunked(logTag,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdBase().getUnitId()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + unitId
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + jsonString
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + cpm);
            // Tells the SDK it lost, with the winning cpm and the caller's JSON string.
            interstitialAD.sendLossNotification(cpm, status, jsonString);
        }
    }

    /**
     * Walks a chain of SDK-internal fields via reflection down to the ad's JSON data.
     */
    public JSONObject extractJsonFromAd() throws Throwable {
        // Each hop reads a named field from the value found by the previous hop. The first hop
        // reads from the grandparent class of the SDK object, and the last reads from the
        // superclass of the fourth value. interstitialAD must be non-null, and a null value at any
        // hop ends in a NullPointerException.
        Object firstHop =
                ReflectUtil.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object secondHop =
                ReflectUtil.getFieldValue(firstHop, firstHop.getClass(),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object thirdHop =
                ReflectUtil.getFieldValue(secondHop, secondHop.getClass(),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object fourthHop =
                ReflectUtil.getFieldValue(thirdHop, thirdHop.getClass(),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // The cast fails with a ClassCastException if the final field does not hold a JSONObject.
        JSONObject jsonObject =
                (JSONObject) ReflectUtil.getFieldValue(fourthHop, fourthHop.getClass().getSuperclass(),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return jsonObject;
    }
}
