package unnamed;

public class ServerEnv {
    /** The flag the app's other requests give DeviceInfoHelper (host and payload): FeatureFlags2.getSound(). */
    public static boolean isTestServer() {
        return FeatureFlags2.getSound();
    }
}
