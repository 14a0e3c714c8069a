/*
 * Adapts one rewarded-video slot of the Ks ad SDK to the app's ad pipeline. onLoadReport hands
 * loadRewardVideoAd2 to runWhenReady, and the SDK callback keeps the first returned ad in
 * rewardVideoAd and reports success or failure to the shared listener. showAd reads that same
 * field, so a load must finish before a show does anything. showAd then attaches an interaction
 * listener that turns playback events into listener calls and adReporter updates, registers
 * cacheKey with AdActivityTracker, and starts playback. The anonymous SDK listeners reach
 * inherited and private state through the static accessors at the end, each of which touches one
 * field or calls one inherited method.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手激励视频广告
 */
public class KsRewardVideoAdAdapter extends KsBiddingAd {

    /**
     * The ad returned by the most recent successful load, set through setRewardVideoAd from
     * onRewardVideoAdLoad. It stays null until then. showAd checks it for null, but getAdInfo does
     * not, so getAdInfo must only be called after a successful load; otherwise getClass() on the
     * null field throws NullPointerException.
     */
    private KsRewardVideoAd rewardVideoAd;

    /**
     * Per-adapter key used with AdActivityTracker. showAd registers reportTags under it with
     * putActivityRule, and onVideoPlayStart and onVideoPlayError remove that entry with
     * clearActivityRule. The constructor overwrites the cacheKey argument passed to the superclass
     * with a value derived from this instance, so the two are not the same string.
     */
    private String cacheKey;

    /**
     * Tag list registered under cacheKey when the ad is shown. The constructor fills it with
     * exactly one decoded entry, and nothing in this class adds to it afterwards.
     */
    private ArrayList<String> reportTags;

