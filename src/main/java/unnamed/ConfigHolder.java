/*
 * Holder that cannot be instantiated because of its private constructor, and it declares no
 * members.
 */
package unnamed;

public final class ConfigHolder {

    private ConfigHolder() {
    }
}
