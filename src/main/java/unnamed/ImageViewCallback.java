/*
 * Loads the first URL from a ready ad view's getTrackingUrls into the given ImageView through
 * ImageLoader2 with default options.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageViewCallback extends BaseRatioView {

    private ImageView imageView;

    public ImageViewCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onDataReady(BaseAdView<?> data) {
        // A null imageView makes every callback a no-op; data itself is dereferenced without a
        // null check.
        if (imageView != null) {
            List<String> dataList = data.getTrackingUrls();
            // Only the first URL is shown
            if (dataList != null && !dataList.isEmpty()) {
                ImageLoader2.getInstance().displayImage(dataList.get(0), imageView, DisplayOptions.createDefaultOptions());
            }
        }
    }
}
