/*
 * Lets an image loader read a view's size and deliver a bitmap or drawable to it without keeping
 * the view alive. Sizes come from the measured view or its layout params, and delivery happens
 * only on the main thread while the view still exists. Once the view is collected, the target
 * reports zero size, no view, a fallback id, and that it may be reused.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** An image target that wraps a view, held weakly; the subclass puts the image into the view. */
public abstract class ViewAwareTarget implements ImageTarget {
    /**
     * Weak, so a pending load does not keep a detached view in memory; every getter must cope with
     * get() returning null.
     */
    protected final Reference<View> viewRef;
    protected final boolean checkActualViewSize;

    public ViewAwareTarget(View view) {
        this(view, true);
    }

    public ViewAwareTarget(View view, boolean checkActualViewSize) {
        this.viewRef = new WeakReference<>(view);
        this.checkActualViewSize = checkActualViewSize;
    }

    public abstract void setImageBitmap(Bitmap bitmap, View view);

    public abstract void setImageDrawable(Drawable drawable, View view);

    @Override
    public int getWidth() {
        View view = viewRef.get();
        if (view == null) {
            return 0;
        }
        // Measured size wins when checking is on and the view has been laid out. Otherwise a
        // positive layout width is used, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) both give 0.
        // Example: an unlaid view with layout width 200 returns 200.
        if (checkActualViewSize && view.getWidth() > 0) {
            return view.getWidth();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params != null && params.width > 0 ? params.width : 0;
    }

    @Override
    public int getHeight() {
        View view = viewRef.get();
        if (view == null) {
            return 0;
        }
        if (checkActualViewSize && view.getHeight() > 0) {
            return view.getHeight();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params != null && params.height > 0 ? params.height : 0;
    }

    @Override
    public ViewScaleType getScaleType() {
        return ViewScaleType.CROP;
    }

    public View getWrappedView() {
        return viewRef.get();
    }

    @Override
    public View getView() {
        return viewRef.get();
    }

    @Override
    public boolean isReusable() {
        // The target counts as reusable only after its view has been collected.
        return viewRef.get() == null;
    }

    @Override
    public int getId() {
        View view = viewRef.get();
        // Falls back to the target's own identity hash once the view is gone, so the id changes at
        // that moment.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public boolean acceptBitmap(Bitmap bitmap) {
        View view = viewRef.get();
        // Off the main thread, or with the view gone, nothing is set and false tells the caller
        // the image was not shown.
        if (view == null || Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        setImageBitmap(bitmap, view);
        return true;
    }

    @Override
    public boolean acceptDrawable(Drawable drawable) {
        View view = viewRef.get();
        if (view == null || Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        setImageDrawable(drawable, view);
        return true;
    }
}
