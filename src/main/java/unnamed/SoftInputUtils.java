/*
 * Detects the on-screen keyboard by comparing a window's visible display frame with its full
 * height, and reports height changes through a global layout listener on the content view.
 * getKeyboardHeight is the shared measure used by that listener, by isKeyboardShowing and by
 * outside callers. It caches the full height and a baseline inset in static fields that every
 * window shares. attachSoftInputListener stores its listener as a tag on the content view, so
 * removeSoftInputListener can find and unregister it on the same window.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * utils about soft input
 */
public final class SoftInputUtils {

    /**
     * Captured on the first measurement and never reset afterwards, so later windows or
     * orientations reuse the first value.
     */
    private static int fullHeight;
    /**
     * Last gap between full height and visible bottom that was small enough to count as system
     * insets; it is subtracted from larger gaps so only the keyboard part is reported.
     */
    private static int keyboardHeight;
    /**
     * View.setTag rejects keys whose top byte is below 2; -8 >>> 24 is 255, so this key passes
     * that check.
     */
    private static final int LAYOUT_LISTENER_TAG = -8;

    /**
     * Register soft input changed listener.
     * @param activity The activity.
     * @param listener The soft input changed listener.
     */
    public static void setSoftInputListener(@NonNull final Activity activity,
                                            @NonNull final OnSoftInputChangedListener listener) {
        attachSoftInputListener(activity.getWindow(), listener);
    }

    private static int getInsetHeight() {
        Resources resources = Utils.getApp().getResources();
        // Looks up a system dimension by decoded name; if the resource is missing, the result is 0
        // rather than an exception.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resourceId != 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Register soft input changed listener.
     * @param window   The window.
     * @param listener The soft input changed listener.
     */
    public static void attachSoftInputListener(@NonNull final Window window,
                                               @NonNull final OnSoftInputChangedListener listener) {
        int flags = window.getAttributes().flags;
        // Side effect: the window permanently loses FLAG_LAYOUT_NO_LIMITS, and nothing here
        // restores it.
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout content = window.findViewById(android.R.id.content);
        // The one-element array lets the anonymous listener update the last height. Starting from
        // the current height means nothing fires until the height changes.
        final int[] lastKeyboardHeight = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(window);
                // Fires only on change, so repeated layouts with the keyboard open give one
                // callback, and hiding the keyboard reports 0.
                if (lastKeyboardHeight[0] != height) {
                    listener.onSoftInputChanged(height);
                    lastKeyboardHeight[0] = height;
                }
            }
        };
        content.getViewTreeObserver()
                .addOnGlobalLayoutListener(onGlobalLayoutListener);
        // The tag lets removeSoftInputListener find this listener; a later attach on the same
        // window replaces the tag.
        content.setTag(LAYOUT_LISTENER_TAG, onGlobalLayoutListener);
    }

    /**
     * The soft input is shown
     * @param activity The activity.
     * @return {@code true}: visible
     * <p>{@code false}: gone
     */
    public static boolean isKeyboardShowing(@NonNull final Activity activity) {
        int softInputHeight = getKeyboardHeight(activity.getWindow());
        // Any positive net height counts as shown.
        return softInputHeight > 0;
    }

    private SoftInputUtils() {
        // Throwing here also blocks creating an instance through reflection.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static int getExtraInsetHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A second inset, added to getInsetHeight's value to form the threshold in
        // getKeyboardHeight.
        int height = resourceId != 0 ? resources.getDimensionPixelSize(resourceId) : 0;
        return height;
    }

    /**
     * Returns the height of soft input.
     * @param window The window.
     * @return the height of soft input
     */
    public static int getKeyboardHeight(@NonNull final Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        if (fullHeight == 0) {
            fullHeight = Math.max(decorView.getBottom(), rect.bottom);
        }
        // Example: fullHeight 2000 and a visible bottom of 1900 give a gap of 100. If the insets
        // sum to 120, 100 is stored as the baseline and 0 is returned. A later bottom of 1100
        // gives 900, and 900 minus 100 returns 800.
        int keyboardHeight = fullHeight - rect.bottom;
        if (keyboardHeight <= getInsetHeight() + getExtraInsetHeight()) {
            SoftInputUtils.keyboardHeight = keyboardHeight;
            return 0;
        }
        return keyboardHeight - SoftInputUtils.keyboardHeight;
    }

    /**
     * Remove soft input changed listener.
     * @param window   The window.
     */
    public static void removeSoftInputListener(@NonNull final Window window) {
        View content = window.findViewById(android.R.id.content);
        if (content == null) return;
        Object tag = content.getTag(LAYOUT_LISTENER_TAG);
        // removeOnGlobalLayoutListener exists only from API 16, hence the version check; below
        // that the listener stays registered. The tag itself is left on the view.
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            content.getViewTreeObserver()
                    .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
        }
    }

    /**
     * The soft input changed listener.
     */
    public interface OnSoftInputChangedListener {
        /**
         * Receives the net keyboard height in pixels, or 0 when the keyboard is hidden.
         */
        void onSoftInputChanged(int height);
    }

}
