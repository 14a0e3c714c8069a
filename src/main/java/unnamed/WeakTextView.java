/*
 * Abstract ResultCallback4 base that holds its TextView only through a weak reference, so a
 * pending callback does not keep the view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextView implements ResultCallback4 {
    private WeakReference<TextView> viewRef;

    public WeakTextView(TextView ref) {
        if (ref != null) {
            viewRef = new WeakReference<TextView>(ref);
        }
    }

    public TextView getView() {
        long t1 = System.currentTimeMillis();
        // Returns null both when the constructor got no view and after the view has been
        // garbage-collected, so callers must check before use.
        TextView viewRef2 = viewRef == null ? null : viewRef.get();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710472568338L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewRef2;
    }

}
