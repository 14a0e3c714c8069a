/*
 * Contract for objects that follow resume and pause and report readiness.
 */
package unnamed;

public interface AdLifecycle {
    void onResume();
    void onPause();
    boolean isReady();
}
