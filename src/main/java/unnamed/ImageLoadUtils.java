/*
 * Loads an image URL with Glide into an ImageView, resized to the given width and height. It does
 * nothing when the context, view or URL is missing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 按指定尺寸加载图片
 */
public class ImageLoadUtils {

    public static void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // override makes Glide decode at width by height instead of the view's measured size.
        Glide.with(context).load(url).override(width, height).into(imageView);
    }
}
