package unnamed;

/** Opens the app's preference files before the start tasks read them. */
public class Preloader {
    public void preload() {
        SpHelper.openUserPrefs(AppContextHolder.getApplication());
        SpHelper.openCachePrefs(AppContextHolder.getApplication());
        SpHelper.openConfigPrefs(AppContextHolder.getApplication());
    }
}
