/*
 * A Dialog subclass that holds one ExpandListener, whose onExpand receives an ExpandItem.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandDialog extends Dialog {
    /**
     * Only one listener is held; each setExpandListener call replaces the previous one, and null
     * is accepted.
     */
    private ExpandListener listener;

    public void setExpandListener(ExpandListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568892L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public interface ExpandListener {
        void onExpand(ExpandItem item);
    }

    /**
     * Only the context is handed to the Dialog superclass constructor.
     */
    public ExpandDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }
}
