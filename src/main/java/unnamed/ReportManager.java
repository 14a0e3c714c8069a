/*
 * One shared instance whose setters hold the URI, interaction mode, extras and context that the
 * crash handler prints. start() installs a default uncaught-exception handler that logs each crash
 * with those values and then hands it to the handler that was installed before. stop() puts that
 * earlier handler back. Both are synchronized and guarded by started, so repeated calls change
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

/** Catches uncaught exceptions while started, logs them with the report settings, then lets the previous handler run. */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    private Uri uri;
    private ReportingInteractionMode interactionMode;
    private Bundle extras;
    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean started;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Copied into a local so the installed lambda keeps forwarding to the earlier handler even
        // after stop() clears the field.
        final Thread.UncaughtExceptionHandler previous = previousHandler;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // The setters' values are read when a crash happens, not at start(), so values set
            // after start() still show up; a null context logs an empty package name.
            Log.e("ReportManager", "crash in " + (context != null ? context.getPackageName() : "") + " (" + interactionMode
                    + ", " + uri + ", " + extras + ")", throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        previousHandler = null;
    }
}
