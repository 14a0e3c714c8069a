/*
 * Routes tagged messages to Android logcat at debug, verbose, info, warn and error level, and can
 * also append info and error lines to a log file through FileAppender. Each core method first
 * calls isTagEnabled, which needs the static loggable switch turned on with setLoggable(true) and
 * the tag not rejected by LogFilter. Only then is the tag passed through addTagPrefix and the
 * message written. Messages longer than CHUNK_SIZE characters are split into a capped number of
 * pieces, and a null message is dropped without output. The short wrappers and block helpers all
 * delegate to these core methods, and the only mutable shared state is the loggable flag.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/*
 * Tagged logging helpers. Each method measures its own run time and prints it
 * when it exceeds the threshold.
 */
public class LogUtil {
    /**
     * Length of one logcat piece; a message is split only when it is strictly longer than this, so
     * a 4000-character message is written in a single call.
     */
    public static final int CHUNK_SIZE = 4000;
    /**
     * Bounds the chunk loops through the condition i <= MAX_CHUNK_COUNT, which permits indices 0
     * through 4 and so at most five full pieces before the remainder is written.
     */
    public static final int MAX_CHUNK_COUNT = 4;
    /**
     * Prefix compared by addTagPrefix to decide whether a tag already carries it; it is decoded
     * once, when the class initializes.
     */
    private static final String tagPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Global switch read by isTagEnabled; it starts false, so every method writes nothing until
     * setLoggable(true) is called.
     */
    private static boolean loggable = false;

    /**
     * Returns the current global switch; the value is read into a local first so the timing check
     * can run before it is returned.
     */
    public static boolean getLoggable() {
        long beginTime = System.currentTimeMillis();
        boolean loggableValue = loggable;
        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggableValue;
    }

