package unnamed;

/** Gives the default log format of {@link DefaultLogPrinter}. */
public final class LoggerFactory {
    private static final LoggerFactory INSTANCE = new LoggerFactory();

    public static LoggerFactory getInstance() {
        return INSTANCE;
    }

    public ErrorCallback getErrorCallback() {
        return ConfigBuilder.getInstance();
    }
}
