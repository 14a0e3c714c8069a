/*
 * Holds one boolean flag, marked volatile so that writes are visible across threads.
 */
package unnamed;

public class VolatileFlagHolder {
    public volatile boolean flag = false;
}
