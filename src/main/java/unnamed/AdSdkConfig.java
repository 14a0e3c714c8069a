package unnamed;

/** The ad SDK's module settings: which server the strategy requests go to. */
public interface AdSdkConfig extends ApplicationHolder {
    int getServerType();
}
