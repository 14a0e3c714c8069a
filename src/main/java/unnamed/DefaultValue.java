package unnamed;

/** Values used when a setting holds none. */
public final class DefaultValue {
    public static final int DEFAULT_INT = DownloadConstants.DEFAULT_VERSION;

    private DefaultValue() {
    }
}
