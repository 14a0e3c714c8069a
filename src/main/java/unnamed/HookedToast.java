/*
 * Swaps the Handler inside a Toast for a DelegatingHandler2 that wraps it. The static block finds
 * a declared Toast field by reflection, then a field of that field's type. hookHandler follows
 * both fields on the given toast to read the Handler and store the wrapper in its place.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HookedToast extends Toast {
    private static Field tnField;
    private static Field handlerField;

    static {
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public HookedToast(Context context) {
        super(context);
    }

    public static void hookHandler(Toast toast) {
        long l = System.currentTimeMillis();
        try {
            // If the static lookup failed, the fields are null and this throws; the catch below
            // only prints the exception and leaves the toast unchanged.
            Object tn = tnField.get(toast);
            Handler handler = (Handler) handlerField.get(tn);//取handler出来
            handlerField.set(tn, new DelegatingHandler2(handler));//设置handler回去
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1710472568493L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
