/*
 * Shows an error toast for an exception or a message and returns whether the exception was a
 * VolleyError. For Volley errors the text depends on the error type, and a default text replaces
 * any blank result. The two convenience methods pass a null message to showErrorToast. When called
 * off the main thread, showErrorToast posts the toast to the main thread.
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
import com.syvetor.basis.net.StarbabaServerError;

public class ToastUtil {

    public static boolean showErrorToast(final Context context, Exception exception, String error) {
        if (context == null) {
            // Without a context nothing is shown and false is returned.
            return false;
        }
        boolean isVolleyError = false;
        if (exception != null && exception instanceof VolleyError) {
            isVolleyError = true;
            // StarbabaServerError is checked first, so its own message is used; an exception that
            // is not a VolleyError keeps the error argument.
            if (exception instanceof StarbabaServerError) {
                error = exception.getMessage();
            } else if (exception instanceof TimeoutError) {
                error = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof ServerError) {
                error = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof ParseError) {
                error = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof NetworkError) {
                error = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof AuthFailureError) {
                error = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                error = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // Blank text, such as a null message from a StarbabaServerError, is replaced with a
        // default.
        if (error == null || TextUtils.isEmpty(error.trim())) {
            error = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Copied into a final local so that the Runnable below can read it.
        final String finalError = error;
        // Toasts are shown on the main looper, so calls from other threads are handed to
        // ThreadHelper.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, error, Toast.LENGTH_SHORT).show();
        }else {
            ThreadHelper.runOnMainThreadImmediately(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils2.makeToast(context, finalError, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Reports only the exception type; the toast may not have appeared yet.
        return isVolleyError;
    }

    public static boolean showObjectError(Context context, Object error) {
        Exception e = null;
        // Any non-Exception object, including null, becomes a null exception, so the default text
        // is shown.
        if (error != null && error instanceof Exception) {
            e = (Exception) error;
        }
        return showErrorToast(context, e, null);
    }

    public static boolean showExceptionToast(Context context, Exception e) {
        return showErrorToast(context, e, null);
    }

}
