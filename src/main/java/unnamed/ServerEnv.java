package unnamed;

public class ServerEnv {
    /** The app talks to the production server. */
    public static boolean isTestServer() {
        return false;
    }
}
