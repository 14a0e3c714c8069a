/*
 * Holds a static volatile switch read through isEnabled; it starts true, and this class has no
 * setter.
 */
package unnamed;

public class RuntimeConfig {
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
