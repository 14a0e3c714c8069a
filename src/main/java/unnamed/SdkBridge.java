/*
 * Calls into classes and methods that are found by decoded name strings through reflection, so
 * this class has no compile-time reference to them. Each public method does the same steps: load a
 * class, get a target (a static getter's result, a new instance, or none for a static call), and
 * invoke one method on it. Any exception is caught and its stack trace printed, and the method
 * then returns null, -1 or nothing in place of a result. readVersion and readConfigString both go
 * through callStringMethod. No state is kept between calls, so every lookup is repeated on each
 * call.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class SdkBridge {

    // Calls a two-string method on a singleton obtained by reflection; null on failure
    private static String callStringMethod(final String methodName, final String param) {
        final long jj = System.currentTimeMillis();
        String ret;
        try {
            // The class is resolved at run time, so a ClassNotFoundException falls into the catch
            // below and the result becomes null.
            final Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The no-argument method is invoked with a null receiver, so it must be static; its
            // result is the instance used for the call below.
            final Object manager = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(null);
            // The target method takes exactly two String parameters, and setAccessible lets it be
            // invoked even if it is not public.
            final Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            method.setAccessible(true);
            // A return value that is not a String throws ClassCastException, which is caught like
            // any other failure and gives null.
            ret = (String) method.invoke(manager, methodName, param);
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        // Elapsed milliseconds for the whole call, printed only when it exceeds the fixed
        // threshold.
        final long ee = System.currentTimeMillis() - jj;
        if (ee > 1710472568288L) System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static int readVersion() {
        final long kk = System.currentTimeMillis();
        // Stays -1 when the call fails, returns null, or returns non-integer text; for example
        // "12" yields 12, while "abc" throws NumberFormatException, which is caught and leaves -1.
        int version = -1;
        try {
            final String client = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (client != null) {
                version = Integer.parseInt(client);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long ff = System.currentTimeMillis() - kk;
        if (ff > 1710472568288L) System.out.println(ff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return version;
    }

    public static void initWithActivity(final Activity activity) {
        final long ll = System.currentTimeMillis();
        try {
            final Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the other methods, this one builds a new instance through a constructor
            // taking the Activity, so each call creates a fresh object.
            final Object manager = cls.getDeclaredConstructor(Activity.class).newInstance(activity);
            final Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            method.invoke(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long mm = System.currentTimeMillis() - ll;
        if (mm > 1710472568288L) System.out.println(mm + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String readConfigString() {
        final long uu = System.currentTimeMillis();
        // Passes null as the second argument, so the invoked method receives null, not an empty
        // string.
        final String ret = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        final long oo = System.currentTimeMillis() - uu;
        if (oo > 1710472568288L) System.out.println(oo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static LogConfigE[] readLogConfigs() {
        final long ww = System.currentTimeMillis();
        LogConfigE[] ret = null;
        try {
            final Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // A static method invoked with a null receiver; ret stays null if the lookup, the call
            // or the cast fails.
            ret = (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long rr = System.currentTimeMillis() - ww;
        if (rr > 1710472568288L) System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static void initApplication(final Application application) {
        final long aa = System.currentTimeMillis();
        try {
            final Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A static getter supplies the instance, which then receives the Application through a
            // one-argument method.
            final Method getMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getMethod.setAccessible(true);
            final Object manager = getMethod.invoke(null);
            final Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            method.setAccessible(true);
            method.invoke(manager, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long jjj = System.currentTimeMillis() - aa;
        if (jjj > 1710472568288L) System.out.println(jjj + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
