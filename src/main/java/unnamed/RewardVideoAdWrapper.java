/*
 * Wraps the Baidu ad SDK's RewardVideoAd as a BaseAdLoader, so the ad core can load it, show it
 * and bid with it through the same calls it uses for other sources. loadAd builds the SDK object
 * with an anonymous listener, configures it from app config and from base-class builders, and
 * starts the request. The SDK then calls back into that listener, which passes each event through
 * the static accessors at the end of the class to the inherited loadListener. The rewardVideoAd
 * field is the shared state: showAd, fetchAdObject and the callbacks all read it, so loadAd has to
 * run before any of them. Bid outcomes go back to the SDK as biddingSuccess when the ad shows, or
 * as biddingFail when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度激励视频广告加载器包装类
 * <p>
 * Every method measures its own run time and only prints it past a threshold that is never reached.
 */
public class RewardVideoAdWrapper extends BaseAdLoader {

    /**
     * Null until loadAd assigns it; each loadAd call replaces it with a fresh SDK object. showAd
     * and fetchAdObject dereference it without a check, so they need loadAd to have run first,
     * while reportBiddingFailure and onAdShow check for null before using it.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Forwards every argument unchanged to BaseAdLoader; the inherited fields this class reads
     * later (context, codeId, logTag, loadListener) come from the base class.
     */
    public RewardVideoAdWrapper(
            Context context,
            AdBase adBase,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener4 listener,
            ContainerState containerState,
            String codeId) {
        super(context, adBase, positionConfigItem, listener, containerState, codeId);
    }

