package unnamed;

/** Settings of the file downloader. */
public class Config {
    private static final Config INSTANCE = new Config();

    /** Download in this process instead of through the download service. */
    public boolean useBaseDownloader = false;
    /** How long progress is held in memory before it is written to the database. */
    public long delayMillis = 2000L;

    public static Config getInstance() {
        return INSTANCE;
    }
}
