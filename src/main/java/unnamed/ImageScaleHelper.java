package unnamed;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class ImageScaleHelper {
    private static lilIllil maxBitmapSize;
    private static final int DEFAULT_MAX_TEXTURE_SIZE = 2048;
    private ImageScaleHelper() {
    }

    public static lilIllil getImageSize(ImageTarget target, lilIllil maxSize) {
        int targetWidth = target.getWidth();
        int width;
        if (targetWidth <= 0) {
            width = maxSize.illIIl();
        } else {
            width = targetWidth;
        }

        int height = target.getHeight();
        if (height <= 0) {
            height = maxSize.li1llI1ll();
        }

        return new lilIllil(width, height);
    }

    public static float computeScale(lilIllil srcSize, lilIllil targetSize, ViewScaleType viewScaleType, boolean allowUpscale) {
        int srcWidth = srcSize.illIIl();
        int srcHeight = srcSize.li1llI1ll();
        int targetWidth = targetSize.illIIl();
        int targetHeight = targetSize.li1llI1ll();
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
        int maxWidth = maxBitmapSize.illIIl();
        int maxHeight = maxBitmapSize.li1llI1ll();

        while (width / sampleSize > maxWidth || height / sampleSize > maxHeight) {
            if (powerOf2Scale) {
                sampleSize *= 2;
            } else {
                sampleSize++;
            }
        }

        return sampleSize;
    }

    public static int computeInitialSampleSize(lilIllil srcSize) {
        int srcWidth = srcSize.illIIl();
        int srcHeight = srcSize.li1llI1ll();
        int maxWidth = maxBitmapSize.illIIl();
        int maxHeight = maxBitmapSize.li1llI1ll();
        return Math.max((int) Math.ceil((float) srcWidth / maxWidth), (int) Math.ceil((float) srcHeight / maxHeight));
    }

    public static int computeImageSampleSize(lilIllil srcSize, lilIllil targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        int srcWidth = srcSize.illIIl();
        int srcHeight = srcSize.li1llI1ll();
        int targetWidth = targetSize.illIIl();
        int targetHeight = targetSize.li1llI1ll();
        int sampleSize;
        switch (viewScaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;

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

                    for (sampleSize = 1; halfWidth / sampleSize > targetWidth && halfHeight / sampleSize > targetHeight; sampleSize *= 2) {
                    }
                } else {
                    sampleSize = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            default:
                sampleSize = 1;
        }

        if (sampleSize < 1) {
            sampleSize = 1;
        }

        return computeSampleSize(srcWidth, srcHeight, sampleSize, powerOf2Scale);
    }

    static {
        int[] maxTextureSize = new int[1];
        // GL_MAX_TEXTURE_SIZE
        GLES10.glGetIntegerv(3379, maxTextureSize, 0);
        int maxSize = Math.max(maxTextureSize[0], DEFAULT_MAX_TEXTURE_SIZE);

        maxBitmapSize = new lilIllil(maxSize, maxSize);
    }
}
