/*
 * Callbacks for binding, start commands and destruction of an Android service; the start callback
 * returns nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;

public interface ServiceLifecycle {

    IBinder onBind(Intent intent);

    void onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();
}
