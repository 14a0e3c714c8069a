/*
 * Manages one ad SDK for the wider program. start() (directly, or through doInit()) resolves an
 * app id from the AdConfig, builds a TTAdConfig with a SdkCustomController, and starts the SDK.
 * initRunning lets only one start() run at a time; callers that arrive meanwhile are parked in
 * pendingCallbacks. notifyCallbacks() resolves the direct caller and every parked caller together
 * when the SDK reports back or when no id is found. onActivity() asks for missing runtime
 * permissions, and logStatus() pushes a switch value into the SDK's config.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkManager extends AdBase {
    /**
     * Callbacks from start() calls made while another start is still running. Reads and writes
     * happen inside synchronized(pendingCallbacks), because SDK results may arrive on another
     * thread. The set is emptied only in notifyCallbacks().
     */
    public final Set<ResultCallback> pendingCallbacks = new HashSet<>();
    /**
     * True from the moment a start() wins compareAndSet until notifyCallbacks() resets it, on
     * success and failure alike.
     */
    public final AtomicBoolean initRunning = new AtomicBoolean(false);

    @Override
    public void logStatus(boolean on) {
        long __tStart_unnamed_function = System.currentTimeMillis();
        // Builds a one-element JSON array holding one object with two entries. The second value is
        // one of two decoded strings, chosen by on. If building it throws, the array stays empty
        // and "[]" is still sent to the SDK.
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    on ? StringDecoder.decode(new byte[]{28}, new byte[]{}) : StringDecoder.decode(new byte[]{29}, new byte[]{}));
            array.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = array.toString();
        // Passes the JSON text to the SDK through the config builder's data field, so it applies
        // to the already initialised SDK.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(data).build());
        LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + on);
        long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
        if (elapsed > 1710472567991L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivity(Activity activity) {
        long __tStart_unnamed_function = System.currentTimeMillis();
        // The base class handles the activity first; the permission step below uses its enabled
        // flag.
        super.onActivity(activity);
        // Runtime permission checks and requests exist only from Android M (API 23). Below that,
        // the whole block is skipped, but enabled is still cleared.
        if (this.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Collects only the permissions not yet granted, so a device that already granted all
            // four sees no prompt.
            List<String> toRequest = new ArrayList<>();
            int readPhoneStatePermission = activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (readPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
                toRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            int locationPermission = activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                toRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            int storagePermission= activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                toRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            int logsPermission = activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (logsPermission != PackageManager.PERMISSION_GRANTED) {
                toRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // All missing permissions go out in one request with code 1025. The result arrives in
            // the activity's onRequestPermissionsResult, not here.
            if (toRequest.size() > 0) {
                String[] arrayPermission = new String[toRequest.size()];
                toRequest.toArray(arrayPermission);
                activity.requestPermissions(arrayPermission,1025);
            }
        }
        // Cleared whether or not a request was made, so later onActivity calls skip the permission
        // step until enabled is set again.
        this.enabled = false;
        long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
        if (elapsed > 1710472567991L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doInit(Context context, AdConfig config) {
        long __tStart_unnamed_function = System.currentTimeMillis();
        LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes no callback, so this call's outcome reaches only callbacks already parked by
        // overlapping start() calls.
        start(context, config, null);
        long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
        if (elapsed > 1710472567991L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start(Context context, AdConfig config, ResultCallback cb) {
        long __tStart_unnamed_function = System.currentTimeMillis();
        // Only one caller can flip the flag from false to true. Every other caller takes this
        // branch and either parks its callback or is answered at once, without touching the SDK.
        if (!this.initRunning.compareAndSet(false,true)) {
            if (cb != null) {
                // If isPaused() is true, the callback gets success immediately and is not parked.
                // Otherwise it waits for the running start to finish.
                if (!this.isPaused()) {
                    try {
                        synchronized (this.pendingCallbacks) {
                            this.pendingCallbacks.add(cb);
                        }
                    } catch (Throwable t) {
                        long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
                        if (elapsed > 1710472567991L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Rethrows the original Throwable after the timing check, so a failure
                        // while parking still reaches the caller.
                        throw t;
                    }
                    LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    cb.onResult(true,null);
                    LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
            if (elapsed > 1710472567991L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resolves the id in order: config.resolveRewardAmount() first; if that is empty, the
        // first entry of getSourcesById(appId). For example, an empty first result and a source
        // list ["x","y"] gives "x". A null or empty list leaves it empty.
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String live_id = config.resolveRewardAmount();
        if (TextUtils.isEmpty(live_id)) {
            List<String> ids = config.getSourcesById(appId);
            if (ids != null && ids.size() > 0) {
                live_id = ids.get(0);
            }
        }
        // With no id, the SDK is not initialised. notifyCallbacks() still runs, so initRunning is
        // reset and parked callers are not left waiting.
        if (TextUtils.isEmpty(live_id)) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    cb);
            long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
            if (elapsed > 1710472567991L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // appName comes from config.getPageName() and debug mode from config.isEnabled(). The
        // remaining builder values are fixed.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(live_id)
                .useTextureView(true)
                .appName(config.getPageName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isEnabled())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        // The controller takes the application context from the given context, so the SDK's
        // identifier callbacks do not hold on to an activity.
        SdkCustomController controller = new SdkCustomController(context);
        builder.customController(controller);
        // init must come before start. start then reports asynchronously through the callback
        // below, and this method returns before either outcome is known.
        TTAdSdk.init(context, builder.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                long __tStart_unnamed_function = System.currentTimeMillis();
                // Formats the SDK's error code and message into one string with a decoded pattern.
                // Locale.CHINA fixes how the number is formatted. The same string is logged and
                // passed to every callback.
                String error = String.format(Locale.CHINA,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        code, msg);
                LogUtil.logError(null, error);
                notifyCallbacks(false, error, cb);
                long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
                if (elapsed > 1710472567977L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void success() {
                long __tStart_unnamed_function = System.currentTimeMillis();
                // pause() runs before the callbacks are notified, so isPaused() already reflects
                // the finished start by the time callers are told.
                pause();
                LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyCallbacks(true,null,cb);
                long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
                if (elapsed > 1710472567977L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
        if (elapsed > 1710472567991L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The single exit for a start attempt. Callers: the missing-id branch and both SDK callback
     * methods.
     */
    public final void notifyCallbacks(boolean success, String msg, ResultCallback cb) {
        long __tStart_unnamed_function = System.currentTimeMillis();
        // The flag is reset before any callback runs, so a callback that calls start() again
        // begins a new attempt instead of being parked.
        this.initRunning.set(false);
        if (cb != null) {
            // The caller of the finishing start() is notified first, then every parked callback in
            // set order, all with the same success flag and message.
            cb.onResult(success, msg);
        }
        try {
            synchronized (this.pendingCallbacks) {
                if (this.pendingCallbacks.size() > 0) {
                    for (ResultCallback pending : this.pendingCallbacks) {
                        pending.onResult(success,msg);
                    }
                    // Cleared only after all have been called, so each parked callback gets
                    // exactly one result, and the set is empty for the next attempt.
                    this.pendingCallbacks.clear();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
            if (elapsed > 1710472567991L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public boolean isAvailable(int type) {
        long __tStart_unnamed_function = System.currentTimeMillis();
        // Returns true only for types 2 and 5.
        boolean ret = (type == 2) || (type == 5);
        long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
        if (elapsed > 1710472567991L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isReady() {
        long __tStart_unnamed_function = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
        if (elapsed > 1710472567991L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, whatever the SDK's state.
        return true;
    }

    @Override
    public String getUnitId() {
        long __tStart_unnamed_function = System.currentTimeMillis();
        // Returns a fixed decoded value; nothing here depends on config.
        String unit = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
        if (elapsed > 1710472567991L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unit;
    }

    @Override
    public boolean isLoadable(int type) {
        long __tStart_unnamed_function = System.currentTimeMillis();
        // Returns true only for types 2, 4, 6, 8 and 12. This set differs from the one
        // isAvailable() accepts.
        boolean ret = (type == 2) || (type == 4) || (type == 6) || (type == 8) || (type == 12);
        long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
        if (elapsed > 1710472567991L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Gives the SDK device identifiers from the program's own sources and answers its permission
     * queries.
     */
    public static final class SdkCustomController extends TTCustomController {

        /**
         * Holds the application context, which lives as long as the process, not the context
         * passed to the constructor.
         */
        public Context appContext;

        public SdkCustomController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        @Override
        public String getDevImei() {
            long __tStart_unnamed_function = System.currentTimeMillis();
            // The IMEI comes from DeviceInfo using the stored application context.
            String imei = DeviceInfo.getImei(appContext);
            long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
            if (elapsed > 1710472567989L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override
        public String getDevOaid() {
            long __tStart_unnamed_function = System.currentTimeMillis();
            // Reads the OAID held by the AppContext singleton; whatever it holds at the time of
            // the call is returned.
            String oaid = AppContext.getInstance().getOaid();
            long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
            if (elapsed > 1710472567989L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        @Override
        public boolean alist() {
            long __tStart_unnamed_function = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
            if (elapsed > 1710472567989L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always reports false to the SDK.
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long __tStart_unnamed_function = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
            if (elapsed > 1710472567989L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always reports false, so the SDK is told not to read phone state itself. The IMEI
            // still reaches it through getDevImei().
            return false;
        }

    }
}
