/*
 * Works around orientation handling for translucent or floating activities, and only on API level
 * 26. It uses reflection to read a styleable int array from a static field, fills a TypedArray
 * from the activity's theme, and passes it to a static ActivityInfo method that returns a boolean.
 * If that method returns true, it reaches the activity's private ActivityInfo field and sets the
 * requested orientation to unspecified. Every class, field and method name is produced by
 * StringDecoder at run time.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {
    public static void fixOrientationOnOreo(Activity activity) {
        // The version test uses equality, so API levels 25 and 27 are left untouched.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(activity)) {
            setUnspecifiedOrientation(activity);
        }
    }



    /**
     * Any reflection or cast failure is caught and printed, and the method then reports false, so
     * no orientation change is made.
     */
    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class
                    .forName(StringDecoder.decode(
                            new byte[]{}, new byte[]{})).getField(StringDecoder.decode(
                            new byte[]{}, new byte[]{})).get(null);
            TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class
                    .getMethod(StringDecoder.decode(
                            new byte[]{}, new byte[]{}), TypedArray.class);
            m.setAccessible(true);
            // The method is invoked with a null receiver, so the resolved method must be static.
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    private static boolean setUnspecifiedOrientation(Activity activity) {
        try {
            Field activityInfoField = Activity.class.getDeclaredField(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            activityInfoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(activity);
            // The orientation is written into the ActivityInfo object read from the activity,
            // which changes what that activity sees as its requested orientation.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
