/*
 * Wraps the SDK's unified interstitial ad in the bidding ad base class, sharing one SDK object in
 * the interstitialAd field. onLoadReport creates that object with a callback listener, applies the
 * video option and starts loading. The listener's onADReceive records price and extra config, sets
 * loaded, and tells the app listener. After the auction, onBidSelected reports a loss and
 * onAdReady reports a win. showAd displays the ad. getReportData reaches into the SDK object's
 * private fields by reflection to pull out a JSONObject, so it needs onLoadReport to have run
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 插屏
 */
public class TencentInterstitialAd extends BiddingRewardVideoAd {
    /**
     * SDK ad object, null until onLoadReport builds one; each later load replaces it.
     * onBidSelected, destroy, onAdReady and showAd do nothing while it is null.
     */
    private UnifiedInterstitialAD interstitialAd;


    /**
     * Hands every argument to the base class unchanged; no SDK object exists until onLoadReport
     * runs.
     */
    public TencentInterstitialAd(Context context,
                                 AdBase adBase,
                                 PositionConfigBean.PositionConfigItem item,
                                 AdEventListener4 listener,
                                 ContainerState containerState,
                                 String positionId) {
        super(context, adBase, item, listener, containerState, positionId);
    }

    @Override
    public Object getReportData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraJson = extractJson();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567891L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    @Override
    public void onBidSelected(String highestWinner, int lowerCpm) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            LogUtil.logDebugChunked(positionId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestWinner
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerCpm);
            interstitialAd.sendLossNotification(lowerCpm, 1, highestWinner);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567891L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567891L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReady() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(floorPriceCents);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567891L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadReport() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(positionId, errorMsg);
            this.clearLoadState();
            notifyLoadFailed(errorMsg);
            if (AppContext.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472567891L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // SDK callbacks map to the app listener as follows: click to onAdClicked, close to
        // onAdClosed, exposure to onLoadReady, receive to onAdLoaded. Failure goes through onNoAD,
        // and every other callback only measures its own time.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472567891L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472567891L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Exposure, meaning the ad was actually shown, is forwarded as onLoadReady
                    // rather than as a separate shown event.
                    listener.onLoadReady();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472567891L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472567891L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472567891L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price, price level and extra info are read from the current interstitialAd
                // before loaded is set and the listener is called, so the listener already sees
                // them in place. If a newer load has replaced the field by then, these reads hit
                // the newer object.
                updatePrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyConfigMap(interstitialAd.getExtraInfo());
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472567891L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // On no fill, sendBidRequest runs with an empty string, 0 and 3 first. Load state
                // is cleared next, and the failure message is the error code, a separator, then
                // the SDK's message.
                sendBidRequest("", 0, 3);
                clearLoadState();
                notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472567891L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render results and video caching are not forwarded; success is signalled only by
            // onADReceive.
            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472567891L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472567891L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472567891L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        Activity activity = getActivity();

        // TextUtils.isEmpty treats null as empty, so both null and "" use the three-argument
        // constructor. Any other requestId uses the five-argument form with a null fourth
        // argument.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, adUnitId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, adUnitId, adListener, null, requestId);
        }

        // Applying the video option before loadAD lets it take effect for this load; showAd
        // applies it again before display.
        applyVideoOption();

        interstitialAd.loadAD();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567891L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567891L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567891L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // A videoPlayMode of 0 leaves SDK defaults untouched. Mode 1 mutes both autoplay and
            // the detail page, and any other nonzero value, such as 2, builds an option with both
            // unmuted because autoMute is false.
            if (videoPlayMode != 0) {
                boolean autoMute = videoPlayMode == 1;
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(autoMute) // 设置该广告的视频是否自动静音
                        .setDetailPageMuted(autoMute) // 设置该广告的视频在详情页是否静音
                        .build();

                interstitialAd.setVideoOption(videoOption);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567891L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射逐层读取 SDK 内部对象，取出其中的 JSONObject。
     */
    public JSONObject extractJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks eight private fields in turn, each result becoming the target of the next read.
        // The first read uses the grandparent class of the SDK object, the next five use each
        // value's runtime class, and the last two use its immediate superclass. Field names are
        // decoded from byte arrays at run time. A null at any step makes the following getClass
        // call throw NullPointerException.
        Object pro = ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pro = ReflectUtil.getFieldValue(pro, pro.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pro = ReflectUtil.getFieldValue(pro, pro.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pro = ReflectUtil.getFieldValue(pro, pro.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pro = ReflectUtil.getFieldValue(pro, pro.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pro = ReflectUtil.getFieldValue(pro, pro.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pro = ReflectUtil.getFieldValue(pro, pro.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pro = ReflectUtil.getFieldValue(pro, pro.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567891L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cast throws ClassCastException if the last field does not hold a JSONObject; a null
        // value passes through as null.
        return (JSONObject) pro;
    }
}
