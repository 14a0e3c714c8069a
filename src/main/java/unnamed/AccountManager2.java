/*
 * Process-wide singleton holding account flags in memory. Login starts allowed and activation
 * starts off until updateState sets both together. This class has no setter for bidding or the
 * eCPM offset, so they stay false and 0 here.
 */
package unnamed;

public class AccountManager2 {
    private static final AccountManager2 INSTANCE = new AccountManager2();
    private boolean loginAllowed = true;
    private boolean activated;
    private boolean biddingEnabled;
    private Double ecpmOffset = 0d;

    public static AccountManager2 getInstance() {
        return INSTANCE;
    }

    public boolean isLoginAllowed() {
        return loginAllowed;
    }

    public boolean isActivated() {
        return activated;
    }

    public void updateState(boolean activated, boolean loginAllowed) {
        this.activated = activated;
        this.loginAllowed = loginAllowed;
    }

    public boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    /** What is added to each recorded bid's eCPM. */
    public Double getEcpmOffset() {
        return ecpmOffset;
    }
}
