/*
 * Hands each loaded bitmap straight to its target without changes, whatever source it came from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Displays the bitmap as it is
 */
public class DefaultBitmapLoadListener implements BitmapLoadListener {

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageTarget target, LoadedFrom loadedFrom) {
        target.acceptBitmap(bitmap);
    }
}
