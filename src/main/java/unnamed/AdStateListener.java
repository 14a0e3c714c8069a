/*
 * Reports an ad's move between idle, loading and ready states.
 */
package unnamed;

public interface AdStateListener {

    int STATE_IDLE = 1;

    int STATE_LOADING = 2;

    int STATE_READY = 3;

    void onStateChanged(int state);
}
