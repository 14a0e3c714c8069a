/*
 * Requests a device identifier through the Main SDK and reports it once to a Callback2, or reports
 * an error. init arms a 3000 ms timeout on the main looper and configures Main. After 200 ms, on a
 * background thread, it resets oaid and hmsId and asks Main for the open ID, plus the HMS ID when
 * DeviceInfo.isManufacturerMatchAlt() holds. Each listener stores its value and calls
 * deliverResult, which waits for every requested value, cancels the timeout and picks the result.
 * onTimeout reports ERROR_TIMEOUT and drops the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OaidHelper {

    private static final long TIMEOUT_MS = 3000;
    private static final String EMPTY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * An error code passed to onError, not a duration; the wait length is TIMEOUT_MS.
     */
    public static final int ERROR_TIMEOUT = 500;
    public static final int ERROR_FAILED = -1;
    public static final int DELAY_MS = 200;

    private Callback2 callback;
    private Runnable timeoutTask;
    /**
     * Set on the background thread before the requests start; tells deliverResult whether it must
     * also wait for hmsId.
     */
    private boolean hmsAvailable = false;

    private String oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Handler handler;

    private String hmsId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface Callback2 {

        /**
         * 获取成功
         */
        void onSuccess(@NonNull String oaid);

        /**
         * 获取失败
         */
        void onError(int errorCode);
    }

    public OaidHelper(Callback2 callback) {
        this.callback = callback;
    }

    private void deliverResult() {
        if (EMPTY_VALUE.equals(oaid)) {
            return;
        }
        // HMS 可用时，需等待 HMS ID 返回后再回调
        if (hmsAvailable && EMPTY_VALUE.equals(hmsId)) {
            return;
        }

        String result;
        // A valid HMS ID wins, otherwise the open ID is used: an invalid hmsId with a valid oaid
        // gives onSuccess(oaid), and if both are invalid onError(ERROR_FAILED) follows.
        if (EMPTY_VALUE.equals(hmsId) || isInvalidId(hmsId)) {
            result = oaid;
        } else {
            result = hmsId;
        }

        // Cancels the pending timeout, and clearing handler means this is done only once.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }
        if (isInvalidId(result)) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            if (callback != null) {
                callback.onError(ERROR_FAILED);
            }
        } else {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            if (callback != null) {
                callback.onSuccess(result);
            }
        }
    }

    private void onTimeout() {
        if (callback == null) {
            return;
        }

        callback.onError(ERROR_TIMEOUT);
        LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With the callback cleared, a later deliverResult call reaches neither onSuccess nor
        // onError.
        callback = null;
    }

    private boolean isInvalidId(String id) {
        return TextUtils.isEmpty(id) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
    }

    public void init(final Context context, String appId) {
        handler = new Handler(Looper.getMainLooper());
        // Armed before any request, so it fires if no result is delivered within 3000 ms.
        handler.postDelayed(timeoutTask = this::onTimeout, TIMEOUT_MS);
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HandlerUtils.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                // Resets both values to EMPTY_VALUE so deliverResult waits for fresh listener
                // results.
                oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
                hmsId = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (DeviceInfo.isManufacturerMatchAlt()) {
                    hmsAvailable = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            hmsId = id;
                            deliverResult();
                        }
                    });
                } else {
                    hmsAvailable = false;
                }
                // Requested in both branches; when HMS is used, whichever listener answers second
                // triggers delivery.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        oaid = id;
                        deliverResult();
                    }
                });
            }
        }, DELAY_MS);
    }
}
