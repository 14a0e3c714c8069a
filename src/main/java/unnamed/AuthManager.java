/*
 * A marker interface: an auth manager declares nothing beyond ApplicationHolder.
 */
package unnamed;

public interface AuthManager extends ApplicationHolder {
}
