/*
 * Sizes image decoding for display. It resolves a target size, computes the scale factor that fits
 * or crops a source into it, and picks a decode sample size. Each sample size is then raised until
 * the sampled image fits the square bitmap limit, which is read once from the GL maximum texture
 * size when the class loads.
 */
package unnamed;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class ImageScaleHelper {
    private static ImageSize maxBitmapSize;
    private static final int DEFAULT_MAX_TEXTURE_SIZE = 2048;
    private ImageScaleHelper() {
    }

    /**
     * Uses each of the target's own dimensions when positive, and fills in each non-positive one
     * from maxSize independently.
     */
    public static ImageSize getImageSize(ImageTarget target, ImageSize maxSize) {
        int targetWidth = target.getWidth();
        int width;
        if (targetWidth <= 0) {
            width = maxSize.getWidth();
        } else {
            width = targetWidth;
        }

        int height = target.getHeight();
        if (height <= 0) {
            height = maxSize.getHeight();
        }

        return new ImageSize(width, height);
    }

    /**
     * Example: source 1000x500 and target 200x200 give ratios 5 and 2.5. FIT_INSIDE fits the
     * height to 100 and returns 200/1000 = 0.2, while CROP fits the width to 400 and returns 0.4.
     * Without upscaling, the ratio applies only when both fitted sides are smaller than the
     * source; otherwise the result is 1.
     */
    public static float computeScale(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean allowUpscale) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();
        float widthScale = (float) srcWidth / targetWidth;
        float heightScale = (float) srcHeight / targetHeight;
        if (viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale
                || viewScaleType == ViewScaleType.CROP && widthScale < heightScale) {
            targetHeight = (int) ((float) srcHeight / widthScale);
        } else {
            targetWidth = (int) ((float) srcWidth / heightScale);
        }

        return !allowUpscale && targetWidth < srcWidth && targetHeight < srcHeight
                || allowUpscale && targetWidth != srcWidth && targetHeight != srcHeight
                ? (float) targetWidth / (float) srcWidth : 1.0F;
    }

    private static int computeSampleSize(int width, int height, int sampleSize, boolean powerOf2Scale) {
        int maxWidth = maxBitmapSize.getWidth();
        int maxHeight = maxBitmapSize.getHeight();

        while (width / sampleSize > maxWidth || height / sampleSize > maxHeight) {
            if (powerOf2Scale) {
                sampleSize *= 2;
            } else {
                sampleSize++;
            }
        }

        return sampleSize;
    }

    public static int computeInitialSampleSize(ImageSize srcSize) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int maxWidth = maxBitmapSize.getWidth();
        int maxHeight = maxBitmapSize.getHeight();
        // Returns the smallest whole factor that brings each side under the limit; for example,
        // 5000x3000 with a 2048 limit gives max(3, 2) = 3.
        return Math.max((int) Math.ceil((float) srcWidth / maxWidth), (int) Math.ceil((float) srcHeight / maxHeight));
    }

    /**
     * Target dimensions must be positive. Example: source 1000x800 and target 200x200. FIT_INSIDE
     * gives 4 with powers of two and max(5, 4) = 5 otherwise. CROP gives 2 and min(5, 4) = 4.
     */
    public static int computeImageSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();
        int sampleSize;
        switch (viewScaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;

                    // Keeps doubling while either half-size side still exceeds the target, so the
                    // sampled image fits both sides.
                    for (sampleSize = 1; halfWidth / sampleSize > targetWidth || halfHeight / sampleSize > targetHeight; sampleSize *= 2) {
                    }
                } else {
                    sampleSize = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;

                    // Stops once either half-size side fits, so when it samples, the image stays
                    // larger than the target on both sides.
                    for (sampleSize = 1; halfWidth / sampleSize > targetWidth && halfHeight / sampleSize > targetHeight; sampleSize *= 2) {
                    }
                } else {
                    sampleSize = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            default:
                sampleSize = 1;
        }

        // Integer division yields 0 when the source is smaller than the target; 1 means no
        // subsampling.
        if (sampleSize < 1) {
            sampleSize = 1;
        }

        return computeSampleSize(srcWidth, srcHeight, sampleSize, powerOf2Scale);
    }

    static {
        int[] maxTextureSize = new int[1];
        // GL_MAX_TEXTURE_SIZE
        GLES10.glGetIntegerv(3379, maxTextureSize, 0);
        // Takes at least 2048 even if the query reports a smaller value.
        int maxSize = Math.max(maxTextureSize[0], DEFAULT_MAX_TEXTURE_SIZE);

        maxBitmapSize = new ImageSize(maxSize, maxSize);
    }
}
