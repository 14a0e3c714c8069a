/*
 * Reports whether an optional platform feature is available by loading a class reflectively,
 * getting its singleton through a static no-argument method, and calling a boolean method on that
 * singleton. Any missing class or method, null singleton, non-Boolean result or thrown error
 * yields false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class DeviceCapability {

    /**
     * 通过反射获取单例并调用其布尔方法，任何失败都返回false
     */
    public static boolean isSupported() {
        try {
            // Below Lollipop (API 21) it returns false without attempting reflection.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }

            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (instanceMethod == null) {
                return false;
            }
            // A null receiver only works for a static method; otherwise invoke throws and the
            // catch returns false.
            Object instance = instanceMethod.invoke(null);
            if (instance == null) {
                return false;
            }
            Method checkMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (checkMethod == null) {
                return false;
            }
            Object result = checkMethod.invoke(instance);
            // A null or non-Boolean result falls through to the final false.
            if (result instanceof Boolean) {
                return (boolean) result;
            }
        } catch (Throwable e) {
            // Stack traces are printed only when FeatureFlags2.getSound() is true; the failure is
            // otherwise silent.
            if (FeatureFlags2.getSound()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
