/*
 * Callback receiving an event name, its view, an index and a state.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {
    void onViewAction(String event, View view, int index, int state);
}
