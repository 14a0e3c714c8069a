package unnamed;

/** Which backend the ad requests use (0: the default one). */
public interface HostConfigService extends ApplicationHolder {
    int getNetMode();
}
