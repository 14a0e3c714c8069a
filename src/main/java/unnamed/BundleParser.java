/*
 * Builds log text for intents, bundles and throwables, and closes streams while discarding close
 * failures.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ad.android.alog.Alog;

import java.io.Closeable;
import java.io.IOException;

/** Text forms of intents, bundles and throwables for the log, and quiet closing. */
public final class BundleParser {
    private BundleParser() {
    }

    public static Alog alog;

    /**
     * A null closeable is skipped. Only IOException is swallowed, so a runtime exception from
     * close still reaches the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }

    /**
     * Android's helper returns an empty string for a null throwable.
     */
    public static String formatThrowable(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * Keys follow the bundle's own order and each pair ends in a space, so a=1 and b=2 give
     * "Bundle[a=1 b=2 ]". A null bundle gives the text null.
     */
    public static String parse(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("Bundle[");
        for (String key : bundle.keySet()) {
            builder.append(key).append('=').append(bundle.get(key)).append(' ');
        }
        return builder.append(']').toString();
    }

    /**
     * The intent must not be null. Only the parts present are written, in the order action, data,
     * component, extras.
     */
    public static void appendIntent(Intent intent, StringBuilder builder) {
        if (intent.getAction() != null) {
            builder.append("act=").append(intent.getAction()).append(' ');
        }
        if (intent.getData() != null) {
            builder.append("dat=").append(intent.getData()).append(' ');
        }
        if (intent.getComponent() != null) {
            builder.append("cmp=").append(intent.getComponent().flattenToShortString()).append(' ');
        }
        if (intent.getExtras() != null) {
            builder.append("extras=").append(parse(intent.getExtras()));
        }
    }
}
