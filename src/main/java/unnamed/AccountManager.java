package unnamed;

public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** The user's stored name, or null: kept in the app settings. */
    public String getNullableString() {
        return AppSettings.getInstance().getNullableString();
    }

    /** Whether the app's content may be shown: the app settings decide. */
    public boolean isReadyToShow() {
        return AppSettings.getInstance().isReadyToShow();
    }
}
