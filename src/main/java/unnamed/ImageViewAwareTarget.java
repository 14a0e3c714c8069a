/*
 * Each size query first asks the wrapped view through the superclass and falls back to the
 * ImageView's max height or width field only when the superclass reports 0 or less. The scale type
 * comes from the live ImageView while the weak reference still holds it. Bitmaps and drawables are
 * set directly on the view passed in, which must be an ImageView, or the cast throws
 * ClassCastException. An AnimationDrawable starts playing as soon as it is set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

/**
 * Image target for an {@link android.widget.ImageView}. When the view's size is not known yet,
 * its max width or max height is used instead.
 */
public class ImageViewAwareTarget extends ViewAwareTarget {
    public ImageViewAwareTarget(ImageView imageView) {
        super(imageView);
    }

    public ImageViewAwareTarget(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    // Reads an ImageView int field by reflection; 0 when it is unset or cannot be read.
    private static int getMaxDimension(Object obj, String filedName) {
        Field mMaxWidthField = null;
        try {
            mMaxWidthField = ImageView.class.getDeclaredField(filedName);
            mMaxWidthField.setAccessible(true);
            int imageViewMaxValue = (Integer) mMaxWidthField.get(obj);
            // Integer.MAX_VALUE is treated as unset along with values of 0 or less. For example, a
            // view with no max set yields 0 here.
            if (imageViewMaxValue > 0 && imageViewMaxValue < Integer.MAX_VALUE) {
                return imageViewMaxValue;
            }
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
        return 0;
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        // If the view has been collected, the superclass value of 0 or less is returned unchanged.
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                height = getMaxDimension(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                width = getMaxDimension(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }


    @Override
    public void setImageDrawable(Drawable drawable, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageDrawable(drawable);
        // Starting the animation here means a frame animation plays without a separate start call
        // from the caller.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
