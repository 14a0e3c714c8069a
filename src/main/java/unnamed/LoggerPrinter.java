/*
 * Formats log calls and fans the text out to registered StatusListener adapters. Each level method
 * goes through logFormatted, which takes the one-shot tag that tag() set on the current thread. It
 * applies String.format only when arguments exist and passes the result to log. log appends any
 * stack trace and offers the line to each adapter whose shouldRetry accepts the priority and tag.
 * With no adapters added, or after clear, messages go nowhere.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The log printer: formats each message and hands it to every adapter that takes it. */
public class LoggerPrinter implements Logger2 {
    /**
     * The tag is kept per thread, so a tag set on one thread never labels another thread's line;
     * logFormatted removes it after one use.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<StatusListener> adapters = new ArrayList<>();

    @Override
    public Logger2 tag(@Nullable String tag) {
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void debug(@NonNull String message, @Nullable Object... args) {
        logFormatted(Log.DEBUG, null, message, args);
    }

    @Override
    public void d(@Nullable Object object) {
        String text;
        if (object != null && object.getClass().isArray()) {
            // Wrapping in a one-element array makes deepToString print nested contents, so an
            // int[] holding 1 and 2 comes out as [[1, 2]].
            text = Arrays.deepToString(new Object[]{object});
        } else {
            text = String.valueOf(object);
        }
        logFormatted(Log.DEBUG, null, text);
    }

    @Override
    public void error(@Nullable String message) {
        logFormatted(Log.ERROR, null, message == null ? "null" : message);
    }

    @Override
    public void errorWithThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        logFormatted(Log.ERROR, throwable, message, args);
    }

    @Override
    public void fatal(@NonNull String message, @Nullable Object... args) {
        logFormatted(Log.ASSERT, null, message, args);
    }

    @Override
    public void info(@NonNull String message, @Nullable Object... args) {
        logFormatted(Log.INFO, null, message, args);
    }

    @Override
    public void verbose(@NonNull String message, @Nullable Object... args) {
        logFormatted(Log.VERBOSE, null, message, args);
    }

    @Override
    public void warn(@NonNull String message, @Nullable Object... args) {
        logFormatted(Log.WARN, null, message, args);
    }

    @Override
    public void wtf(@NonNull String message, @Nullable Object... args) {
        logFormatted(Log.ASSERT, null, message, args);
    }

    /** Pretty-prints a JSON text when it is one. */
    @Override
    public void logWarning(@Nullable String message) {
        if (message == null) {
            debug("Empty/Null json content");
            return;
        }
        try {
            String trimmed = message.trim();
            if (trimmed.startsWith("{")) {
                // toString(2) indents by two spaces. The text then goes through debug with no
                // arguments, so a '%' inside it is not read as a format code.
                debug(new JSONObject(trimmed).toString(2));
            } else if (trimmed.startsWith("[")) {
                debug(new JSONArray(trimmed).toString(2));
            } else {
                debug(trimmed);
            }
        } catch (JSONException e) {
            // Text that starts with { or [ but fails to parse is logged at ERROR, with the parser
            // message followed by the original, untrimmed input.
            error(e.getMessage() + "\n" + message);
        }
    }

    @Override
    public synchronized void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        // A direct call to log neither reads nor clears the thread's tag; only the level methods
        // consume it.
        String text = message == null ? "" : message;
        if (throwable != null) {
            text = text + " : " + Log.getStackTraceString(throwable);
        }
        for (StatusListener adapter : adapters) {
            // Each adapter filters on its own, and one adapter refusing a line does not stop the
            // others.
            if (adapter.shouldRetry(priority, tag)) {
                adapter.onResult(priority, tag, text);
            }
        }
    }

    @Override
    public void clear() {
        adapters.clear();
    }

    @Override
    public void addAdapter(@NonNull StatusListener statusListener) {
        // Duplicates are not checked, so an adapter added twice receives each line twice.
        adapters.add(statusListener);
    }

    private void logFormatted(int priority, @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        String tag = localTag.get();
        // The tag is removed before formatting, so it is gone even when String.format throws.
        localTag.remove();
        // Without arguments the message is used as is and needs no escaping. With arguments, a bad
        // format string throws from String.format.
        String text = (args == null || args.length == 0) ? message : String.format(message, args);
        log(priority, tag, text, throwable);
    }
}
