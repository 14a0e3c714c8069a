package unnamed;

/**
 * The backend host: a setting that points at this machine; the user prefs ("host") win over {@link #DEFAULT}.
 */
public final class HostSettings {
    private static final HostSettings INSTANCE = new HostSettings();
    private static final String KEY = "host";
    /** The host when the prefs hold none: the system property {@code app.host}, else this machine. */
    public static final String DEFAULT = System.getProperty("app.host", "http://127.0.0.1:8080");

    public static HostSettings getInstance() {
        return INSTANCE;
    }

    public String getHost() {
        String host = DEFAULT;
        try {
            host = SpHelper.openUserPrefs(AppContextHolder.getApplication()).getString(KEY, host);
        } catch (RuntimeException ignored) {
            // no application yet: the property stands
        }
        return host;
    }
}
