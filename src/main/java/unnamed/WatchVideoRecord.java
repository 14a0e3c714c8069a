package unnamed;

/** How many reward videos the user has watched in this run of the app. */
public class WatchVideoRecord {
    private static int watchVideoCount;

    public static int getWatchVideoCount() {
        return watchVideoCount;
    }
}
