/*
 * Shows text through one shared Toast, created lazily on the main thread and reused by both
 * showToast overloads. A new message replaces the current toast's text instead of stacking another
 * toast. On API 25 (N_MR1), every toast created here is passed to HookedToast.hookHandler.
 * makeToast and makeToastFromResource build separate toasts with the same hook, do not store them,
 * and leave showing them to the caller.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 可重复使用 Toast 控制器
 *
 */
public class ToastUtil2 {
    /**
     * Set by the first show or by setToast and never cleared; its duration stays whatever the
     * creating call chose.
     */
    private static Toast toast;

    /**
     * 重复使用 Toast 控制器
     */
    public static void showToast(Context context, String text) {
        long startTime = System.currentTimeMillis();
        // Posted to the main thread, where the toast is created and shown.
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // The class lock keeps creation to a single toast even if two runnables reach this
                // point together.
                if (null == ToastUtil2.getToast()) {
                    synchronized (ToastUtil2.class) {
                        if (null == ToastUtil2.getToast()) {
                            // The application context keeps the shared toast from referencing the
                            // caller's activity; the empty text is replaced just below.
                            ToastUtil2.setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                            // hook Toast
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                // The hook applies only on API 25 exactly, not above or below it.
                                HookedToast.hookHandler(ToastUtil2.getToast());
                            }
                        }
                    }
                }
                // Text and show run on every call and reuse the single instance.
                ToastUtil2.getToast().setText(text);
                ToastUtil2.getToast().show();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568494L) {
                            System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                        }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568494L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
    }

    /**
     * Replaces the shared toast, so later showToast calls reuse this one instead of creating their
     * own.
     */
    public static Toast setToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        ToastUtil2.toast = toast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568494L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
        return toast;
    }

    /**
     * 可重复使用 Toast 控制器
     */
    public static void showToast(Context context, String text, boolean isLongDuration) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // The duration flag matters only if this call creates the shared toast. After a
                // long showToast, a later short request still shows with the long duration.
                if (null == ToastUtil2.getToast()) {
                    synchronized (ToastUtil2.class) {
                        if (null == ToastUtil2.getToast()) {
                            ToastUtil2.setToast(Toast.makeText(context.getApplicationContext(), "", isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            // hook Toast
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                HookedToast.hookHandler(ToastUtil2.getToast());
                            }
                        }
                    }
                }
                ToastUtil2.getToast().setText(text);
                ToastUtil2.getToast().show();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568494L) {
                            System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                        }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568494L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
    }

    /**
     * hook Toast
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();
        // Unlike showToast, this uses the given context as is and returns a fresh toast that is
        // not stored.
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            HookedToast.hookHandler(toast);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568494L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
        return toast;
    }

    /**
     * hook Toast
     */
    public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
        long startTime = System.currentTimeMillis();
        // Resolves the resource text and delegates, so the API 25 hook still applies.
        Toast toast = makeToast(context, context.getResources().getText(resId), duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568494L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
        return toast;
    }

    public static Toast getToast() {
        long startTime = System.currentTimeMillis();
        // May be null before the first showToast or setToast.
        Toast toast1 = toast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568494L) {
                    System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
        return toast1;
    }
}
