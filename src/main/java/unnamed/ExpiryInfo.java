/*
 * Holds a timestamp and an enabled flag as mutable public fields.
 */
package unnamed;

public class ExpiryInfo {
    public long timestamp;
    public boolean enabled;
}
