/*
 * Adapts an SDK splash ad (SplashAD) to the bidding ad base class. onLoadReport builds a
 * SplashADListener, creates the SplashAD and calls fetchAdOnly, so loading and showing are
 * separate steps. The SDK callbacks then update the price and the loaded flag, forward events to
 * the shared AdEventListener4, and choose a failure path by whether a load had already succeeded.
 * showAd later puts the fetched ad into the holder's container, but only if that container is
 * attached and the activity is alive. Bid results go back to the SDK as win or loss notices, and
 * getReportData pulls the SDK's response JSON out by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdAdapter extends BiddingRewardVideoAd {
    /**
     * Null until onLoadReport runs, so onBidSelected and onAdReady check it before use, while
     * showSplash and extractAdJson assume it is set.
     */
    private SplashAD splashAd;
    /**
     * Set to true only in onADLoaded; onNoAD reads it to tell a failure after a successful fetch
     * from a failed fetch.
     */
    private boolean loaded;
    /**
     * One-shot guard for onADTick, so that the near-end countdown notice reaches the listener once
     * per adapter instance.
     */
    private boolean countdownTriggered;

    /**
     * Passes every argument straight to the base class; none of the SDK objects are created here,
     * so a new adapter cannot show anything before onLoadReport.
     */
    public SplashAdAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 splashAdListener, ContainerState activityHolder, String logTag) {
        super(context, adBase, positionConfigItem, splashAdListener, activityHolder, logTag);
    }

    /**
     * The anonymous listener in onLoadReport reads and writes adapter state only through static
     * helpers such as this one, each taking the adapter as its single argument.
     */
    public static boolean isCountdownTriggered(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = splashAdAdapter.countdownTriggered;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * Read by onADPresent to null-check the listener before forwarding; it returns the same shared
     * listener field as the other listener helpers.
     */
    public static AdEventListener4 listenerBeforePresent(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 splashAdListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return splashAdListener;
    }

    /**
     * Paired with listenerBeforeClick: the field is read twice, once for the null check and once
     * for the call, so both reads must see the same non-null value.
     */
    public static AdEventListener4 listenerOnClick(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 splashAdListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return splashAdListener;
    }

    /**
     * Read by onNoAD after it clears the pending flag; true routes the error to notifyError and
     * reportFailure, false to the rebid and cleanup path.
     */
    public static boolean isLoaded(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = splashAdAdapter.loaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * Supplies the log tag for the exposure callback, which only logs and forwards nothing to the
     * listener.
     */
    public static String logTagOnExposure(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String logTagOnPresent(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns the listener whose onLoadReady is called when the SDK reports the ad as presented.
     */
    public static AdEventListener4 listenerOnPresent(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 splashAdListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return splashAdListener;
    }

    public static String logTagOnClick(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Used with listenerOnDismiss so that a dismiss with no listener set is only logged.
     */
    public static AdEventListener4 listenerBeforeDismiss(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 splashAdListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return splashAdListener;
    }

    /**
     * Checked inside the onADTick condition; if it is null the guard flag is not set, so a later
     * tick can still fire the notice once a listener is present.
     */
    public static AdEventListener4 listenerBeforeTick(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 splashAdListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return splashAdListener;
    }

    /**
     * Writes the base class's pending field and returns the value written; onNoAD passes false so
     * the adapter is no longer marked as waiting.
     */
    public static boolean setPending(SplashAdAdapter splashAdAdapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdAdapter.pending = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * Null check for click forwarding; a click with no listener set is only logged.
     */
    public static AdEventListener4 listenerBeforeClick(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 splashAdListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return splashAdListener;
    }

    /**
     * Shows the fetched ad only when the holder, its container, the container's window attachment
     * and a live activity all check out, and otherwise reports a failure without touching the SDK.
     */
    private void showSplash(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Short-circuit evaluation keeps getContainer from being called on a null holder; the
        // container is fetched again on the later lines rather than kept in a local.
        boolean hasContainer = this.activityHolder != null && this.activityHolder.getContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        // All three conditions must hold; for example, an attached container with an activity for
        // which isFinishing is true gives false, as does a null activity.
        boolean canShow = hasContainer && this.activityHolder.getContainer().isAttachedToWindow() && activityAlive;
        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + canShow);
        if (canShow) {
            // The SplashAD must already have been built by onLoadReport; this call renders into
            // the container after the earlier fetchAdOnly.
            this.splashAd.showAd(this.activityHolder.getContainer());
        } else {
            LogUtil.logError(null, StringDecoder.decode(new byte[0], new byte[0]));
            // Uses the fixed code -500 for a show refused by the checks above, which sets it apart
            // from SDK codes passed through by onNoAD.
            notifyError(-500, StringDecoder.decode(new byte[0], new byte[0]));
            reportFailure(StringDecoder.decode(new byte[0], new byte[0]));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Called from onADLoaded with true; nothing in this class sets it back to false.
     */
    public static boolean setLoaded(SplashAdAdapter splashAdAdapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdAdapter.loaded = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * Called only after the tick notice has been sent, so the flag records delivery, not merely
     * that a tick arrived.
     */
    public static boolean setCountdownTriggered(SplashAdAdapter splashAdAdapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdAdapter.countdownTriggered = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * Gives the anonymous listener access to the base class's reportFailure, used in onNoAD's
     * already-loaded branch.
     */
    public static void callReportFailure(SplashAdAdapter splashAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdAdapter.reportFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * onADLoaded calls this three times, reading ECPM, ECPM level and extra info from the same
     * SplashAD.
     */
    public static SplashAD splashAdOf(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAD splashAD = splashAdAdapter.splashAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return splashAD;
    }

    public static String logTagOnDismiss(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Its onAdClosed is the only place where this adapter forwards the SDK dismiss event.
     */
    public static AdEventListener4 listenerOnDismiss(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 splashAdListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return splashAdListener;
    }

    /**
     * Its onLoadError is called from onADTick, not from onNoAD, once the countdown nears its end.
     */
    public static AdEventListener4 listenerOnTick(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 splashAdListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return splashAdListener;
    }

    /**
     * Null check before onAdLoaded, which comes after price and extra info have been applied.
     */
    public static AdEventListener4 listenerBeforeLoad(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 splashAdListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return splashAdListener;
    }

    public static AdEventListener4 listenerOnLoad(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 splashAdListener = splashAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return splashAdListener;
    }

    /**
     * Forwards to recordLoadFailure for the branch where no ad had loaded.
     */
    public static void callRecordLoadFailure(SplashAdAdapter splashAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdAdapter.recordLoadFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static String logTagOnTick(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Log tag for onNoAD's error line, which carries the error code and message.
     */
    public static String logTagOnNoAd(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Runs last in onNoAD's not-loaded branch, after the rebid request and the recorded failure.
     */
    public static void callCleanupAfterFailure(SplashAdAdapter splashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdAdapter.cleanupAfterFailure();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // Reads the SDK's internal response JSON through a chain of reflected fields.
    public JSONObject extractAdJson() throws Throwable {
        // Each step reads one field from the previous object, looking it up on that object's
        // runtime class, except at the first and last steps.
        long currentTimeMillis = System.currentTimeMillis();
        // The first field is declared two levels above SplashAD's runtime class, so it is looked
        // up on the grandparent class, not on the SplashAD class itself.
        Class<?> superclass = this.splashAd.getClass().getSuperclass().getSuperclass();
        Object fieldValue = ReflectUtil.getFieldValue(this.splashAd, superclass, StringDecoder.decode(new byte[0], new byte[0]));
        // If any step returns null, the next getClass call throws NullPointerException, which
        // leaves the method as its declared Throwable.
        Class<?> cls = fieldValue.getClass();
        Object fieldValue2 = ReflectUtil.getFieldValue(fieldValue, cls, StringDecoder.decode(new byte[0], new byte[0]));
        Class<?> cls2 = fieldValue2.getClass();
        Object fieldValue3 = ReflectUtil.getFieldValue(fieldValue2, cls2, StringDecoder.decode(new byte[0], new byte[0]));
        Class<?> cls3 = fieldValue3.getClass();
        Object fieldValue4 = ReflectUtil.getFieldValue(fieldValue3, cls3, StringDecoder.decode(new byte[0], new byte[0]));
        Class<?> cls4 = fieldValue4.getClass();
        Object fieldValue5 = ReflectUtil.getFieldValue(fieldValue4, cls4, StringDecoder.decode(new byte[0], new byte[0]));
        // The final field is declared on the parent of the fifth object's class; the cast throws
        // ClassCastException if the value is not a JSONObject.
        Class<?> superclass2 = fieldValue5.getClass().getSuperclass();
        JSONObject jSONObject = (JSONObject) ReflectUtil.getFieldValue(fieldValue5, superclass2, StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    @Override
    public Object getReportData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adJson = extractAdJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adJson;
    }

    @Override
    public void onBidSelected(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.splashAd != null) {
            LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + getAdBase().getUnitId() + StringDecoder.decode(new byte[0], new byte[0]) + this.placementId + StringDecoder.decode(new byte[0], new byte[0]) + str + StringDecoder.decode(new byte[0], new byte[0]) + i);
            // Passes i, the constant 1 and str in that order, matching the SDK method's
            // parameters; the same values go into the debug log just above.
            this.splashAd.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.splashAd != null) {
            this.splashAd.sendWinNotification(this.floorPriceCents);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public void onLoadReport() {
        long currentTimeMillis = System.currentTimeMillis();
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtil.logInfo(SplashAdAdapter.logTagOnClick(SplashAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (SplashAdAdapter.listenerBeforeClick(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.listenerOnClick(SplashAdAdapter.this).onAdClicked();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1710472567890L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADDismissed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtil.logInfo(SplashAdAdapter.logTagOnDismiss(SplashAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (SplashAdAdapter.listenerBeforeDismiss(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.listenerOnDismiss(SplashAdAdapter.this).onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1710472567890L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtil.logInfo(SplashAdAdapter.logTagOnExposure(SplashAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1710472567890L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADLoaded(long j) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The SDK's ECPM and ECPM level go to the base class through updatePrice; j, the
                // callback's argument, is not used.
                SplashAdAdapter.this.updatePrice(SplashAdAdapter.splashAdOf(SplashAdAdapter.this).getECPM(), SplashAdAdapter.splashAdOf(SplashAdAdapter.this).getECPMLevel());
                SplashAdAdapter.setLoaded(SplashAdAdapter.this, true);
                SplashAdAdapter.this.applyConfigMap(SplashAdAdapter.splashAdOf(SplashAdAdapter.this).getExtraInfo());
                if (SplashAdAdapter.listenerBeforeLoad(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.listenerOnLoad(SplashAdAdapter.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1710472567890L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADPresent() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtil.logInfo(SplashAdAdapter.logTagOnPresent(SplashAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (SplashAdAdapter.listenerBeforePresent(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.listenerOnPresent(SplashAdAdapter.this).onLoadReady();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1710472567890L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // With ticks of, say, 2000, 1000, 900 and 0 ms remaining, 2000 and 1000 fail the 900
            // test, 900 sends the notice and sets the flag, and 0 is skipped by the flag.
            @Override
            public void onADTick(long j) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Fires once, when at most 900 ms of the countdown remain.
                if (j <= 900L && SplashAdAdapter.listenerBeforeTick(SplashAdAdapter.this) != null && !SplashAdAdapter.isCountdownTriggered(SplashAdAdapter.this)) {
                    LogUtil.logInfo(SplashAdAdapter.logTagOnTick(SplashAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]) + j);
                    SplashAdAdapter.listenerOnTick(SplashAdAdapter.this).onLoadError();
                    SplashAdAdapter.setCountdownTriggered(SplashAdAdapter.this, true);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1710472567890L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                String str = "";
                int i = 500;
                if (adError != null) {
                    i = adError.getErrorCode();
                    str = adError.getErrorMsg();
                }
                LogUtil.logError(SplashAdAdapter.logTagOnNoAd(SplashAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + str);
                // Pending is cleared before either branch, so both the after-load and the
                // failed-fetch paths leave the adapter not pending.
                SplashAdAdapter.setPending(SplashAdAdapter.this, false);
                // The same callback covers a failure after onADLoaded and a failed fetch; the
                // loaded flag is the only thing that tells them apart.
                if (SplashAdAdapter.isLoaded(SplashAdAdapter.this)) {
                    SplashAdAdapter.this.notifyError(i, str);
                    // The report string is the code, a separator and the message joined together;
                    // an int code makes the first + a string concatenation.
                    SplashAdAdapter.callReportFailure(SplashAdAdapter.this, i + StringDecoder.decode(new byte[0], new byte[0]) + str);
                } else {
                    // On a failed fetch, sends a bid request with an empty string, 0 and 3 before
                    // recording the failure and cleaning up, in that order.
                    SplashAdAdapter.this.sendBidRequest("", 0, 3);
                    SplashAdAdapter.callRecordLoadFailure(SplashAdAdapter.this, i + StringDecoder.decode(new byte[0], new byte[0]) + str);
                    SplashAdAdapter.callCleanupAfterFailure(SplashAdAdapter.this);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1710472567890L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        };
        // Without a request id the four-argument constructor is used; with one, the id is passed
        // as a fifth argument, and both pass the same 5000.
        if (TextUtils.isEmpty(this.requestId)) {
            this.splashAd = new SplashAD(this.context, getPosId(), splashADListener, 5000);
        } else {
            this.splashAd = new SplashAD(this.context, getPosId(), splashADListener, 5000, this.requestId);
        }
        // Only fetches; nothing is shown until showAd goes through showSplash, and the result
        // arrives through onADLoaded or onNoAD.
        this.splashAd.fetchAdOnly();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showSplash(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567890L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
