/*
 * Receives the outcome of one image load. ImageLoader2 calls one of the two methods, on the main
 * thread, with a null view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 图片加载回调
 */
public interface ImageLoadCallback {

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
}
