/*
 * ContentObserver that forwards content change notifications to a single replaceable Listener2. It
 * is built with a Handler, which the base class uses to deliver callbacks; once it is registered
 * with a ContentResolver and a listener is set, onChange passes each change that carries a URI on
 * to that listener.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class HandlerObserverRegistry extends ContentObserver {

    private Listener2 listener;

    public HandlerObserverRegistry(Handler handler) {
        super(handler);
    }

    public void setListener(Listener2 listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long start = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Read into a local once, so a setListener call running at the same moment cannot swap the
        // listener between the null check and the call.
        Listener2 current = this.listener;
        // Changes that arrive with no URI, or before any listener has been set, are dropped
        // without notice.
        if (current != null && uri != null) {
            current.onUriChange(selfChange, uri);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface Listener2 {
        void onUriChange(boolean selfChange, Uri uri);
    }
}