    /**
     * Passes every argument to the superclass unchanged, then derives this adapter's own cacheKey
     * and tag list. Neither field depends on a load having happened.
     */
    public KsRewardVideoAdAdapter(Context context, AdBase bidResponse, PositionConfigBean.PositionConfigItem config,
                                  AdEventListener4 listener, ContainerState containerState, String cacheKey) {
        super(context, bidResponse, config, listener, containerState, cacheKey);
        // The key is a decoded prefix, then the position type from config, then this adapter's
        // hashCode(), joined by string concatenation. For example, position type 3 and hash code
        // 1234 append "31234" after the prefix, so adapters for the same position type differ by
        // their hash codes.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + hashCode();
        reportTags = new ArrayList<>();
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true unconditionally, so this adapter adds no condition of its own on whether a load
     * may start. Any gating must come from the caller or the superclass.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567657L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true unconditionally, so the adapter accepts every ad type it is asked about. Type
     * checks, if any, must happen before this adapter is chosen.
     */
    @Override
    public boolean isSupportedAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567657L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does not load directly. It passes loadRewardVideoAd2 to the inherited runWhenReady, so the
     * SDK request runs whenever that helper invokes the lambda. This method therefore returns
     * before any load result exists, and results arrive later through the listener built in
     * loadRewardVideoAd2.
     */
    @Override
    public void onLoadReport() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenReady(() -> loadRewardVideoAd2());
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567657L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one asynchronous reward-video request built from the inherited buildScene(). The
     * outcome comes back through onError or onRewardVideoAdLoad of the anonymous listener. Those
     * callbacks update rewardVideoAd and the load state, and they notify the shared listener.
     */
    private void loadRewardVideoAd2() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(),
                new KsLoadManager.RewardVideoAdListener() {
                    // Load failure path. It logs the SDK code and message, resets the load state
                    // through pauseAdCache, and then passes the code and message joined by a
                    // separator to onLoadFail through setLoadErrorMessage. rewardVideoAd is left
                    // as it was.
                    @Override
                    public void onError(int code, String msg) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logError(getLoadKeyOf(KsRewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        pauseAdCache(KsRewardVideoAdAdapter.this);
                        setLoadErrorMessage(KsRewardVideoAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567656L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Success callback from the SDK. Only the first list element is used, and any
                    // further ads in the list are dropped.
                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logError(getCacheKeyOf(KsRewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null list, an empty list, or a null first element are all handled as a
                        // failure. The load state is reset and onLoadFail gets a fixed message.
                        // rewardVideoAd is not touched, so an ad from an earlier successful load
                        // stays in place.
                        if (list == null || list.size() <= 0 || list.get(0) == null) {
                            pauseAdOnError(KsRewardVideoAdAdapter.this);
                            setLoadErrorMessageAlt(KsRewardVideoAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            // The ad must be stored before applyExtras and onAdLoaded run.
                            // applyExtras reads it back through getRewardVideoAdOf, and a listener
                            // reacting to onAdLoaded may call showAd, which needs the field set.
                            setRewardVideoAd(KsRewardVideoAdAdapter.this, list.get(0));
                            applyExtras(getRewardVideoAdOf(KsRewardVideoAdAdapter.this).getMediaExtraInfo());
                            // getLoadedListenerOf and getStatusListenerOf both return the same
                            // listener field, so this null check guards the onAdLoaded call on the
                            // next line.
                            if (getLoadedListenerOf(KsRewardVideoAdAdapter.this) != null) {
                                getStatusListenerOf(KsRewardVideoAdAdapter.this).onAdLoaded();
                            }
                        }
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567656L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Left empty on purpose in the sense that all result handling happens in
                    // onRewardVideoAdLoad. Nothing from this list is stored or reported.
                    @Override
                    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567656L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the stored ad only if it exists, the SDK reports it as enabled, and an activity is
     * given. If any of these fails, the method returns quietly without calling the listener, so
     * callers get no failure signal from this path.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            if (activity != null) {
                rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    // Click handling. Before forwarding onAdClicked, it copies AdActivityTracker's
                    // isRepeatTap state into adReporter's enabled flag, so the listener sees the
                    // updated reporter when it handles the click.
                    @Override
                    public void onAdClicked() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(getClickKeyOf(KsRewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCheckListenerOf(KsRewardVideoAdAdapter.this) != null) {
                            getClickTrackerOf(KsRewardVideoAdAdapter.this).setEnabledFlag(AdActivityTracker.getInstance().isRepeatTap());
                            getClickAdListenerOf(KsRewardVideoAdAdapter.this).onAdClicked();
                        }
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567656L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Handles extra-reward callbacks from the SDK. Only type 1 is forwarded, and
                    // only as onAdShown on a listener that is an AdEventListener3. Every other
                    // type is logged as a warning and goes no further.
                    @Override
                    public void onExtraRewardVerify(@KsExtraRewardType int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        //额外奖励类型
                        LogUtil.logInfo(getExtraRewardKeyOf(KsRewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                        if (i == 1) {
                            // The listener field is checked for null and for AdEventListener3
                            // before the cast. A plain AdEventListener4 gets nothing for type 1,
                            // and the cast on the next line cannot fail.
                            if (getClickListenerOf(KsRewardVideoAdAdapter.this) != null && getAdListenerOf(KsRewardVideoAdAdapter.this) instanceof AdEventListener3) {
                                ((AdEventListener3) getExtraListenerOf(KsRewardVideoAdAdapter.this)).onAdShown(new AdEvent());
                            }
                        } else {
                            LogUtil.logWarn(getExtraKeyOf(KsRewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567657L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Dismissal handling. It records the repeat-tap state in adReporter, then
                    // calls onLoadStart and onAdClosed on the same listener, in that order.
                    // Listeners that depend on the order of these two calls rely on this sequence.
                    @Override
                    public void onPageDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(getPageDismissKeyOf(KsRewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getPageDismissListenerOf(KsRewardVideoAdAdapter.this) != null) {
                            getDismissTrackerOf(KsRewardVideoAdAdapter.this).setEnabledFlag(AdActivityTracker.getInstance().isRepeatTap());
                            getDismissListenerOf(KsRewardVideoAdAdapter.this).onLoadStart();
                            getCloseListenerOf(KsRewardVideoAdAdapter.this).onAdClosed();
                        }
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567656L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Step-by-step reward progress from the SDK is ignored. Only onRewardVerify
                    // reports a reward to the listener.
                    @Override
                    public void onRewardStepVerify(int i, int i1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567657L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Reward verification is passed to the listener as onLoadCancel, and only when
                    // the listener is not null. No reward amount or type is read here.
                    @Override
                    public void onRewardVerify() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(getRewardKeyOf(KsRewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getRewardListenerAltOf(KsRewardVideoAdAdapter.this) != null) {
                            getRewardCallbackOf(KsRewardVideoAdAdapter.this).onLoadCancel();
                        }
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567657L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // End of video playback is passed to the listener as onLoadError, guarded by a
                    // null check on the same listener field.
                    @Override
                    public void onVideoPlayEnd() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(getPlayEndKeyOf(KsRewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getPlayEndCheckOf(KsRewardVideoAdAdapter.this) != null) {
                            getPlayListenerOf(KsRewardVideoAdAdapter.this).onLoadError();
                        }
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567656L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Playback failure. It first removes the cacheKey entry that showAd
                    // registered, so a failed show does not leave that entry in AdActivityTracker.
                    // Then it records the failure through markShowFailed and notifies the listener
                    // through reportPlayError.
                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdActivityTracker.getInstance().clearActivityRule(getCacheKeyField(KsRewardVideoAdAdapter.this));
                        LogUtil.logInfo(getPlayKeyOf(KsRewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                        // Both codes go into one string for markShowFailed. The listener receives
                        // i as the numeric code and i1 only inside the message text. For example,
                        // i = 2 and i1 = 7 give markShowFailed "2", a separator and "7", and the
                        // listener gets code 2.
                        setPlayErrorMessage(KsRewardVideoAdAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                        reportPlayError(i, StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567656L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Playback start. The reporter's state is updated before the listener hears
                    // onLoadReady, so the listener sees the finished adReporter values.
                    @Override
                    public void onVideoPlayStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(getPlayStartKeyOf(KsRewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // clearActivityRule both removes the cacheKey entry that showAd registered
                        // and returns a boolean. That boolean becomes adReporter's stg-enabled
                        // flag, so this start callback only finds the entry if showAd's
                        // putActivityRule ran first.
                        boolean result = AdActivityTracker.getInstance().clearActivityRule(getCacheKeyField(KsRewardVideoAdAdapter.this));
                        getTrackerOf(KsRewardVideoAdAdapter.this).setStgEnabled(result);

                        // Checks whether this reporter's stg id is a duplicate for a fixed decoded
                        // key. The result is stored as the reporter's retired flag.
                        boolean repeat = AdActivityTracker.getInstance().isDuplicateRecord(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                getPlayTrackerAltOf(KsRewardVideoAdAdapter.this).getStgId());
                        getPlayTrackerOf(KsRewardVideoAdAdapter.this).setRetired(repeat);

                        if (getRewardListenerOf(KsRewardVideoAdAdapter.this) != null) {
                            getRewardTrackerOf(KsRewardVideoAdAdapter.this).onLoadReady();
                        }
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567657L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Skip-to-end. The position l from the SDK is not used; only the fact of the
                    // skip reaches the listener, as onSkippedVideo.
                    @Override
                    public void onVideoSkipToEnd(long l) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(getVerifyKeyOf(KsRewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipCheckOf(KsRewardVideoAdAdapter.this) != null) {
                            getSkipListenerOf(KsRewardVideoAdAdapter.this).onSkippedVideo();
                        }
                        long j = System.currentTimeMillis() - currentTimeMillis;
                        if (j > 1710472567656L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Playback is configured as portrait, because showLandscape is false.
                KsVideoPlayConfig.Builder configBuilder = new KsVideoPlayConfig.Builder();
                configBuilder.showLandscape(false);
                KsVideoPlayConfig config = configBuilder.build();
                // A videoMute of 0 leaves the SDK's sound default unchanged. Any other value sets
                // sound explicitly: 1 disables it, and 2 or any other value enables it.
                if (videoMute != 0) {
                    // a setting of 1 plays the video muted
                    config.setVideoSoundEnable(videoMute != 1);
                }
                // Registered before showRewardVideoAd, so the entry already exists when
                // onVideoPlayStart or onVideoPlayError calls clearActivityRule for the same
                // cacheKey.
                AdActivityTracker.getInstance().putActivityRule(cacheKey, reportTags);
                this.rewardVideoAd.showRewardVideoAd(activity, config);
            }
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a failed show to the listener. An AdEventListener3 receives the code and message
     * wrapped in a CodeLabel through onAdFailed2. Any other listener only gets onLoadFinish, with
     * no code or message. A null listener gets nothing.
     */
    public void reportPlayError(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is read once into a local variable, so the null check, the type check and the
        // call all use the same reference.
        AdEventListener4 listener = this.listener;
        if (listener != null) {
            if (listener instanceof AdEventListener3) {
                ((AdEventListener3) listener).onAdFailed2(new CodeLabel(code, message));
            } else {
                listener.onLoadFinish();
            }
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the SDK ad's AdInfo by reflection from a field whose name is decoded at runtime. It
     * declares Throwable, so callers must handle any reflection failure.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of rewardVideoAd, not its superclasses.
        // If that class has no field with the decoded name, NoSuchFieldException is thrown.
        Field field = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not public. Without it, field.get would throw
        // IllegalAccessException.
        field.setAccessible(true);
        // The value is cast to AdInfo. If the field holds any other type, a ClassCastException
        // reaches the caller.
        AdInfo info = (AdInfo) field.get(this.rewardVideoAd);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Despite its name, this returns the inherited logTag, not the cacheKey field;
     * getCacheKeyField returns cacheKey. The success branch of onRewardVideoAdLoad uses it as its
     * log tag.
     */
    public static String getCacheKeyOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag, the tag onVideoSkipToEnd logs under.
     */
    public static String getVerifyKeyOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for onVideoPlayError's log line.
     */
    public static String getPlayKeyOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited adReporter. onPageDismiss sets its enabled flag from this reference.
     */
    public static RecordHolder getDismissTrackerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RecordHolder recordHolder = ksRewardVideoAdAdapter.adReporter;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordHolder;
    }

    /**
     * Calls resetLoadState. onRewardVideoAdLoad uses it for the null or empty-list case, and it
     * does the same thing as pauseAdCache.
     */
    public static void pauseAdOnError(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdAdapter.resetLoadState();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for onPageDismiss's log line.
     */
    public static String getPageDismissKeyOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Calls resetLoadState. onError uses it before onLoadFail, so the state is reset before the
     * failure is reported.
     */
    public static void pauseAdCache(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdAdapter.resetLoadState();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener. onPageDismiss calls onAdClosed on it after a null check made
     * through getPageDismissListenerOf on the same field.
     */
    public static AdEventListener4 getCloseListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns adReporter. onAdClicked sets its enabled flag from this reference.
     */
    public static RecordHolder getClickTrackerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RecordHolder recordHolder = ksRewardVideoAdAdapter.adReporter;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordHolder;
    }

    /**
     * Returns logTag, the tag onError logs under.
     */
    public static String getLoadKeyOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared listener. onVideoSkipToEnd calls onSkippedVideo on it.
     */
    public static AdEventListener4 getSkipListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the shared listener. onRewardVerify uses it for its null check.
     */
    public static AdEventListener4 getRewardListenerAltOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns logTag for onAdClicked's log line.
     */
    public static String getClickKeyOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared listener. onExtraRewardVerify casts it to AdEventListener3 after the
     * instanceof check on the same field.
     */
    public static AdEventListener4 getExtraListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns adReporter. onVideoPlayStart stores the duplicate-check result in it as the retired
     * flag.
     */
    public static RecordHolder getPlayTrackerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RecordHolder recordHolder = ksRewardVideoAdAdapter.adReporter;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordHolder;
    }

    /**
     * Returns the shared listener. onAdClicked forwards the click to it.
     */
    public static AdEventListener4 getClickAdListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns logTag for onVideoPlayEnd's log line.
     */
    public static String getPlayEndKeyOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the private rewardVideoAd. The load callback reads the just-stored ad back through
     * it to get the media extras.
     */
    public static KsRewardVideoAd getRewardVideoAdOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = ksRewardVideoAdAdapter.rewardVideoAd;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Returns logTag for onRewardVerify's log line.
     */
    public static String getRewardKeyOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared listener. The load callback calls onAdLoaded on it.
     */
    public static AdEventListener4 getStatusListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the shared listener. onVideoPlayStart calls onLoadReady on it.
     */
    public static AdEventListener4 getRewardTrackerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the shared listener. onVideoPlayEnd calls onLoadError on it.
     */
    public static AdEventListener4 getPlayListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the shared listener. onPageDismiss uses it for its null check.
     */
    public static AdEventListener4 getPageDismissListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the shared listener. The load callback uses it for its null check.
     */
    public static AdEventListener4 getLoadedListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the private cacheKey. The playback start and error callbacks use it for
     * clearActivityRule, and it matches the key showAd registers.
     */
    public static String getCacheKeyField(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.cacheKey;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the given ad in rewardVideoAd and returns that same ad. It is the only place in this
     * class that assigns the field.
     */
    public static KsRewardVideoAd setRewardVideoAd(KsRewardVideoAdAdapter ksRewardVideoAdAdapter, KsRewardVideoAd ksRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdAdapter.rewardVideoAd = ksRewardVideoAd;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Returns logTag for onVideoPlayStart's log line.
     */
    public static String getPlayStartKeyOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adReporter. onVideoPlayStart sets its stg-enabled flag from this reference.
     */
    public static RecordHolder getTrackerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RecordHolder recordHolder = ksRewardVideoAdAdapter.adReporter;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordHolder;
    }

    /**
     * Returns the shared listener. onVideoPlayStart uses it for its null check.
     */
    public static AdEventListener4 getRewardListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the shared listener. onRewardVerify calls onLoadCancel on it.
     */
    public static AdEventListener4 getRewardCallbackOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the shared listener. onAdClicked uses it for its null check.
     */
    public static AdEventListener4 getClickCheckListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns logTag, the tag for the warning about unhandled extra-reward types.
     */
    public static String getExtraKeyOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adReporter. onVideoPlayStart reads its stg id from it for the duplicate check.
     */
    public static RecordHolder getPlayTrackerAltOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RecordHolder recordHolder = ksRewardVideoAdAdapter.adReporter;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordHolder;
    }

    /**
     * Returns logTag for the first log line of onExtraRewardVerify.
     */
    public static String getExtraRewardKeyOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksRewardVideoAdAdapter.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Calls onLoadFail with the given message. onRewardVideoAdLoad uses it; it does the same thing
     * as setLoadErrorMessage.
     */
    public static void setLoadErrorMessageAlt(KsRewardVideoAdAdapter ksRewardVideoAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdAdapter.onLoadFail(str);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markShowFailed with the combined code string. This is how onVideoPlayError records a
     * failed show, as opposed to a failed load.
     */
    public static void setPlayErrorMessage(KsRewardVideoAdAdapter ksRewardVideoAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdAdapter.markShowFailed(str);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls onLoadFail with the given message. onError uses it for SDK load errors.
     */
    public static void setLoadErrorMessage(KsRewardVideoAdAdapter ksRewardVideoAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksRewardVideoAdAdapter.onLoadFail(str);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener. onExtraRewardVerify uses it for its null check.
     */
    public static AdEventListener4 getClickListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the shared listener. onVideoPlayEnd uses it for its null check.
     */
    public static AdEventListener4 getPlayEndCheckOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the shared listener. onExtraRewardVerify uses it for the AdEventListener3 instanceof
     * check.
     */
    public static AdEventListener4 getAdListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the shared listener. onPageDismiss calls onLoadStart on it before onAdClosed.
     */
    public static AdEventListener4 getDismissListenerOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }

    /**
     * Returns the shared listener. onVideoSkipToEnd uses it for its null check.
     */
    public static AdEventListener4 getSkipCheckOf(KsRewardVideoAdAdapter ksRewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 adEventListener4 = ksRewardVideoAdAdapter.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472567658L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener4;
    }
}
