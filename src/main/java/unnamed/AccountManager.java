package unnamed;

public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private String accountName;
    private boolean readyToShow;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public String getNullableString() {
        return accountName;
    }

    public boolean isReadyToShow() {
        return readyToShow;
    }
}
