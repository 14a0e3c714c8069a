/*
 * Subclasses decide readiness, enablement and whether given update content can be shown.
 */
package unnamed;

public abstract class AdDisplayChecker {

    public abstract boolean isReady();

    public abstract boolean isEnabled();

    public abstract boolean checkAvailable(UpdateInfo content);
}
