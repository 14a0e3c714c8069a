/*
 * Callback reporting a boolean outcome together with a result type string.
 */
package unnamed;

public interface ResultCallback11 {

    void onResult(boolean result, String type);
}
