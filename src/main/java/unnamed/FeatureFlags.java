/*
 * Holds integer mode constants in a nested interface and a constant-true flag, and getSound
 * forwards directly to FeatureFlags2.getSound().
 */
package unnamed;

public class FeatureFlags {

    public interface Mode {
        int NONE = 0;
        int ALPHA = 5;
        int BETA = 6;
        int GAMMA = 7;
    }

    public static final boolean enabled = true;

    /** The app's debug switch. */
    public static boolean getSound() {
        return FeatureFlags2.getSound();
    }
}
