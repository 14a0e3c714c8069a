/*
 * Connects a generic one-argument Invokable to MainActivity. invoke casts its argument to String,
 * hands it to onValueReceived, and always returns null.
 */
package unnamed;

import com.syvetor.main.MainActivity;

public final class MainActivityCallback implements Invokable {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        activity.onValueReceived((String) p0);
        return null;
    }
}
