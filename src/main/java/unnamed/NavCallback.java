/*
 * Callback interface with a single no-argument method, onArrival.
 */
package unnamed;

public interface NavCallback {
    void onArrival();
}
