/*
 * Passes each message this handler receives to the wrapped target handler, printing and swallowing
 * any Exception the target throws.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 将消息转交给目标Handler处理，并捕获处理时的异常
 */
public class DelegatingHandler extends Handler {
    private Handler target;

    public DelegatingHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
