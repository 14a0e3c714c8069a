/*
 * Loads an image URL into an ImageView with Glide at the view's own size. It returns without
 * loading when the context, view or URL is null or empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Another name for loadImage, with the same checks and result.
     */
    public static void load(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }
}
