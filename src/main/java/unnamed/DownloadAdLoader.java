/*
 * Runs one full-screen interstitial ad from the GDT SDK through the bidding ad lifecycle inherited
 * from BiddingRewardVideoAd. onLoadReport creates the SDK ad object for the current activity and
 * starts loading. The SDK then calls an anonymous listener, which records price and extra info,
 * marks the ad loaded, and forwards load, exposure, click, close and video events to the shared
 * AdEventListener4. onAdReady and onBidSelected report a bid win or loss on that same object,
 * showAd displays it, and destroy releases it. All of these work on the single gdtAd field, so
 * show, win and loss calls do nothing until onLoadReport has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Despite the base class, the SDK object used here is an interstitial that is loaded and shown in
 * full-screen mode.
 */
public class DownloadAdLoader extends BiddingRewardVideoAd {
    /**
     * SDK ad object. It is null until onLoadReport finds an activity, and each such call replaces
     * it with a new instance. getReflectedJson and the load callbacks read it without a null
     * check, so they rely on it being set.
     */
    private UnifiedInterstitialAD gdtAd;

    /**
     * Passes every argument to the base class unchanged; the SDK object is built later, in
     * onLoadReport, not here.
     */
    public DownloadAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdEventListener4 adEventListener, ContainerState containerState, String str) {
        super(context, adBase, item, adEventListener, containerState, str);
    }

    @Override
    public boolean isValid() {
        // Always reports the ad as valid, whatever the load state; the loaded flag set in
        // onADReceive is not consulted.
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567883L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any exception from the reflective walk propagates to the caller, including the
        // NullPointerException thrown when no ad has been created.
        JSONObject invoke = getReflectedJson();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invoke;
    }

    @Override
    public void onBidSelected(String adnId, int score) {
        long startTime = System.currentTimeMillis();
        // No bid result is reported when no ad object exists, for example after onLoadReport
        // returned early for lack of an activity.
        if (this.gdtAd != null) {
            // Logs the unit id, position id, winning network id and score in one chunked debug
            // entry before the SDK is notified.
            LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + score);
            // Reports the lost auction with the winner's score as the first argument, a constant 1
            // as the second and the winning network id as the third.
            this.gdtAd.sendLossNotification(score, 1, adnId);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567883L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad if one was created.
        super.destroy();
        if (this.gdtAd != null) {
            this.gdtAd.destroy();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567883L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReady() {
        long startTime = System.currentTimeMillis();
        if (this.gdtAd != null) {
            // The win is reported with floorPriceCents from the base class as the price argument,
            // not with the eCPM read in onADReceive.
            this.gdtAd.sendWinNotification(this.floorPriceCents);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567883L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadReport() {
        long startTime = System.currentTimeMillis();
        // Without an activity no SDK object is built. State is reset, the error message is stored,
        // and the method returns without starting a load.
        if (getActivity() == null) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(this.logTag, errorMessage);
            resetFields();
            setErrorMessage(errorMessage);
            // A short toast (duration 0 is Toast.LENGTH_SHORT) naming the ad and the error is
            // shown only when AppContext reports debug mode.
            if (AppContext.getInstance().isDebug()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adName + " " + errorMessage, 0).show();
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472567883L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One anonymous listener carries every SDK callback for this load. It reaches the loader's
        // state through the static accessors at the end of the class.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long startTime2 = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price comes from the SDK's eCPM and eCPM level, read from the object that
                // onLoadReport stored in gdtAd before loading began.
                DownloadAdLoader.this.updatePrice(DownloadAdLoader.getGdtAd(DownloadAdLoader.this).getECPM(), DownloadAdLoader.getGdtAd(DownloadAdLoader.this).getECPMLevel());
                // The SDK's extra info map is passed to applyConfigMap as received.
                DownloadAdLoader.this.applyConfigMap(DownloadAdLoader.getGdtAd(DownloadAdLoader.this).getExtraInfo());
                // The ad is marked loaded before the listener is told, so the flag is already true
                // when onAdLoaded runs.
                DownloadAdLoader.setLoaded(DownloadAdLoader.this, true);
                // The guard and the listener accessor both return the same listener field, so this
                // null check covers the call below; each forwarded event uses the same pairing.
                if (DownloadAdLoader.getLoadGuard(DownloadAdLoader.this) != null) {
                    DownloadAdLoader.getLoadListener(DownloadAdLoader.this).onAdLoaded();
                }
                // The video listener is attached only after a successful receive and after
                // onAdLoaded has returned. Its callbacks mostly log; completion is the one video
                // event that is forwarded.
                DownloadAdLoader.getGdtAd(DownloadAdLoader.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - startTime3;
                        if (time3 > 1710472567883L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - startTime3;
                        if (time3 > 1710472567883L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - startTime3;
                        if (time3 > 1710472567883L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - startTime3;
                        if (time3 > 1710472567883L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion is forwarded to the listener as onLoadError.
                        if (DownloadAdLoader.getVideoGuard(DownloadAdLoader.this) != null) {
                            DownloadAdLoader.getVideoListener(DownloadAdLoader.this).onLoadError();
                        }
                        long time3 = System.currentTimeMillis() - startTime3;
                        if (time3 > 1710472567883L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime3 = System.currentTimeMillis();
                        // The error message and code are appended only when the SDK passes an
                        // error object; with null the log line carries just its prefix.
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long time3 = System.currentTimeMillis() - startTime3;
                        if (time3 > 1710472567883L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - startTime3;
                        if (time3 > 1710472567883L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime3 = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - startTime3;
                        if (time3 > 1710472567883L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long startTime3 = System.currentTimeMillis();
                        // Logs the video duration exactly as the SDK supplies it.
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long time3 = System.currentTimeMillis() - startTime3;
                        if (time3 > 1710472567883L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long time3 = System.currentTimeMillis() - startTime2;
                if (time3 > 1710472567883L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime2 = System.currentTimeMillis();
                // Calls sendBidRequest with an empty string, 0 and 3 before anything else, then
                // logs, resets and stores the failure.
                DownloadAdLoader.this.sendBidRequest("", 0, 3);
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Fields are reset before the error text is stored, in the same order as the
                // missing-activity path in onLoadReport.
                DownloadAdLoader.resetState(DownloadAdLoader.this);
                // The stored message starts with the numeric error code, followed by a separator
                // and the SDK's message.
                DownloadAdLoader.reportError(DownloadAdLoader.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long time3 = System.currentTimeMillis() - startTime2;
                if (time3 > 1710472567883L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime2 = System.currentTimeMillis();
                // Leaving the app is neither logged nor forwarded.
                long time3 = System.currentTimeMillis() - startTime2;
                if (time3 > 1710472567883L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime2 = System.currentTimeMillis();
                // Opening is only logged. Exposure, not opening, drives onLoadReady.
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time3 = System.currentTimeMillis() - startTime2;
                if (time3 > 1710472567883L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime2 = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded to the listener as onLoadReady.
                if (DownloadAdLoader.getExposureGuard(DownloadAdLoader.this) != null) {
                    DownloadAdLoader.getExposureListener(DownloadAdLoader.this).onLoadReady();
                }
                long time3 = System.currentTimeMillis() - startTime2;
                if (time3 > 1710472567883L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime2 = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks are forwarded one-to-one as onAdClicked.
                if (DownloadAdLoader.getClickGuard(DownloadAdLoader.this) != null) {
                    DownloadAdLoader.getClickListener(DownloadAdLoader.this).onAdClicked();
                }
                long time3 = System.currentTimeMillis() - startTime2;
                if (time3 > 1710472567883L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime2 = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close the listener gets onLoadStart first and onAdClosed second; both calls
                // go to the same listener object.
                if (DownloadAdLoader.getCloseGuard(DownloadAdLoader.this) != null) {
                    DownloadAdLoader.getCloseHandler(DownloadAdLoader.this).onLoadStart();
                    DownloadAdLoader.getCloseListener(DownloadAdLoader.this).onAdClosed();
                }
                long time3 = System.currentTimeMillis() - startTime2;
                if (time3 > 1710472567883L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                // Render success and render failure are ignored: neither changes the loaded flag
                // nor notifies the listener.
                long startTime2 = System.currentTimeMillis();
                long time3 = System.currentTimeMillis() - startTime2;
                if (time3 > 1710472567883L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime2 = System.currentTimeMillis();
                long time3 = System.currentTimeMillis() - startTime2;
                if (time3 > 1710472567883L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime2 = System.currentTimeMillis();
                // Video caching is only logged.
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time3 = System.currentTimeMillis() - startTime2;
                if (time3 > 1710472567883L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The SDK object is bound to the current activity and to the position id held in the base
        // class.
        Activity activity = getActivity();
        // An empty or null extraParam selects the three-argument constructor. Otherwise the
        // five-argument form passes null as the fourth argument and extraParam as the fifth.
        if (TextUtils.isEmpty(this.extraParam)) {
            this.gdtAd = new UnifiedInterstitialAD(activity, this.posId, listener);
        } else {
            this.gdtAd = new UnifiedInterstitialAD(activity, this.posId, listener, null, this.extraParam);
        }
        // Loading starts only after gdtAd is assigned, and the callbacks read the ad back through
        // getGdtAd without a null check.
        this.gdtAd.loadFullScreenAD();
        long time3 = System.currentTimeMillis() - startTime;
        if (time3 > 1710472567883L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        // Always allows a load; the activity check happens later, in onLoadReport.
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567883L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows in full-screen mode on the activity passed in. With no ad object the call does
        // nothing and no callback follows.
        if (this.gdtAd != null) {
            this.gdtAd.showFullScreenAD(activity);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567883L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks a chain of private fields inside the SDK ad object to reach its internal JSON data.
    public JSONObject getReflectedJson() throws Throwable {
        // Each field name is resolved on a fixed class. The first is looked up on the grandparent
        // of the ad's runtime class, the next three on each value's own runtime class, and the
        // last on the parent of the fourth value's class.
        long startTime = System.currentTimeMillis();
        // The walk starts from this.gdtAd with no null check, so an ad object must exist.
        Object fieldValue = ReflectUtil.getFieldValue(this.gdtAd, this.gdtAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtil.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtil.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectUtil.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If any hop yields null, the next getClass call throws NullPointerException. A final
        // value that is not a JSONObject fails the cast. Both errors leave the method uncaught.
        JSONObject json = (JSONObject) ReflectUtil.getFieldValue(fieldValue4, fieldValue4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Writes the inherited loaded flag and returns the value it was given; onADReceive uses it to
     * mark the ad loaded.
     */
    public static boolean setLoaded(DownloadAdLoader downloadAdLoader, boolean loaded) {
        long startTime = System.currentTimeMillis();
        downloadAdLoader.loaded = loaded;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns the current gdtAd reference, which is null until onLoadReport creates the ad.
     */
    public static UnifiedInterstitialAD getGdtAd(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = downloadAdLoader.gdtAd;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Returns the shared listener field. onADReceive uses it together with getLoadListener, which
     * returns the same field, as the null check and the call target.
     */
    public static AdEventListener4 getLoadGuard(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = downloadAdLoader.listener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Same field as getLoadGuard; this accessor serves as the call target at the call site.
     */
    public static AdEventListener4 getLoadListener(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = downloadAdLoader.listener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Stores the message through the inherited setErrorMessage; onNoAD passes the code-and-message
     * text.
     */
    public static void reportError(DownloadAdLoader downloadAdLoader, String message) {
        long startTime = System.currentTimeMillis();
        downloadAdLoader.setErrorMessage(message);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the inherited resetFields; onNoAD calls it before reportError.
     */
    public static void resetState(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        downloadAdLoader.resetFields();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field that onADExposure checks before forwarding exposure.
     */
    public static AdEventListener4 getExposureGuard(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = downloadAdLoader.listener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the same listener field as getExposureGuard; onADExposure calls onLoadReady on it.
     */
    public static AdEventListener4 getExposureListener(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = downloadAdLoader.listener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the listener field that onADClicked checks before forwarding the click.
     */
    public static AdEventListener4 getClickGuard(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = downloadAdLoader.listener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the listener field that receives onAdClicked.
     */
    public static AdEventListener4 getClickListener(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = downloadAdLoader.listener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the listener field that onADClosed checks once; that single check covers both calls
     * that follow.
     */
    public static AdEventListener4 getCloseGuard(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = downloadAdLoader.listener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the listener that receives onLoadStart on close, before onAdClosed is sent through
     * getCloseListener.
     */
    public static AdEventListener4 getCloseHandler(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = downloadAdLoader.listener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the same listener as getCloseHandler; it receives onAdClosed second.
     */
    public static AdEventListener4 getCloseListener(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = downloadAdLoader.listener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the listener field that onVideoComplete checks before forwarding.
     */
    public static AdEventListener4 getVideoGuard(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = downloadAdLoader.listener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the listener on which onVideoComplete calls onLoadError. Like every accessor here it
     * reads the one listener field, so all forwarded events reach a single AdEventListener4.
     */
    public static AdEventListener4 getVideoListener(DownloadAdLoader downloadAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = downloadAdLoader.listener;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567884L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }
}