    /**
     * Adds no rule of its own: the answer is whatever BaseAdLoader.isEnabled returns.
     */
    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        // This is a wall-clock difference in milliseconds, so a system clock change between the
        // two reads can make it negative.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns the constant AdSourceType.FULL_VIDEO whatever the state of the loader, so callers
     * can ask for it before loadAd.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Builds the SDK object, sets its parameters and calls load; the method returns before the ad
     * arrives, and the outcome comes later through the listener callbacks below.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The listener is an anonymous inner class, so it reads the wrapper's state through
        // RewardVideoAdWrapper.this and the static accessors instead of using the fields directly.
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {
            // Fires when the ad appears: it notifies onAdShowed first, then logs the unit id, code
            // id and ECPM level, and reports a bidding win to the SDK.
            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getShowTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is null-checked before use, so a loader built without a listener
                // still shows the ad and still reports the bid.
                if (getShowListenerCheck(RewardVideoAdWrapper.this) != null) {
                    getShowListener(RewardVideoAdWrapper.this).onAdShowed();
                }
                // The callback can only come from an object assigned to rewardVideoAd, but the
                // field is read again here, so a newer loadAd call may have replaced it by now.
                if (getRewardVideoAd(RewardVideoAdWrapper.this) != null) {
                    LogUtil.logDebugChunked(getRewardTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            RewardVideoAdWrapper.this.getAdBase().getUnitId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getCodeId(RewardVideoAdWrapper.this) +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                    // The win is reported at the ad's own ECPM level, read once more from the SDK,
                    // so the price sent back is the same one the log line printed.
                    getRewardVideoAd(RewardVideoAdWrapper.this).biddingSuccess(getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567729L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Load success is reported to the listener from this callback, once the video has
            // downloaded, not from the SDK's onAdLoaded, which only logs.
            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getDownloadSuccessTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When isReady is false the stored ECPM is left as it was, but onAdLoaded below
                // still fires.
                if (RewardVideoAdWrapper.this.isReady()) {
                    // parseRate turns the SDK's ECPM string into a double. The value is stored
                    // before the listener runs, so code reacting to onAdLoaded can already read
                    // the price.
                    double ecpm = RewardVideoAdWrapper.this.parseRate(getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                    applyEcpm(RewardVideoAdWrapper.this, ecpm);
                }
                if (getLoadListener(RewardVideoAdWrapper.this) != null) {
                    getLoadedListener(RewardVideoAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // A video download failure is handled like a load failure: the error message is set
            // first, then notifyFailed runs, so any failure handling started there can already
            // read the message.
            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogUtil.logError(getDownloadFailTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                setDownloadErrorMessage(RewardVideoAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyDownloadFailed(RewardVideoAdWrapper.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Video completion is passed on as onLoadReady on the same listener that gets every
            // other event.
            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getCompletionTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionListenerCheck(RewardVideoAdWrapper.this) != null) {
                    getCompletionListener(RewardVideoAdWrapper.this).onLoadReady();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getClickTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(RewardVideoAdWrapper.this) != null) {
                    getClickListener(RewardVideoAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // The rewardVerify flag is received and dropped; no listener is called for this event.
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // playScale is ignored; the listener only learns that the ad closed.
            @Override
            public void onAdClose(float playScale) {
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getCloseTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerCheck(RewardVideoAdWrapper.this) != null) {
                    getCloseListener(RewardVideoAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // The SDK's reason string is logged, stored as the error message and then passed on
            // through notifyFailed, in that order, the same sequence as the download-failure path.
            @Override
            public void onAdFailed(String reason) {
                long start = System.currentTimeMillis();
                LogUtil.logError(getFailTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setLoadErrorMessage(RewardVideoAdWrapper.this, reason);
                notifyLoadFailed(RewardVideoAdWrapper.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Only logs; the loaded event reaches the listener from onVideoDownloadSuccess, after
            // the ECPM has been stored.
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getLoadSuccessTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // playScale is ignored here as in onAdClose; the skip is passed on as onSkippedVideo.
            @Override
            public void onAdSkip(float playScale) {
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getSkipTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerCheck(RewardVideoAdWrapper.this) != null) {
                    getSkipListener(RewardVideoAdWrapper.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567730L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, false);

        // The app sid comes from the global AppContext config, so that config has to be set up
        // before loadAd runs.
        rewardVideoAd.setAppSid(AppContext.getAppConfig().getAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and extra info come from base-class getters, so each load uses their values
        // as they are at the time of the call.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        // The request parameters are built fresh from the base-class builder on each load.
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // load comes after every setter, so the request goes out with the app sid, user id, extras
        // and parameters already set.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity argument is not used; the SDK object shows the ad itself. It needs a prior
     * loadAd, because rewardVideoAd is null until then.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches into the SDK object by reflection: it reads one named field from rewardVideoAd, then
     * a second named field from that result, and returns the inner value. If either field is
     * missing, or rewardVideoAd is null, the reflection error goes to the caller as the declared
     * Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Runs the base-class handling first. It then tells the SDK about the loss only if an ad
     * object exists, so a loader that never loaded skips the SDK report.
     */
    @Override
    public void reportBiddingFailure(AdLoader winner) {
        long start = System.currentTimeMillis();
        super.reportBiddingFailure(winner);
        if (rewardVideoAd != null) {
            // describeRate gives the price string sent as the winning price, and buildLoaderInfo
            // gives the map of details about the winning loader. Both go to the log line and to
            // biddingFail unchanged.
            String bestRate = describeRate();
            HashMap hashMap = buildLoaderInfo(winner);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getAdBase().getUnitId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    codeId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bestRate +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    hashMap.toString()
            );
            rewardVideoAd.biddingFail(bestRate, hashMap);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors below take the wrapper as an argument and return or change one piece of
     * its state. The callbacks go through them instead of using the fields directly; each listener
     * accessor, including the Check ones, returns the same loadListener field.
     */
    public static AdEventListener4 getLoadedListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Like every tag accessor in this class, it returns logTag, so all callback logs share one
     * tag.
     */
    public static String getDownloadSuccessTag(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Both the download-failure and the load-failure paths go through notifyFailed, so the
     * listener cannot tell them apart except by the error message set just before.
     */
    public static void notifyDownloadFailed(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        rewardVideoAdWrapper.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the message through setErrorMessage; this must run before notifyDownloadFailed so the
     * failure report carries it.
     */
    public static void setDownloadErrorMessage(RewardVideoAdWrapper rewardVideoAdWrapper, String string) {
        long start = System.currentTimeMillis();
        rewardVideoAdWrapper.setErrorMessage(string);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, the tag used for the download-failure error log.
     */
    public static String getDownloadFailTag(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, the tag used for the play-completion log.
     */
    public static String getCompletionTag(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns loadListener, the object that gets onLoadReady when play completes.
     */
    public static AdEventListener4 getCompletionListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the current SDK object, which is null before the first loadAd; onAdShow checks this
     * result before calling into it.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        RewardVideoAd ad = rewardVideoAdWrapper.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns loadListener, the same object getCompletionListener returns. The null check and the
     * call read the field twice, so they only match if nothing replaces it in between.
     */
    public static AdEventListener4 getCompletionListenerCheck(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The callback passes a primitive double, which is boxed to Double here; setEcpm then receives
     * a value that is never null.
     */
    public static void applyEcpm(RewardVideoAdWrapper rewardVideoAdWrapper, Double ecpm) {
        long start = System.currentTimeMillis();
        rewardVideoAdWrapper.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, the tag used for the bid-win debug log in onAdShow.
     */
    public static String getRewardTag(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, the tag used for the close log.
     */
    public static String getCloseTag(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns loadListener for the null check before onAdClosed.
     */
    public static AdEventListener4 getCloseListenerCheck(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns loadListener, which receives onAdClosed.
     */
    public static AdEventListener4 getCloseListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, the tag used for the show log.
     */
    public static String getShowTag(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns loadListener for the null check before onAdLoaded in the download-success path.
     */
    public static AdEventListener4 getLoadListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, the tag used for the click log.
     */
    public static String getClickTag(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns loadListener, which receives onAdShowed.
     */
    public static AdEventListener4 getShowListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns loadListener for the null check before onAdClicked.
     */
    public static AdEventListener4 getClickListenerCheck(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns loadListener, which receives onAdClicked.
     */
    public static AdEventListener4 getClickListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns loadListener for the null check before onSkippedVideo.
     */
    public static AdEventListener4 getSkipListenerCheck(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Does the same as notifyDownloadFailed; it is called from onAdFailed after the SDK reason has
     * been stored.
     */
    public static void notifyLoadFailed(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        rewardVideoAdWrapper.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns loadListener, which receives onSkippedVideo.
     */
    public static AdEventListener4 getSkipListener(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, the tag used for the load-failure error log.
     */
    public static String getFailTag(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the SDK's failure reason as given, including a null reason, before notifyLoadFailed
     * runs.
     */
    public static void setLoadErrorMessage(RewardVideoAdWrapper rewardVideoAdWrapper, String string) {
        long start = System.currentTimeMillis();
        rewardVideoAdWrapper.setErrorMessage(string);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns loadListener for the null check before onAdShowed.
     */
    public static AdEventListener4 getShowListenerCheck(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        AdEventListener4 listener = rewardVideoAdWrapper.loadListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, the tag used by the SDK's onAdLoaded log.
     */
    public static String getLoadSuccessTag(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, the tag used for the skip log.
     */
    public static String getSkipTag(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited codeId, the id the SDK object was created with in loadAd and the one
     * shown in the bid-win log.
     */
    public static String getCodeId(RewardVideoAdWrapper rewardVideoAdWrapper) {
        long start = System.currentTimeMillis();
        String id = rewardVideoAdWrapper.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567723L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
}
