/*
 * Reports memory figures for the current process and holds a helper for hiding the soft keyboard.
 * The constructor resolves, by reflection, a method taking an int[] of process ids and stores it
 * with the service object and this process's pid. getMemoryInfo invokes that method, and
 * describeMemory turns the returned Debug.MemoryInfo plus Runtime and native heap numbers into one
 * text. If the lookup fails, the fields stay null and describeMemory returns null. hideSoftInput
 * is static and shares no state with the rest.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] pids = null;

    public MemoryMonitor(Context context) {
        // Any failure, including a missing class or method, is swallowed; the later null check on
        // memoryInfoMethod is what guards the other methods.
        try {
            activityManager = (ActivityManager)
                    context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            pids = new int[]{android.os.Process.myPid()};
            Class<?> activityManagerClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            memoryInfoMethod = activityManagerClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), new Class[]{int[].class});
        } catch (Exception ex) {

        }
    }

    /**
     * 强行隐藏软键盘
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }

        int nums = 0;
        // The pre-increment runs the body with nums 1 to 4, so at most four attempts are made. A
        // null service or any exception uses up an attempt and the loop retries; clearing the
        // field ends the loop.
        while (++nums != 5) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        StringDecoder.decode(new byte[] {}, new byte[] {}));

                if (imm == null) {
                    continue;
                }

                Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), IBinder.class);
                if (method != null) {
                    // The reflected method receives the decor view's window token as its IBinder
                    // argument.
                    method.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                }

                Field declaredField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                    // Nulls the reflected field on the service object; the break follows only this
                    // success.
                    declaredField.set(imm, null);
                    break;
                }
            } catch (Exception e) {
            }
        }
    }

    private Debug.MemoryInfo getMemoryInfo() {
        if (memoryInfoMethod != null) {
            try {
                // The int[] is wrapped in Object[] so it reaches the method as its one argument
                // rather than being spread as varargs; element 0 is the entry for the single pid.
                return ((Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[]{pids}))[0];
            } catch (Exception e) {

            }
        }
        return null;
    }

    public String describeMemory() {

        Debug.MemoryInfo memInfo = getMemoryInfo();
        String msg = null;
        if (memInfo != null) {
            msg = StringDecoder.decode(new byte[] {}, new byte[] {}) + memInfo.dalvikPss +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + memInfo.dalvikSharedDirty +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + memInfo.dalvikPrivateDirty +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + memInfo.nativePss +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + memInfo.nativeSharedDirty +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + memInfo.nativePrivateDirty +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + memInfo.otherPss +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + memInfo.otherSharedDirty +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + memInfo.otherPrivateDirty +
                    StringDecoder.decode(new byte[] {}, new byte[] {});
            // Runtime section in MiB: with totalMemory 67,108,864 and freeMemory 16,777,216 bytes,
            // max prints 64.0 and used prints 48.0.
            long max = Runtime.getRuntime().totalMemory();
            long free = Runtime.getRuntime().freeMemory();
            long used = max - free;
            msg += StringDecoder.decode(new byte[] {}, new byte[] {}) + max / 1024f / 1024f +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + used / 1024f / 1024f +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + free / 1024f +
                    StringDecoder.decode(new byte[] {}, new byte[] {});

            // Shifting by 10 gives KiB, so a native heap of 8,388,608 bytes prints 8192.
            long dalvikMax = Debug.getNativeHeapSize() >> 10;
            long dalvikUsed = Debug.getNativeHeapAllocatedSize() >> 10;
            long dalvikFree = Debug.getNativeHeapFreeSize() >> 10;
            msg += StringDecoder.decode(new byte[] {}, new byte[] {}) + dalvikMax +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + dalvikUsed +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + dalvikFree +
                    StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            msg = null;
        }

        return msg;
    }
}
