/*
 * Static logging helper that writes to Android's Log only while the shared enabled flag is set,
 * and setEnabled changes that flag for every caller. Tagged methods pass their tag through
 * buildTag, which supplies a default for a null or empty tag, adds a prefix when it is missing and
 * appends the calling file and line found by findCaller. Message-only variants forward to their
 * tagged counterpart with a fixed tag. Verbose, warning and reportThrowableTagged produce no log
 * output, and the dump variants also show the message as a toast when enabled. Every method times
 * itself and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Logger4 {
    /**
     * Defaults to false, so debug, error and toast output stays off until setEnabled(true) is
     * called.
     */
    private static boolean enabled;

    private Logger4() {
        // Throwing keeps the class from being instantiated, even through reflection.
        throw new RuntimeException(Logger4.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setEnabled(boolean value) {
        // Each method takes a start time and, on exit, prints the elapsed milliseconds with a
        // suffix only when they exceed the fixed threshold; this never changes what is logged.
        long start = System.currentTimeMillis();
        Logger4.enabled = value;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the shared flag that gates debug, error and toast output.
     */
    public static boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = enabled;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void logVerbose(@Nullable String tag, @NonNull String message) {
        // Only the timing is left, so verbose output is dropped whether or not logging is enabled.
        long start = System.currentTimeMillis();
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logVerboseMessage(@NonNull String message) {
        long start = System.currentTimeMillis();
        // Forwards with a fixed tag, which then goes through the same buildTag path as an explicit
        // tag.
        logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logDebug(@Nullable String tag, @NonNull String message) {
        long start = System.currentTimeMillis();
        // Returns early when disabled, so buildTag and its stack walk cost nothing then.
        if (!enabled) {
            long methodTime = System.currentTimeMillis() - start;
            if (methodTime > 1710472573337L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.d(buildTag(tag), message);
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logDebugMessage(@NonNull String message) {
        long start = System.currentTimeMillis();
        logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarning(@Nullable String tag, @NonNull String message) {
        // Like logVerbose, nothing is written, so warnings are dropped in every case.
        long start = System.currentTimeMillis();
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarningMessage(@NonNull String message) {
        long start = System.currentTimeMillis();
        logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logError(@Nullable String tag, @NonNull String message) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long methodTime = System.currentTimeMillis() - start;
            if (methodTime > 1710472573337L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.e(buildTag(tag), message);
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorSimple(@NonNull String message) {
        long start = System.currentTimeMillis();
        logError(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorThrowable(@Nullable String tag, @NonNull Throwable thr) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long methodTime = System.currentTimeMillis() - start;
            if (methodTime > 1710472573337L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A throwable with a null or empty message prints its stack trace to standard error
        // instead, without the tag; otherwise only the message is logged, not the trace.
        if (TextUtils.isEmpty(thr.getMessage())) {
            thr.printStackTrace();
        } else {
            Log.e(buildTag(tag), thr.getMessage());
        }
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowable(@NonNull Throwable thr) {
        long start = System.currentTimeMillis();
        // Forwards with the fixed tag, so the enabled check and the choice between message and
        // trace in logErrorThrowable still apply.
        logErrorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), thr);
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the first stack frame after the frames of this logger, i.e. the logging call site.
    @Nullable
    private static StackTraceElement findCaller() {
        long start = System.currentTimeMillis();
        // The array starts at the top of the stack, with the frames of getStackTrace itself,
        // followed by this class's frames.
        StackTraceElement[] callStackSteArray = Thread.currentThread().getStackTrace();
        boolean checkLogger = false;
        String loggerName = Logger4.class.getName();

        // For Foo.bar calling logDebugMessage, the frames run getStackTrace, findCaller, buildTag,
        // logDebug, logDebugMessage, Foo.bar; Foo.bar is the first non-logger frame after a logger
        // frame, so it is returned.
        for (StackTraceElement callStackSte : callStackSteArray) {
            if (!callStackSte.getClassName().equals(loggerName)) {
                if (checkLogger) {
                    StackTraceElement stackTraceElement = callStackSte;
                    long methodTime = System.currentTimeMillis() - start;
                    if (methodTime > 1710472573337L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return stackTraceElement;
                }
                checkLogger = false;
            } else {
                checkLogger = true;
            }
        }
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when no non-logger frame follows a logger frame, and buildTag then leaves
        // the tag without file and line.
        return null;
    }

    @NonNull
    private static String buildTag(@Nullable String tag) {
        long start = System.currentTimeMillis();
        // A null or empty tag becomes the fixed default; a non-empty tag without the fixed prefix
        // gets the prefix and a separator added in front, so a tag is never prefixed twice.
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(tag);
        }
        // The caller's location goes last, so the tag ends with the file name and line number
        // between fixed delimiters.
        StackTraceElement callerSte = findCaller();
        if (callerSte != null) {
            String fileName = callerSte.getFileName();
            int lineNumber = callerSte.getLineNumber();
            tag = tag
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(fileName)
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(lineNumber))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void logErrorWithDump(@NonNull String message) {
        long start = System.currentTimeMillis();
        // The toast appears only when enabled, and logError then checks the flag again itself.
        if (enabled) {
            ToastUtil2.showToast(AppConfig.getContext(), message);
        }
        logError(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorDump(@Nullable String tag, @NonNull String message) {
        long start = System.currentTimeMillis();
        if (enabled) {
            ToastUtil2.showToast(AppConfig.getContext(), message);
        }
        // Unlike logErrorWithDump, the caller's tag is kept and passed to logError unchanged.
        logError(tag, message);
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportThrowable(@NonNull Throwable thr) {
        long start = System.currentTimeMillis();
        // Delegates to reportThrowableTagged, which only times itself, so the throwable is not
        // logged.
        reportThrowableTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), thr);
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportThrowableTagged(@Nullable String tag, @NonNull Throwable thr) {
        long start = System.currentTimeMillis();
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1710472573337L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
