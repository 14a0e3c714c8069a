/*
 * Dialog that holds one Listener2, replaced on each setListener call, through which a string
 * result type can be passed back to its owner.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * <pre>
 *     desc   : 支持 listener 回调监听的 dialog
 * </pre>
 */
public class ListenerDialog extends Dialog {

    private Listener2 listener;

    public ListenerDialog(Context context, String type) {
        super(context);
    }

    public void setListener(Listener2 listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback that receives the result type as a string.
     */
    public interface Listener2 {
        void onResult(String type);
    }
}
