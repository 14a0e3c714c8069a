/*
 * Swaps the Handler inside a Toast's inner object for a DelegatingHandler that wraps the original
 * one. The static block runs once per class load: it looks up a Toast field, then a handler field
 * on that field's type, and makes both accessible. hook then reads and writes through these fields
 * for each toast passed in.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * {@link ToastHandlerHook} 通过反射将Toast内部的Handler替换为代理Handler
 */
public class ToastHandlerHook extends Toast {

    private static Field toastTnField;
    private static Field handlerField;

    static {
        try {
            toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastTnField.setAccessible(true);
            handlerField = toastTnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
            //ignore
        }
    }

    public ToastHandlerHook(Context context) {
        super(context);
    }

    /**
     * If the static lookup failed, the fields are null and the get call throws. The exception is
     * caught and printed, and the toast is left unchanged.
     */
    public static void hook(Toast toast) {
        try {
            Object tn = toastTnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new DelegatingHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
