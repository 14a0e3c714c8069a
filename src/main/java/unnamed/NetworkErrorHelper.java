/*
 * Turns an exception into a user-facing message and shows it as a short toast, returning whether
 * the exception was a Volley error. For a Volley error, the project's own server-error type keeps
 * its message, timeout, server and parse errors get dedicated string resources, and every other
 * kind gets the generic network-error string. Any other exception shows the caller's message, or
 * the generic string when that message is null or blank. The toast is shown directly on the main
 * thread or posted there from other threads. The two wrappers adapt a result object or an
 * exception and pass a null message.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

/**
 * @Title: 网络错误帮助类
 */
public class NetworkErrorHelper {

    /**
     * 显示网络错误信息
     *
     * @param context Context
     * @param error   错误中携带的信息
     * @return true 是网络错误，false 不是网络错误
     */
    public static boolean showNetworkError(final Context context, final Exception error, final String errorMsg) {
        long start = System.currentTimeMillis();
        // A null context shows nothing and returns false, even for a Volley error.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1710472568467L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isNetError = false;
        String errorMsgTmp = errorMsg;
        // Only Volley errors count as network errors; instanceof also rejects null.
        if (error != null && error instanceof VolleyError) {
            isNetError = true;
            // Checked first, so this type keeps its own message whichever later branch it would
            // also match. A blank message still falls back below.
            if (error instanceof YGServerError) {
                errorMsgTmp = ((YGServerError) error).getMessage();
            } else if (error instanceof TimeoutError) {
                errorMsgTmp = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (error instanceof ServerError) {
                errorMsgTmp = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (error instanceof ParseError) {
                errorMsgTmp = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (error instanceof NetworkError) {
                errorMsgTmp = context.getString(R.string.yg_sdk_net_work_error);
            } else if (error instanceof AuthFailureError) {
                errorMsgTmp = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                errorMsgTmp = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // Covers null, empty and whitespace-only text. For example, a server error whose message
        // is "  " shows the generic network-error string.
        if (errorMsgTmp == null || TextUtils.isEmpty(errorMsgTmp.trim())) {
            errorMsgTmp = context.getString(R.string.yg_sdk_net_work_error);
        }
        // Calls from other threads post the toast to the main thread. The final copy lets the
        // anonymous Runnable capture the message, because errorMsgTmp is reassigned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil2.makeToast(context, errorMsgTmp, Toast.LENGTH_SHORT).show();
        } else {
            final String finalErrorMsg = errorMsgTmp;
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtil2.makeToast(context, finalErrorMsg, Toast.LENGTH_SHORT).show();
                    }
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed>1710472568467L) {
                        System.out.println(runElapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472568467L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reflects only the error type, not whether a toast has actually appeared yet.
        return isNetError;
    }

    public static boolean showErrorFromResult(Context context, Object result) {
        long start = System.currentTimeMillis();
        Exception error = null;
        // Any non-Exception result, including null, becomes a null error, so the generic message
        // is shown and false is returned.
        if (result != null && result instanceof Exception) {
            error = (Exception) result;
        }
        boolean rt = showNetworkError(context, error, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472568467L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rt;
    }

    public static boolean showErrorFromException(Context context, Exception exception) {
        long start = System.currentTimeMillis();
        // Passes a null message, so a non-Volley exception also shows the generic network-error
        // text.
        boolean rt = showNetworkError(context, exception, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472568467L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rt;
    }
}
