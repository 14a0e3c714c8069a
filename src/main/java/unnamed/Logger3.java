/*
 * Static logging facade that forwards each call to a single replaceable LogPrinter. Until
 * setPrinter supplies a printer, or after it is set to null, every log call is silently dropped.
 */
package unnamed;

public class Logger3 {
    /**
     * Shared by all callers. Each logging method copies it into a local first, so a concurrent
     * setPrinter(null) cannot cause a null dereference between the check and the call.
     */
    private static LogPrinter printer;

    public static void setPrinter(LogPrinter newPrinter) {
        printer = newPrinter;
    }

    public static void debug(String tag, String format, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.debug(tag, format, args);
        }
    }

    public static void verbose(String tag, String format, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.verbose(tag, format, args);
        }
    }

    public static void info(String tag, String format, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.info(tag, format, args);
        }
    }

    public static void warn(String tag, String format, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.warn(tag, format, args);
        }
    }

    public static void error(String tag, Throwable t, String format, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.error(tag, t, format, args);
        }
    }

    /**
     * Implementations receive the unformatted format string and argument array, so any formatting
     * is up to the printer.
     */
    public interface LogPrinter {
        void verbose(String tag, String format, Object... args);

        void debug(String tag, String format, Object... args);

        void info(String tag, String format, Object... args);

        void warn(String tag, String format, Object... args);

        void error(String tag, Throwable t, String format, Object... args);
    }
}
