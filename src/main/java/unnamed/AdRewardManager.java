/*
 * Runs one reward-ad flow per call to resolveAd. It decides whether an ad may be shown, waits for
 * a time value from setAdTime or a five-second timer, loads an ad through the ad provider, uploads
 * the loaded ad's details and reports the outcome. pendingTimeMs and waitingForTimer are shared by
 * resolveAd and setAdTime: a time that arrives before resolveAd is stored, while one that arrives
 * during the wait cancels the timer and continues at once. Outcomes go out through finishAd or
 * resume, and both refresh the state provider and post a sticky Flag event before calling the ad
 * result provider.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AdRewardManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile AdRewardManager instance = null;

    /**
     * Marks the time as unavailable; resolveAd and setAdTime then finish with result false instead
     * of loading an ad.
     */
    public static final long INVALID_TIME = -1;
    /**
     * 0 means no time is known yet; setAdTime writes here when no wait is active, and resolveAd
     * reads it.
     */
    private final AtomicLong pendingTimeMs = new AtomicLong(0);
    /**
     * True only from resolveAd's zero-time branch until setAdTime or the timer clears it; it
     * decides whether setAdTime continues the flow or just stores the time.
     */
    private AtomicBoolean waitingForTimer = new AtomicBoolean(false);

    /**
     * Current ad handle, replaced in loadAd after the old one is released, and read again by the
     * listener when the ad loads.
     */
    public AdHandler2 pendingRequest;
    private Disposable timerDisposable;
    /**
     * Null until canShowAd first runs; after that it holds that first answer for the life of the
     * singleton.
     */
    private Boolean adAvailable;

    private AdRewardManager() {
    }

    /**
     * Reached when the timer fires before any time arrives: posts a false state, then reports a
     * wait timeout rather than a finished ad.
     */
    private void resume() {
        notifyAdState(false);
        ComponentManager.Companion.getInstance().getAdResultProvider().onWaitTimeout();
    }

    /**
     * Sends the ad id, eCPM, source id and position id as one async post. Success marks the reward
     * as uploaded and finishes with an award; a request error, or an exception while building the
     * parameters, finishes with result true and no award.
     */
    private void uploadAdInfo(AdInfo2 adInfo) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), adInfo.getAdId());
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), adInfo.getEcpm());
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), adInfo.getSourceId());
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), adInfo.getPositionId());

            StringCipher.decrypt(new byte[]{}, new byte[]{});
            String tag = StringCipher.decrypt(new byte[]{}, new byte[]{});
            tag += params.toString();

            StatReporter3.getInstance().postAsync(params,
                    jsonObject -> {
                        onUploadSuccess(adInfo, jsonObject);
                    },
                    volleyError -> {
                        onRequestError(volleyError);
                    });
        } catch (Exception e) {
            e.printStackTrace();
            finishAd(true, false);
        }
    }

    /**
     * One-shot 5000 ms timer on the io scheduler; the disposable is kept so cancelTimer can stop
     * it when setAdTime arrives first.
     */
    private void startTimer() {
        timerDisposable =
                Observable.timer(5000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(aLong -> {
                            onTimerFired(aLong);
                        });
    }


    /**
     * A failed upload still finishes with result true, but with no award.
     */
    private void onRequestError(VolleyError volleyError) {
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        finishAd(true, false);
    }

    public static AdRewardManager getInstance() {
        if (instance == null) {
            synchronized (AdRewardManager.class) {
                if (instance == null) {
                    instance = new AdRewardManager();
                }
            }
        }
        return instance;
    }

    /**
     * The state is posted sticky, so subscribers that register later still receive the latest
     * value.
     */
    private void notifyAdState(boolean state) {

        StringCipher.decrypt(new byte[]{}, new byte[]{});
        String tag = StringCipher.decrypt(new byte[]{}, new byte[]{}) + state;
        ComponentManager.Companion.getInstance().getStateProvider().refresh();
        EventBus.getDefault().postSticky(new Flag(state));
    }

    /**
     * Static bridge that lets the listener built in loadAd start the upload.
     */
    public static void onAdInfoReady(AdRewardManager manager, AdInfo2 info) {
        manager.uploadAdInfo(info);
    }

    /**
     * withAward is both the state posted to subscribers and the award flag passed to the result
     * provider.
     */
    private void finishAd(boolean result, boolean withAward) {
        notifyAdState(withAward);
        ComponentManager.Companion.getInstance().getAdResultProvider().onAdFinished(result, withAward);
    }

    /**
     * Releases the previous ad handle before loadAd creates a new one, so only one handle is held
     * at a time.
     */
    private void releasePendingRequest() {
        if (pendingRequest != null) {

            StringCipher.decrypt(new byte[]{}, new byte[]{});
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            pendingRequest.release();
            pendingRequest = null;
        }
    }

    // Uses the amount entered on the debug screen instead of loading a real ad
    private boolean tryRequestAd() {
        // With the feature flag on and a usable debug amount, builds a reward-video AdInfo2 with
        // that amount and uploads it; returning true makes loadAd skip the real ad. An amount such
        // as "2.5" becomes 2.5, while an unparsable one returns false, so a real ad is loaded
        // instead.
        if (FeatureFlags2.getSound()) {
            String amount = InformationEdit.getDebugEcpm();
            if (!TextUtils.isEmpty(amount) && !StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(amount)) {
                AdInfo2 info = new AdInfo2();
                info.setTitle(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                info.setDescription(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                info.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                info.setPlacementId(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                try {
                    double v = Double.parseDouble(amount);
                    info.setAmount(v);
                } catch (NumberFormatException e) {

                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    return false;
                }
                uploadAdInfo(info);
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the eCPM as text, e.g. 12.0 becomes "12.0", before finishing with an award.
     */
    private void onUploadSuccess(AdInfo2 adInfo, JSONObject jsonObject) {
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        AppSettings.getInstance().setRewardUploaded(true);
        AppSettings.getInstance().setLastEcpm(String.valueOf(adInfo.getEcpm()));
        finishAd(true, true);
    }

    /**
     * Static bridge that the ad listener uses to reach the private finishAd.
     */
    public static void finishAdExternal(AdRewardManager manager, boolean result, boolean b) {
        manager.finishAd(result, b);
    }

    private void onTimerFired(Long aLong) throws Exception {

        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        // Clearing the flag first means a setAdTime that arrives late is only stored and does not
        // load an ad after the timeout.
        waitingForTimer.set(false);
        resume();
    }

    /**
     * Reached only with a known time, never 0 or INVALID_TIME.
     */
    private void loadAd(long time) {
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});

        if (tryRequestAd()) {
            return;
        }

        releasePendingRequest();

        DialogConfig config = new DialogConfig();
        config.setContext(AppUtils2.getApplication());
        // The time travels to the ad provider as the title text, e.g. 3000 becomes "3000".
        config.setTitle(String.valueOf(time));
        pendingRequest = ComponentManager.Companion.getInstance().getAdProvider().createAd(config);
        AdListenerAdapter listener = new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                // Reads the field when the callback runs, so a handle released in the meantime
                // shows up as null and the flow finishes without an award.
                AdHandler2 request = pendingRequest;
                if (request == null) {
                    AdRewardManager.finishAdExternal(AdRewardManager.this, true, false);
                    return;
                }

                AdInfo2 adInfo = request.getAdInfo();
                if (adInfo == null) {
                    AdRewardManager.finishAdExternal(AdRewardManager.this, true, false);
                    return;
                }

                AdRewardManager.onAdInfoReady(AdRewardManager.this, adInfo);
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                // A load failure still reports result true, but with no award.
                AdRewardManager.finishAdExternal(AdRewardManager.this, true, false);
            }
        };
        // The listener is attached before start so that events raised during start are received.
        pendingRequest.setListener(listener);
        pendingRequest.start();
    }

    /**
     * Checks run in a fixed order: not ready gives false; an expired date gives true even when an
     * account is present; a non-empty account id or the privacy flag gives false; otherwise true.
     * Only the first call evaluates them.
     */
    public boolean canShowAd() {
        if (adAvailable == null) {
            if (!AppSettings.getInstance().isReadyToShow()) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                adAvailable = false;
                return false;
            }

            if (AppSettings.getInstance().isDateExpired()) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                adAvailable = true;
                return true;
            }

            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountProvider().getAccountId())
                    || AppSettings.getInstance().isPrivacyFlag()) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                adAvailable = false;
                return false;
            }

            adAvailable = true;
        }
        return adAvailable;
    }

    // Continues a resolveAd call that is still waiting for the time
    public void setAdTime(long time) {
        // A wait is active, so this call resumes the flow: the timer is cancelled and the time
        // either loads an ad or, for INVALID_TIME, finishes without one.
        if (waitingForTimer.get()) {
            waitingForTimer.set(false);
            cancelTimer();
            if (time != INVALID_TIME) {
                loadAd(time);
            } else {
                finishAd(false, false);
            }
        } else {
            // No wait is active; the time is kept for the next resolveAd.
            pendingTimeMs.set(time);
        }
    }

    // A time of 0 means none is known yet: wait for setAdTime or the timer
    public void resolveAd() {
        if (canShowAd()) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            String tag = StringCipher.decrypt(new byte[]{}, new byte[]{}) + pendingTimeMs.get();
            long time = pendingTimeMs.get();
            // For example, a stored 0 starts the five-second wait, -1 finishes at once and 3000
            // loads an ad with that time.
            if (time == 0) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                waitingForTimer.set(true);
                startTimer();
            } else if (time == INVALID_TIME) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                waitingForTimer.set(false);
                finishAd(false, false);
            } else {
                waitingForTimer.set(false);
                loadAd(time);
            }
        } else {
            waitingForTimer.set(false);
            finishAd(false, false);
        }
    }

    /**
     * The field is not cleared, so a later call disposes the same timer again, which RxJava
     * ignores.
     */
    public void cancelTimer() {
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
