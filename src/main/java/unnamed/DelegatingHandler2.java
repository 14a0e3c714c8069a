/*
 * Wraps another Handler and forwards each message to its handleMessage, so a failure inside the
 * wrapped handler is printed here instead of escaping this handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class DelegatingHandler2 extends Handler {

    private Handler target;

    public DelegatingHandler2(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        // Only Exception is caught; an Error thrown by the target still propagates.
        try {
            this.target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568494L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
