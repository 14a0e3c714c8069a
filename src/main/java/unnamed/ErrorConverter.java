/*
 * Static helpers that turn exceptions and Volley errors into YGServerError or message-bearing
 * VolleyError values. toVolleyError maps common Java exceptions onto YGServerError instances with
 * fixed negative codes. normalizeError swaps Volley's connectivity errors for localized messages
 * from the application context. The two status getters pick a string by the AppConfig platform id.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ErrorConverter {

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private ErrorConverter() {
        throw new RuntimeException(
                ErrorConverter.class.getSimpleName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * May return null because a CancellationException yields no error, so callers must check the
     * result before using it.
     */
    @Nullable
    public static VolleyError toVolleyError(Exception e) {
        // Server errors already carry their own code and pass through unchanged.
        if (e instanceof YGServerError) {
            return (VolleyError) e;
        }

        YGServerError serverError;
        // Each branch creates a fresh YGServerError with its own code and message; for example, a
        // JSONException gives -11110002.
        if (e instanceof JSONException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            serverError = new YGServerError();
            serverError.setErrorCode(-11110002);
            serverError.setMessage(message);
            return serverError;
        }

        // ConnectException extends SocketException, so this check must stay ahead of the
        // no-network branch or connection failures would get -11110005 instead of -11110003.
        if (e instanceof ConnectException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            serverError = new YGServerError();
            serverError.setErrorCode(-11110003);
            serverError.setMessage(message);
            return serverError;
        }

        if (e instanceof SocketTimeoutException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            serverError = new YGServerError();
            serverError.setErrorCode(-11110004);
            serverError.setMessage(message);
            return serverError;
        }

        //cancel
        if (e instanceof CancellationException) {
            return null;
        }

        //no network.
        if (e instanceof UnknownHostException
                || e instanceof UnknownServiceException
                || e instanceof SocketException) {

            // UnknownHostException, UnknownServiceException and every other SocketException share
            // code -11110005.
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            serverError = new YGServerError();
            serverError.setErrorCode(-11110005);
            serverError.setMessage(message);
            return serverError;
        }

        //unknown error.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Anything else falls through to -11110001, including a null argument, since every
        // instanceof test fails on null.
        serverError = new YGServerError();
        serverError.setErrorCode(-11110001);
        serverError.setMessage(message);
        return serverError;
    }

    public static String getNetworkStatus() {
        // Both status getters choose between two messages solely by whether the platform id is 0.
        if (ModuleManager.get(AppConfig.class).getPlatformId() == 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getSessionStatus() {
        if (ModuleManager.get(AppConfig.class).getPlatformId() == 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Never returns null; a null input becomes an error carrying the generic message.
     */
    @NonNull
    public static VolleyError normalizeError(VolleyError originError) {
        // This context resolves the message strings, and it is fetched even when the input is
        // returned unchanged.
        Context context = SceneModuleRegistry.getModule(ExtendedInfo.class).getApplicationContent();
        if (originError == null) {
            return new VolleyError(context.getString(R.string.content_sdk_error_message));
        }

        // In Volley, NoConnectionError extends NetworkError, so it must be tested first to get its
        // own message.
        if (originError instanceof NoConnectionError) {
            return new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));

        } else if (originError instanceof NetworkError) {
            return new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }

        // Any other error is returned as is, keeping its original message.
        return originError;
    }
}
