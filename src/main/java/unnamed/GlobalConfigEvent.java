package unnamed;

/** Posted when a new global ad config arrives. */
public class GlobalConfigEvent {
    private final AdConfig3 config;

    public GlobalConfigEvent(AdConfig3 config) {
        this.config = config;
    }

    public AdConfig3 getConfig() {
        return config;
    }
}
