package unnamed;

public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private String accountName;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public String getNullableString() {
        return accountName;
    }

    /** Whether the app's content may be shown: the app settings decide. */
    public boolean isReadyToShow() {
        return AppSettings.getInstance().isReadyToShow();
    }
}
