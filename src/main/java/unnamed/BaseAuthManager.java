/*
 * An abstract base for auth managers that adds nothing to BaseApplicationProvider. Subclasses
 * supply all the behaviour.
 */
package unnamed;

public abstract class BaseAuthManager extends BaseApplicationProvider {
}
