package unnamed;

/** Decides whether an update may be checked and offered. */
public abstract class UpdateDriver {
    public abstract boolean isReady();

    public abstract boolean isEnabled();

    public abstract boolean checkAvailable(UpdateInfo info);
}
