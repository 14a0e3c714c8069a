package unnamed;

import android.util.Log;

/**
 * 自定义 Log 记录器
 */
public final class AppLog {
    /**
     * 日志输出时的TAG
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 日志层级配置
     */
    private static QualityLevelConfig config = new QualityLevelConfig();

    /**
     * 是否输出日志
     */
    public static final boolean isEnabled() {
        return config.isEnabled();
    }

    public static final boolean isActive() {
        return config.isEnabled();
    }

    /**
     * Send a {@link #LEVEL_VERBOSE} log message.
     */
    public static final void logVerbose(String className, String msg) {
        if (config.meetsLevel(LEVEL_VERBOSE)) {
            Log.v(buildTag(className, null), msg);
        }
    }

    /**
     * Send a {@link #LEVEL_VERBOSE} log message.
     */
    public static final void logVerboseThrowable(String className, String msg, Throwable tr) {
        if (config.meetsLevel(LEVEL_VERBOSE)) {
            Log.v(buildTag(className, null), msg, tr);
        }
    }

    /**
     * Send a {@link #LEVEL_VERBOSE} log message.
     */
    public static final void logVerboseWithObject(String className, String msg, Object traceObject) {
        if (config.meetsLevel(LEVEL_VERBOSE)) {
            Log.v(buildTag(className, traceObject), msg);
        }
    }

    /**
     * Send a {@link #LEVEL_DEBUG} log message.
     */
    public static final void logDebug(String className, String msg) {
        if (config.meetsLevel(LEVEL_DEBUG)) {
            Log.d(buildTag(className, null), msg);
        }
    }

    /**
     * Send a {@link #LEVEL_DEBUG} log message.
     */
    public static final void logDebugThrowable(String className, String msg, Throwable tr) {
        if (config.meetsLevel(LEVEL_DEBUG)) {
            Log.d(buildTag(className, null), msg, tr);
        }
    }

    /**
     * Send a {@link #LEVEL_DEBUG} log message.
     */
    public static final void logDebugWithObject(String className, String msg, Object traceObject) {
        if (config.meetsLevel(LEVEL_DEBUG)) {
            Log.d(buildTag(className, traceObject), msg);
        }
    }

    /**
     * Send an {@link #LEVEL_INFO} log message.
     */
    public static final void logInfo(String className, String msg) {
        if (config.meetsLevel(LEVEL_INFO)) {
            Log.i(buildTag(className, null), msg);
        }
    }

    /**
     * Send a {@link #LEVEL_INFO} log message.
     */
    public static final void logInfoThrowable(String className, String msg, Throwable tr) {
        if (config.meetsLevel(LEVEL_INFO)) {
            Log.i(buildTag(className, null), msg, tr);
        }
    }

    /**
     * Send a {@link #LEVEL_INFO} log message.
     */
    public static final void logInfoWithObject(String className, String msg, Object traceObject) {
        if (config.meetsLevel(LEVEL_INFO)) {
            Log.i(buildTag(className, traceObject), msg);
        }
    }

    /**
     * Send a {@link #LEVEL_WARN} log message.
     */
    public static final void logWarn(String className, String msg) {
        if (config.meetsLevel(LEVEL_WARN)) {
            Log.w(buildTag(className, null), msg);
        }
    }

    /**
     * Send a {@link #LEVEL_WARN} log message.
     */
    public static final void logWarnThrowable(String className, String msg, Throwable tr) {
        if (config.meetsLevel(LEVEL_WARN)) {
            Log.w(buildTag(className, null), msg, tr);
        }
    }

    /**
     * Send a {@link #LEVEL_WARN} log message.
     */
    public static final void logWarnWithObject(String className, String msg, Object traceObject) {
        if (config.meetsLevel(LEVEL_WARN)) {
            Log.w(buildTag(className, traceObject), msg);
        }
    }

    /**
     * Send a {@link #LEVEL_ERROR} log message.
     */
    public static final void logError(String className, String msg) {
        if (config.meetsLevel(LEVEL_ERROR)) {
            Log.e(buildTag(className, null), msg);
        }
    }

    /**
     * Send a {@link #LEVEL_ERROR} log message.
     */
    public static final void logErrorThrowable(String className, String msg, Throwable tr) {
        if (config.meetsLevel(LEVEL_ERROR)) {
            Log.e(buildTag(className, null), msg, tr);
        }
    }

    /**
     * Send a {@link #LEVEL_ERROR} log message.
     */
    public static final void logErrorWithObject(String className, String msg, Object traceObject) {
        if (config.meetsLevel(LEVEL_ERROR)) {
            Log.e(buildTag(className, traceObject), msg);
        }
    }

    /**
     * Checks whether a log for the specified tag is loggable at the specified level.
     */
    public static final boolean isLoggable(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    /**
     * Send a log message at a custom log level; returns -1 when the level is filtered out.
     */
    public static final int logAtLevel(int priority, String className, String msg) {
        if (config.meetsLevel(priority)) {
            return Log.println(priority, buildTag(className, null), msg);
        }
        else {
            return -1;
        }
    }

    /**
     * Utility method to display an exception trace as a string.
     */
    public static final String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * Generate an appropriate tag value.
     */
    private static final String buildTag(String className, Object trace) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (trace != null) {
                tag += trace.getClass().getName();
                tag += StringDecoder.decode(new byte[]{}, new byte[]{});
                tag += new Exception().getStackTrace()[2].getMethodName();
                tag += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            tag += className;
        }
        catch (Exception e) {
        }

        return tag;
    }

    /** Priority constant for the println method; use Log.d. */
    public static final int LEVEL_DEBUG = 3;

    /** Priority constant for the println method; use Log.v. */
    public static final int LEVEL_VERBOSE = 2;

    /**
     * Priority constant for the println method; use Log.i.
     */
    public static final int LEVEL_INFO = 4;

    /** Priority constant for the println method; use Log.w. */
    public static final int LEVEL_WARN = 5;

    /** Priority constant for the println method; use Log.e. */
    public static final int LEVEL_ERROR = 6;

    /**
     * Priority constant for the println method.
     */
    public static final int LEVEL_ASSERT = 7;

}
