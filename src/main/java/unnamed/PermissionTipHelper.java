/*
 * Schedules and cancels a permission tip screen. showTip first cancels any pending or open tip,
 * stores the text, then posts a message that fires 500 ms later on a handler bound to the main
 * looper. When that message is handled, PermissionTipActivity starts in a new task with the stored
 * text as an extra. cancelTip removes the pending message and posts a sticky EventBus close event
 * so an open tip screen can close itself. The text is read when the message is handled, not when
 * it is scheduled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipHelper {


    /**
     * The handler is bound to the main looper, so the delayed message is always handled on the
     * main thread whichever thread calls showTip.
     */
    public PermissionTipHelper() {
        handler = new TipHandler(Looper.getMainLooper());
    }

    /**
     * Handles only MSG_SHOW_TIP and ignores any other message code.
     */
    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            final long startMillis = System.currentTimeMillis();
            if (msg.what == MSG_SHOW_TIP) {

                Context context = AppContext.getContext();
                Intent intent = new Intent();
                // Android requires this flag when an activity is started from a context that is
                // not an Activity, which the application-wide context may be.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                // The tip text is read from the outer instance at delivery time through the static
                // accessor.
                intent.putExtra(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), getTipText(PermissionTipHelper.this));
                context.startActivity(intent);
            }
            final long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1710472568368L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * The same code is used to post the message in showTip and to remove it in cancelTip, so the
     * two must stay equal.
     */
    private final int MSG_SHOW_TIP = 1;
    private Handler handler;

    private String tipText;

    /**
     * Static accessor that takes the instance explicitly and returns its tipText unchanged, which
     * may be null if showTip was never called.
     */
    public static String getTipText(PermissionTipHelper thiz) {
        final long startMillis = System.currentTimeMillis();
        final String result = thiz.tipText;
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1710472568369L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    public void cancelTip() {
        final long startMillis = System.currentTimeMillis();
        // Drops a tip that is still waiting in the queue, so it never appears.
        handler.removeMessages(MSG_SHOW_TIP);

        // A sticky event is kept by EventBus and also delivered to subscribers that register after
        // it was posted.
        EventBus.getDefault().postSticky(new PermissionTipActivity.CloseTipEvent());
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1710472568369L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void showTip(String text) {
        final long startMillis = System.currentTimeMillis();

        // Cancelling first leaves at most one tip pending. For example, calls at 0 ms and 300 ms
        // show a single tip at 800 ms with the second text.
        cancelTip();
        tipText = text;

        Message message = handler.obtainMessage(MSG_SHOW_TIP);
        // The tip appears only after a 500 ms delay, and a cancelTip call before then stops it.
        handler.sendMessageDelayed(message, 500);
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1710472568369L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
