/*
 * Wraps the Baidu reward-video SDK object in the BaseAdLoader contract. loadAd builds and
 * configures a RewardVideoAd with an anonymous listener and starts the request; showAd later plays
 * it. The listener turns each SDK event into a log entry and, when the inherited adListener is
 * set, a call on that listener; failure events store an error message and then run onLoadFailed,
 * and the loaded event stores a parsed eCPM price when isReady() holds. Bidding results go back to
 * the SDK: onAdShow reports success with the ad's own eCPM level, and reportBiddingFail sends a
 * rate description and loader info. The rewardVideoAd field is the shared state, so loadAd must
 * run before showAd or fetchAdObject use it.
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
 * Holds no listener or configuration of its own: everything except the SDK ad object comes from
 * BaseAdLoader, and the public static helpers below let the anonymous listener in loadAd reach
 * those inherited members.
 */
public class RewardVideoLoader extends BaseAdLoader {
    /**
     * Stays null until loadAd runs, and each loadAd call replaces it with a new SDK instance.
     * showAd, reportBiddingFail and fetchAdObject use it, and so do the listener callbacks through
     * getRewardVideoAd. Those callbacks read the field's current value, not the instance that
     * fired the event, so after a second loadAd they see the newer ad.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument to BaseAdLoader unchanged; rewardVideoAd is not created here, so
     * nothing can be shown until loadAd has run.
     */
    public RewardVideoLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 adEventListener, ContainerState containerState, String str) {
        super(context, adBase, positionConfigItem, adEventListener, containerState, str);
    }

    /**
     * Returns the inherited logTag. Every *Tag helper in this class returns the same field, so the
     * split into many names only tells which callback uses each one; this one is used by
     * onAdLoaded.
     */
    public static String getLoadTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // The enabled state is decided entirely by BaseAdLoader; this loader adds no condition of
        // its own.
        boolean isEnabled = super.isEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567717L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return isEnabled;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567717L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Reports the loader as valid in every case, whether or not loadAd has run or an ad has
        // arrived; any readiness check has to come from isReady() or the listener events instead.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The type is fixed for this class, so callers can branch on REWARD_VIDEO without
        // inspecting rewardVideoAd.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSourceType;
    }

    // Reads the SDK's inner ad object through two reflected fields
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Each reflect(...).field(name).get() step reads one named field and unwraps its value,
        // and the second step reads a field of the object the first step returned. If either field
        // is missing from the runtime class, the lookup fails and the Throwable reaches the
        // caller, as the throws clause allows. rewardVideoAd must already be set by loadAd.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return obj;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class's bidding-fail handling runs first, in every case, even when no SDK ad
        // exists yet.
        super.reportBiddingFail(adLoader);
        // If loadAd has not run, there is no SDK object to notify, so only the base handling above
        // happens.
        if (this.rewardVideoAd != null) {
            // The rate description is computed once and used twice: in the log line and as the
            // first argument to biddingFail. The log then shows exactly the value sent to the SDK.
            String describeRate = describeRate();
            HashMap buildLoaderInfo = buildLoaderInfo(adLoader);
            LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + getAdSource().getName() + StringDecoder.decode(new byte[0], new byte[0]) + this.positionId + StringDecoder.decode(new byte[0], new byte[0]) + describeRate + StringDecoder.decode(new byte[0], new byte[0]) + buildLoaderInfo.toString());
            // Tells the SDK that this ad lost, using the same rate string and loader info map that
            // were just logged.
            this.rewardVideoAd.biddingFail(describeRate, buildLoaderInfo);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh SDK ad is created on every call, bound to the loader's context and positionId.
        // The anonymous listener keeps a reference to this loader and forwards every SDK event
        // through the static helpers below.
        this.rewardVideoAd = new RewardVideoAd(this.context, this.positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // A finished video download is only logged; no listener method is called, and the
                // load is reported only when onAdLoaded fires.
                LogUtil.logInfo(RewardVideoLoader.getDownloadSuccessTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1710472567732L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A download failure is handled like a load failure: it is logged, a fixed message
                // is stored as the error, and onLoadFailed runs.
                LogUtil.logError(RewardVideoLoader.getDownloadFailTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                // The message is stored before onLoadFailed runs, so anything onLoadFailed reads
                // from the error message already sees this value.
                RewardVideoLoader.setDownloadError(RewardVideoLoader.this, StringDecoder.decode(new byte[0], new byte[0]));
                RewardVideoLoader.handleDownloadFailure(RewardVideoLoader.this);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1710472567732L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(RewardVideoLoader.getPlayTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                // The null check and the call use two helpers that return the same adListener
                // field, so the check covers the call. On playback completion the code calls
                // onLoadError on that listener.
                if (RewardVideoLoader.getCompletionListener(RewardVideoLoader.this) != null) {
                    RewardVideoLoader.getPlayListener(RewardVideoLoader.this).onLoadError();
                }
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1710472567732L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(RewardVideoLoader.getShowTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                // Both helpers return adListener, so the check guards the onLoadReady call that
                // follows.
                if (RewardVideoLoader.getShowListener(RewardVideoLoader.this) != null) {
                    RewardVideoLoader.getShowCallback(RewardVideoLoader.this).onLoadReady();
                }
                // Bidding success is reported at show time and only when an SDK ad exists. The
                // eCPM level is read twice: once for the log line with source name and position
                // id, and once as the argument to biddingSuccess.
                if (RewardVideoLoader.getRewardVideoAd(RewardVideoLoader.this) != null) {
                    LogUtil.logDebugChunked(RewardVideoLoader.getShowInfoTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + RewardVideoLoader.this.getAdSource().getName() + StringDecoder.decode(new byte[0], new byte[0]) + RewardVideoLoader.getPosId(RewardVideoLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + RewardVideoLoader.getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                    // The SDK gets back the ad's own eCPM level as the winning value; no price
                    // from BaseAdLoader is used here.
                    RewardVideoLoader.getRewardVideoAd(RewardVideoLoader.this).biddingSuccess(RewardVideoLoader.getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                }
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1710472567732L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(RewardVideoLoader.getClickTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                // A click is logged, then forwarded as onAdClicked when adListener is set.
                if (RewardVideoLoader.getClickListener(RewardVideoLoader.this) != null) {
                    RewardVideoLoader.getClickCallback(RewardVideoLoader.this).onAdClicked();
                }
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1710472567732L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdClose(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(RewardVideoLoader.getCloseTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                // On close the listener gets two calls in a fixed order, onLoadStart and then
                // onAdClosed. Both go to the same adListener object that was checked for null. The
                // float argument of the callback is not used.
                if (RewardVideoLoader.getCloseListener(RewardVideoLoader.this) != null) {
                    RewardVideoLoader.getCloseTarget(RewardVideoLoader.this).onLoadStart();
                    RewardVideoLoader.getClosedListener(RewardVideoLoader.this).onAdClosed();
                }
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1710472567732L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdFailed(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's message is added to the log text and then stored unchanged as the
                // loader's error message.
                LogUtil.logError(RewardVideoLoader.getFailTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + str);
                RewardVideoLoader.setLoadError(RewardVideoLoader.this, str);
                // onLoadFailed runs after the message is stored, the same order the
                // download-failure callback uses.
                RewardVideoLoader.handleLoadFailure(RewardVideoLoader.this);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1710472567732L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdSkip(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(RewardVideoLoader.getSkipTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                // A skip is forwarded as onSkippedVideo when adListener is set; the float argument
                // is ignored.
                if (RewardVideoLoader.getSkipListener(RewardVideoLoader.this) != null) {
                    RewardVideoLoader.getSkipCallback(RewardVideoLoader.this).onSkippedVideo();
                }
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1710472567732L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(RewardVideoLoader.getLoadTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                // The price is stored only when isReady() returns true; otherwise the eCPM price
                // keeps whatever value it had before. parseRate converts the SDK's eCPM level, and
                // the result is boxed into a Double for setEcpmPrice.
                if (RewardVideoLoader.this.isReady()) {
                    RewardVideoLoader.setBiddingPrice(RewardVideoLoader.this, Double.valueOf(RewardVideoLoader.this.parseRate(RewardVideoLoader.getRewardVideoAd(RewardVideoLoader.this).getECPMLevel())));
                }
                // onAdLoaded is forwarded whether or not a price was stored above, so a listener
                // can get a load event with no new price.
                if (RewardVideoLoader.getAdListener(RewardVideoLoader.this) != null) {
                    RewardVideoLoader.getLoadedListener(RewardVideoLoader.this).onAdLoaded();
                }
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1710472567732L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onRewardVerify(boolean z) {
                long currentTimeMillis = System.currentTimeMillis();
                // The verification flag is logged first, in both outcomes, before any listener is
                // called.
                LogUtil.logInfo(RewardVideoLoader.getRewardVerifyTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + z);
                // With no adListener set, the verification result is only logged.
                if (RewardVideoLoader.getRewardListener(RewardVideoLoader.this) != null) {
                    // true goes to onLoadCancel on the listener. false goes through a cast to
                    // AdEventListener3 and onAdClicked2 with a CodeLabel made from -500 and a
                    // fixed message; if the listener is not an AdEventListener3, the cast throws
                    // ClassCastException inside the SDK callback.
                    if (z) {
                        LogUtil.logInfo(RewardVideoLoader.getRewardTag(RewardVideoLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                        RewardVideoLoader.getRewardTarget(RewardVideoLoader.this).onLoadCancel();
                    } else {
                        ((AdEventListener3) RewardVideoLoader.getRewardCallback(RewardVideoLoader.this)).onAdClicked2(new CodeLabel(-500, StringDecoder.decode(new byte[0], new byte[0])));
                    }
                }
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1710472567732L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }, false);
        // Every setter runs before load(), so the request carries the app id from the AppContext
        // singleton, the user id, the media extra info and the built request parameters.
        this.rewardVideoAd.setAppSid(AppContext.getInstance().getAppSid());
        // The policy value is passed to the SDK as a literal; its meaning is defined by the SDK.
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(getMediaExtra());
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request. Results arrive later through the listener above, not as a return
        // value, so loadAd returns before the ad is ready.
        this.rewardVideoAd.load();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Plays the ad held in rewardVideoAd. Calling this before loadAd throws
        // NullPointerException because the field is still null. The Activity argument is not
        // passed to the SDK.
        this.rewardVideoAd.show();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Exposes the inherited positionId so onAdShow can put it in its bidding log line.
     */
    public static String getPosId(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.positionId;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; onAdClose uses it for the onLoadStart call after checking
     * getCloseListener, which returns the same field.
     */
    public static AdEventListener4 getCloseTarget(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns logTag for the download-success log entry.
     */
    public static String getDownloadSuccessTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Runs the inherited onLoadFailed. It does the same thing as handleDownloadFailure; onAdFailed
     * calls this one.
     */
    public static void handleLoadFailure(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoLoader.onLoadFailed();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns logTag for the skip log entry.
     */
    public static String getSkipTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Stores the SDK's failure text through setErrorMessage; onAdFailed calls it just before
     * handleLoadFailure.
     */
    public static void setLoadError(RewardVideoLoader rewardVideoLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoLoader.setErrorMessage(str);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener; playCompletion uses it only as the null check before calling
     * getPlayListener.
     */
    public static AdEventListener4 getCompletionListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns logTag for the onAdShow log line that carries source name, position id and eCPM
     * level.
     */
    public static String getShowInfoTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; playCompletion calls onLoadError on it after the null check made through
     * getCompletionListener.
     */
    public static AdEventListener4 getPlayListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns adListener; onAdClose calls onAdClosed on it, after onLoadStart has gone to the same
     * object.
     */
    public static AdEventListener4 getClosedListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns logTag for the click log entry.
     */
    public static String getClickTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Gives the listener the current rewardVideoAd field, which may be a newer instance than the
     * one that raised the event if loadAd ran again.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoLoader.rewardVideoAd;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return rewardVideoAd;
    }

    /**
     * Stores the fixed download-failure message through setErrorMessage, the same setter
     * setLoadError uses.
     */
    public static void setDownloadError(RewardVideoLoader rewardVideoLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoLoader.setErrorMessage(str);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener; onAdLoaded calls onAdLoaded on it after checking getAdListener.
     */
    public static AdEventListener4 getLoadedListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns adListener, typed as AdEventListener4; onRewardVerify casts the result to
     * AdEventListener3 when verification is false.
     */
    public static AdEventListener4 getRewardCallback(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns adListener; onAdSkip calls onSkippedVideo on it.
     */
    public static AdEventListener4 getSkipCallback(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns adListener; onAdClose uses it as the null check before its two listener calls.
     */
    public static AdEventListener4 getCloseListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns adListener; onRewardVerify calls onLoadCancel on it when verification is true.
     */
    public static AdEventListener4 getRewardTarget(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns adListener; onAdClick calls onAdClicked on it.
     */
    public static AdEventListener4 getClickCallback(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns logTag for the close log entry.
     */
    public static String getCloseTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for the extra log entry written only when reward verification is true.
     */
    public static String getRewardTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns logTag for the load-failure log entry, which carries the SDK's message.
     */
    public static String getFailTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; onAdShow uses it as the null check before onLoadReady.
     */
    public static AdEventListener4 getShowListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns adListener; onAdShow calls onLoadReady on it.
     */
    public static AdEventListener4 getShowCallback(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns adListener; onAdSkip uses it as the null check.
     */
    public static AdEventListener4 getSkipListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns logTag for the download-failure log entry.
     */
    public static String getDownloadFailTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Runs the inherited onLoadFailed, like handleLoadFailure; onVideoDownloadFailed calls this
     * one after storing its message.
     */
    public static void handleDownloadFailure(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoLoader.onLoadFailed();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns logTag for the log entry that records the verification flag.
     */
    public static String getRewardVerifyTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Stores the parsed price through setEcpmPrice; onAdLoaded calls it only when isReady() holds.
     */
    public static void setBiddingPrice(RewardVideoLoader rewardVideoLoader, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoLoader.setEcpmPrice(d);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns logTag for the first onAdShow log entry.
     */
    public static String getShowTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns adListener; onAdLoaded uses it as the null check before forwarding the load event.
     */
    public static AdEventListener4 getAdListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns adListener; onRewardVerify uses it as the null check that covers both outcomes.
     */
    public static AdEventListener4 getRewardListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns adListener; onAdClick uses it as the null check before onAdClicked.
     */
    public static AdEventListener4 getClickListener(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = rewardVideoLoader.adListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener4;
    }

    /**
     * Returns logTag for the playback-completion log entry.
     */
    public static String getPlayTag(RewardVideoLoader rewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoLoader.logTag;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710472567717L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }
}
