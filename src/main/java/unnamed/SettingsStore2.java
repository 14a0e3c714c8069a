/*
 * Key-value settings contract extending ValueSupplier, with an enabled flag and two writers taking
 * any object.
 */
package unnamed;

public interface SettingsStore2 extends ValueSupplier {
    boolean isEnabled();

    void set(String key, Object value);

    void put(String key, Object value);
}
