package unnamed;

/** Sets the ad sources up again after the remote config changed. */
public final class AdSdkLoader {
    private static final AdSdkLoader INSTANCE = new AdSdkLoader();

    public static AdSdkLoader getInstance() {
        return INSTANCE;
    }

    public void reload() {
        AdSourceManager.getInstance(AppContext.getAdManager()).initializeAll();
    }
}
