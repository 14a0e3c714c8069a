/*
 * Static logging facade: most calls forward to one replaceable Logger2 instance, starting as a
 * LoggerPrinter, while getLoggable and the chunked and throwable helpers go straight to LogUtil.
 * setLogger swaps the target for every later call in the process. addLogAdapter registers adapters
 * on whichever instance is current at that moment, not on one set later.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Logger {
    // Log priority levels, matching android.util.Log
    public static final int LEVEL_ASSERT = 7;

    public static final int LEVEL_VERBOSE = 2;

    public static final int LEVEL_DEBUG = 3;

    public static final int LEVEL_INFO = 4;

    public static final int LEVEL_WARN = 5;

    public static final int LEVEL_ERROR = 6;

    @NonNull
    private static Logger2 logImpl = new LoggerPrinter();

    /**
     * Private so the class is used only through its static methods.
     */
    private Logger() {
        // Empty constructor
    }

    /**
     * Forwards to the implementation's debug method together with the format arguments.
     */
    public static void logInfo(@NonNull String message, @Nullable Object... args) {
        logImpl.debug(message, args);
    }

    /**
     * The argument passes through LogFileWriter.checkNotNull before it replaces logImpl for all
     * later calls.
     */
    public static void setLogger(@NonNull Logger2 Logger) {
        logImpl = LogFileWriter.checkNotNull(Logger);
    }

    public static Logger2 tag(@Nullable String tag) {
        return logImpl.tag(tag);
    }

    public static void logError(@NonNull String message, @Nullable Object... args) {
        // Same path as logException, with no throwable attached.
        logImpl.errorWithThrowable(null, message, args);
    }

    public static void flushLogs() {
        // Delegates to the implementation's clear method.
        logImpl.clear();
    }

    public static void logException(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        logImpl.errorWithThrowable(throwable, message, args);
    }

    /**
     * Forwards to the implementation's warn method.
     */
    public static void logAssert(@NonNull String message, @Nullable Object... args) {
        logImpl.warn(message, args);
    }

    public static void logWarn(@NonNull String message, @Nullable Object... args) {
        logImpl.verbose(message, args);
    }

    public static void logVerbose(@NonNull String message, @Nullable Object... args) {
        logImpl.wtf(message, args);
    }

    /**
     * priority takes the LEVEL_* values above; tag, message and throwable are passed through
     * unchanged.
     */
    public static void logWithLevel(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        logImpl.log(priority, tag, message, throwable);
    }

    public static void logObject(@Nullable Object object) {
        logImpl.d(object);
    }

    public static void logJson(@Nullable String json) {
        logImpl.error(json);
    }

    public static void logWarning(@Nullable String xml) {
        logImpl.logWarning(xml);
    }



    public static boolean getLoggable() {
        return LogUtil.getLoggable();
    }

    /**
     * Goes to LogUtil directly, bypassing logImpl, so a logger installed with setLogger does not
     * receive it.
     */
    public static void logDebugChunked(String tag, String log) {
        LogUtil.logDebugChunked(tag, log);
    }

    public static void logVerboseChunked(String tag, String log) {
        LogUtil.logVerboseChunked(tag, log);
    }

    public static void error(String tag, Throwable throwable) {
        LogUtil.logThrowable(tag, throwable);
    }

    public static void addLogAdapter(@NonNull StatusListener adapter) {
        logImpl.addAdapter(LogFileWriter.checkNotNull(adapter));
    }

    public static void logDebug(@NonNull String message, @Nullable Object... args) {
        logImpl.info(message, args);
    }
}