    /**
     * Replaces the global switch that every later logging call checks through isTagEnabled.
     */
    public static void setLoggable(boolean loggable2) {
        long beginTime = System.currentTimeMillis();
        loggable = loggable2;
        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logDebugChunked(String tag, String log) {
        long beginTime = System.currentTimeMillis();
        // The filter check uses the caller's tag as given, before any prefix is added.
        boolean loggable = isTagEnabled(tag);
        if (loggable) {
            // The tag is rewritten only after the enabled check, so the prefixed form is used
            // solely for output.
            tag = addTagPrefix(tag);
            // A null message ends the call without writing anything, but it still runs the timing
            // check first.
            if (log == null) {
                long programRunTime = System.currentTimeMillis() - beginTime;
                if (programRunTime > 1710472568490L) {
                    System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // Long messages are logged in chunks; whatever is left is logged last
                if (log.length() > CHUNK_SIZE) {
                    // The counter caps the number of full pieces. For a 25000-character message,
                    // pieces 0 to 4 write 20000 characters, the loop stops at i = 5, and the 5000
                    // characters left are written whole by the final call.
                    int i = 0;

                    // Each pass writes the first CHUNK_SIZE characters and then keeps only the
                    // rest, so the loop ends when the rest fits in one piece or the cap is
                    // reached.
                    for(; log.length() > CHUNK_SIZE && i <= MAX_CHUNK_COUNT; ++i) {
                        Log.d(tag, log.substring(0, CHUNK_SIZE));
                        log = log.substring(CHUNK_SIZE);
                    }
                }

                // Writes whatever is left, which is also the whole message when it never exceeded
                // CHUNK_SIZE.
                Log.d(tag, log);
            }
        }

        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same enable, prefix, null and chunking steps as logDebugChunked, but every piece goes to
     * verbose level.
     */
    public static void logVerboseChunked(String tag, String log) {
        long beginTime = System.currentTimeMillis();
        boolean loggable = isTagEnabled(tag);
        if (loggable) {
            tag = addTagPrefix(tag);
            if (log == null) {
                long programRunTime = System.currentTimeMillis() - beginTime;
                if (programRunTime > 1710472568490L) {
                    System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                if (log.length() > CHUNK_SIZE) {
                    int i = 0;

                    // Same cap as the debug loop: at most five full pieces, with any longer
                    // remainder written in one call.
                    for(; log.length() > CHUNK_SIZE && i <= MAX_CHUNK_COUNT; ++i) {
                        Log.v(tag, log.substring(0, CHUNK_SIZE));
                        log = log.substring(CHUNK_SIZE);
                    }
                }

                Log.v(tag, log);
            }
        }

        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug output that carries a throwable; the message is not chunked, and a null message skips
     * the throwable as well.
     */
    public static void logDebugWithThrowable(String tag, String log, Throwable tr) {
        long beginTime = System.currentTimeMillis();
        boolean loggable = isTagEnabled(tag);
        if (loggable) {
            tag = addTagPrefix(tag);
            if (log == null) {
                long programRunTime = System.currentTimeMillis() - beginTime;
                if (programRunTime > 1710472568490L) {
                    System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The throwable is handed to Log.d together with the message.
            Log.d(tag, log, tr);
        }

        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug output with a higher piece cap than logDebugChunked, for longer messages.
     */
    public static void logDebugLong(String tag, String log) {
        long beginTime = System.currentTimeMillis();
        boolean loggable = isTagEnabled(tag);
        if (loggable) {
            tag = addTagPrefix(tag);
            if (log == null) {
                long programRunTime = System.currentTimeMillis() - beginTime;
                if (programRunTime > 1710472568490L) {
                    System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                if (log.length() > CHUNK_SIZE) {
                    int i = 0;

                    // The literal bound 8 permits indices 0 through 8, so up to nine full pieces
                    // (36000 characters) are written before the remainder.
                    for(; log.length() > CHUNK_SIZE && i <= 8; ++i) {
                        Log.d(tag, log.substring(0, CHUNK_SIZE));
                        log = log.substring(CHUNK_SIZE);
                    }
                }

                Log.d(tag, log);
            }
        }

        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Warn-level output that is written in one call with no chunking.
     */
    public static void logWarn(String tag, String log) {
        long beginTime = System.currentTimeMillis();
        boolean loggable = isTagEnabled(tag);
        if (loggable) {
            tag = addTagPrefix(tag);
            if (log == null) {
                long programRunTime = System.currentTimeMillis() - beginTime;
                if (programRunTime > 1710472568490L) {
                    System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.w(tag, log);
        }

        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error output to logcat only, because it always passes false for saveToFile.
     */
    public static void e(String tag, String log) {
        long beginTime = System.currentTimeMillis();
        errorWriteToFile(tag, log, false);
        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Alias for e, with the same logcat-only behaviour.
     */
    public static void logError(String tag, String log) {
        e(tag, log);
    }

    /**
     * Delegates to logDebugChunked, so the five-piece cap applies.
     */
    public static void logDebug(String tag, String log) {
        logDebugChunked(tag, log);
    }

    /**
     * Delegates to logVerboseChunked.
     */
    public static void logVerbose(String tag, String log) {
        logVerboseChunked(tag, log);
    }

    /**
     * Info output that also appends to the log file, because it passes true for saveToFile.
     */
    public static void loadInfoFileLog(String tag, String log) {
        logInfoWithOptionalFile(tag, log, true);
    }

    /**
     * Error output; the message always goes to logcat in one call, and to the file as well when
     * saveToFile is true.
     */
    public static void errorWriteToFile(String tag, String log, boolean saveToFile) {
        long beginTime = System.currentTimeMillis();
        boolean loggable = isTagEnabled(tag);
        if (loggable) {
            tag = addTagPrefix(tag);
            if (log == null) {
                long programRunTime = System.currentTimeMillis() - beginTime;
                if (programRunTime > 1710472568490L) {
                    System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.e(tag, log);
            // The file line is built from decoded literals, the prefixed tag and the message, and
            // ends with CRLF.
            if (saveToFile) {
                FileAppender.append(((AppPaths.Dirs) null).logFile,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + log
                        + "\r\n");
            }
        }

        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

   public static void logInfo(String tag, String log) {
        long beginTime = System.currentTimeMillis();
        logInfoWithOptionalFile(tag, log, false);
        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Info output with the same chunking as logDebugChunked and an optional file append.
     */
    public static void logInfoWithOptionalFile(String tag, String log, boolean saveToFile) {
        long beginTime = System.currentTimeMillis();
        boolean loggable = isTagEnabled(tag);
        // Holds the prefixed tag so the logcat calls and the file line share the same value.
        String addString = null;
        if (loggable) {
            addString = addTagPrefix(tag);
            if (log == null) {
                long programRunTime = System.currentTimeMillis() - beginTime;
                if (programRunTime > 1710472568490L) {
                    System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            int chunkCount;

            // The loop below shortens log in place, so later steps see only the unwritten
            // remainder.
            if (log.length() > CHUNK_SIZE) {
                chunkCount = 0;
                for(; log.length() > CHUNK_SIZE && chunkCount <= MAX_CHUNK_COUNT; ++chunkCount) {
                    String shortStr = log.substring(0, CHUNK_SIZE);
                    Log.i(addString, shortStr);
                    log = log.substring(CHUNK_SIZE);
                }
            }

            // Writes the last piece, or the whole message when it needed no chunking.
            Log.i(addString, log);
            // The file line takes log after chunking, so for a long message it holds only the
            // final remainder and not the full text.
            if (saveToFile) {
                FileAppender.append(((AppPaths.Dirs) null).logFile,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + addString
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + log
                        + "\r\n");
            }
        }
        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes five info lines; only the middle one carries logs after a decoded literal. Each line
     * passes through logInfo and makes its own enabled check.
     */
    public static void logInfoBlock(String tag, String logs) {
        long beginTime = System.currentTimeMillis();
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Concatenation turns a null logs into text, so this line is still written and is not
        // dropped by the null check.
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logs);
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Warn-level version of logInfoBlock, with the same five lines, each written through logWarn.
     */
    public static void logWarnBlock(String tag, String logs) {
        long beginTime = System.currentTimeMillis();
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logs);
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A throwable with a message is written at error level through e, which makes a second enabled
     * check; one without a message prints its stack trace instead.
     */
    public static void logThrowable(String tag, Throwable throwable) {
        long beginTime = System.currentTimeMillis();
        if (isTagEnabled(tag)) {
            String addString = throwable.getMessage();

            // printStackTrace writes to standard error and not through logcat, so addTagPrefix is
            // never used on this path.
            if (addString == null) {
                throwable.printStackTrace();
            } else {
                LogUtil.e(tag, addString);
            }
        }

        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Gives every tag the prefix once, so tags that already carry it are not prefixed twice.
     */
    private static String addTagPrefix(String tag) {
        long beginTime = System.currentTimeMillis();
        String addString;
        // TextUtils.isEmpty is true for both null and "", and either case returns a decoded
        // constant in place of a tag.
        if (TextUtils.isEmpty(tag)) {
            addString = StringDecoder.decode(new byte[]{}, new byte[]{});
            long programRunTime = System.currentTimeMillis() - beginTime;
            if (programRunTime > 1710472568490L) {
                System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return addString;
        } else {
            // A tag that already starts with tagPrefix is returned unchanged.
            if (tag.startsWith(tagPrefix)) {
                long programRunTime = System.currentTimeMillis() - beginTime;
                if (programRunTime > 1710472568490L) {
                    System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return tag;
            } else {
                // Other tags get a decoded string placed in front of them.
                addString = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + tag;
                long programRunTime = System.currentTimeMillis() - beginTime;
                if (programRunTime > 1710472568490L) {
                    System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return addString;
            }
        }
    }

    /**
     * Decides whether any output happens for a tag. Both conditions must hold: the global switch
     * is on and the filter does not reject the tag.
     */
    private static boolean isTagEnabled(String tag) {
        long beginTime = System.currentTimeMillis();
        // When the switch is off, the method returns before the filter is consulted, so
        // LogFilter.getInstance() is not called.
        if (!loggable) {
            long programRunTime = System.currentTimeMillis() - beginTime;
            if (programRunTime > 1710472568490L) {
                System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The result is the inverse of isFiltered: a tag the filter reports as filtered is
            // disabled.
            boolean enabled = !LogFilter.getInstance().isFiltered(tag);
            long programRunTime = System.currentTimeMillis() - beginTime;
            if (programRunTime > 1710472568490L) {
                System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
    }

    /**
     * Builds a LogWriter2 for the given tag, which may be null; the tag is passed as given,
     * without going through addTagPrefix.
     */
    public static LogWriter2 createTagLogger(@Nullable String tag) {
        long beginTime = System.currentTimeMillis();
        LogWriter2 logger = new LogWriter2(tag);
        long programRunTime = System.currentTimeMillis() - beginTime;
        if (programRunTime > 1710472568490L) {
            System.out.println(programRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logger;
    }
}
