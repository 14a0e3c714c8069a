package unnamed;

/**
 * Update driver that forwards its checks to another driver but is never ready itself.
 */
public class DelegatingUpdateDriver extends UpdateDriver {
    /**
     * Driver the checks are forwarded to.
     */
    private UpdateDriver delegate;

    /**
     * Construct a delegating update driver.
     *
     * @param delegate driver the checks are forwarded to
     */
    public DelegatingUpdateDriver(UpdateDriver delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public boolean checkAvailable(UpdateInfo info) {
        return delegate.checkAvailable(info);
    }
}
