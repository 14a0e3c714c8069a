/*
 * A single shared instance exposing a boolean flag that starts as false.
 */
package unnamed;

public class LoginStatus {
    private static final LoginStatus INSTANCE = new LoginStatus();
    private boolean enabled;

    public static LoginStatus getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
