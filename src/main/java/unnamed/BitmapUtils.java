/*
 * Static helpers that resolve a content or document Uri to a file path, load images with sampling
 * and EXIF rotation, and produce or draw scaled, cropped, rounded and overlaid bitmaps. Path
 * lookup flows from getRealPathFromUri into getPath. getPath picks a branch by provider authority
 * or Uri scheme and falls back to getDataColumn for a content-resolver query. Loading runs
 * readExifRotation, decodeSampledBitmap and rotateBitmap in that order inside loadBitmapCorrected.
 * Canvas helpers that transform the canvas save it first and restore it after drawing, and
 * drawDrawableWithMode dispatches to them using the MODE constants. No mutable state is shared
 * between calls; the only fields are constants.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 图片处理工具类。
 */
public class BitmapUtils {

    /**
     * Log tag used by the Log.i calls in scaleBitmap.
     */
    private static final String TAG = StringCipher.decode(new byte[]{},
            new byte[]{});
    /**
     * Mode to tile the bitmap in {@link #drawDrawableWithMode}.
     */
    public static final int MODE_TILE = 0;
    /**
     * Mode to stretch the bitmap in {@link #drawDrawableWithMode}. This will not preserve the
     * bitmap aspect.
     */
    public static final int MODE_STRETCH = 1;
    /**
     * Mode to center the bitmap in {@link #drawDrawableWithMode}.
     */
    public static final int MODE_CENTER = 2;

    /**
     * Resolves a Uri to a file-system path, or returns null when no branch matches. On API 19 and
     * above, document Uris are classified by authority: external-storage documents build the path
     * directly, while id and media documents are looked up through getDataColumn. Any other Uri is
     * handled by its scheme. One scheme is resolved through the content resolver, or through the
     * last path segment for one authority. The other scheme returns uri.getPath() directly.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(final Context context, final Uri uri) {

        long startMs = System.currentTimeMillis();
        String result = null;
        // DocumentsContract exists only from API 19, so on older releases only the scheme branches
        // can run.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // Document id holds a type and a path relative to external storage
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type prefix and a remainder. split[1] is read
                // below, so the id must contain the separator.
                final String[] split = docId.split(StringCipher.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Only one storage type is handled. For any other type this branch does not
                // return, control leaves the if chain, and the method ends with null at the
                // bottom.
                if (StringCipher.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(type)) {
                    // The remainder after the type is appended to the external storage root after
                    // a decoded separator. For example, a remainder of Pictures/a.jpg becomes a
                    // path under that root.
                    result = Environment.getExternalStorageDirectory()
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + split[1];
                    long elapsedMs = System.currentTimeMillis() - startMs;
                    if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                    return result;
                }
            }
            // Document id is a row id appended to a content uri
            else if (isIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The document id becomes a row id appended to a parsed base Uri. Long.valueOf
                // throws NumberFormatException if the id is not numeric.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringCipher.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                result = getDataColumn(context, contentUri, null, null);
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            // Document id holds a media type and a row id
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringCipher.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // The media type selects the image, video or audio external content table. Any
                // other type leaves contentUri null, and that null is passed to getDataColumn
                // unchanged.
                Uri contentUri = null;
                if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringCipher.decode(new byte[]{}, new byte[]{});
                // The row id after the separator becomes the single argument bound into the
                // decoded selection string passed below.
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                result = getDataColumn(context, contentUri,
                        StringCipher.decode(new byte[]{}, new byte[]{}), selectionArgs);
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }
        // Scheme whose path is read from the content resolver
        else if (StringCipher.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // The last path segment is the path
            if (isLastSegmentPathUri(uri)) {
                // This authority is checked before the resolver query, so such Uris never reach
                // getDataColumn.
                result = uri.getLastPathSegment();
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            // Any other Uri of this scheme is resolved by reading its data column, with no
            // selection.
            result = getDataColumn(context, uri, null, null);
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // Scheme whose uri path is the path
        else if (StringCipher.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // uri.getPath() returns the decoded path component, with no lookup.
            result = uri.getPath();
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Reached when nothing matched, including document Uris whose provider or storage type is
        // not recognised.
        return null;
    }

    /**
     * Draws a specified bitmap stretched to fit the bounds specified.
     *
     * @param canvas   Canvas to draw to.
     * @param bitmap   Bitmap to draw.
     * @param left     Left bound.
     * @param top      Top bound.
     * @param right    Right bound.
     * @param bottom   Bottom bound.
     * @param paint    Paint to use.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top,
                                           int right, int bottom, Paint paint) {
        long startMs = System.currentTimeMillis();
        // Each axis is scaled independently, so the aspect ratio can change. For example, a 50x20
        // bitmap in bounds 0,0,100,80 gives scaleX 2 and scaleY 4.
        float scaleX = (float) (right - left) / (float) bitmap.getWidth();
        float scaleY = (float) (bottom - top) / (float) bitmap.getHeight();

        canvas.save();

        // Translating before scaling keeps the offset in unscaled canvas units, so drawing at 0,0
        // in the scaled space lands at left, top.
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);

        canvas.drawBitmap(bitmap, 0, 0, paint);

        // Restoring removes the translate and scale, so later drawing on the caller's canvas is
        // unaffected.
        canvas.restore();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the EXIF from the image, and returns the amount of degrees to rotate
     */
    public static int readExifRotation(String path) {
        long startMs = System.currentTimeMillis();
        // This stays 0 for normal, mirrored or unknown orientations and when the file cannot be
        // read, so callers can skip rotation.
        int degreesToRotate = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);

            // The default of 1 is returned when the tag is absent. 1 matches no case below, so the
            // result is 0.
            int orientation = exif.getAttributeInt(StringCipher.decode(new byte[]{},
                    new byte[]{}), 1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degreesToRotate = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degreesToRotate = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degreesToRotate = 270;
                    break;
            }
        } catch (IOException e) {
            // An unreadable file is reported only as a stack trace. The method still logs and
            // returns 0.
            e.printStackTrace();
        }
        // Every call logs the computed angle through LogUtil.logError, including the 0 returned on
        // failure.
        LogUtil.logError(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + degreesToRotate);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return degreesToRotate;
    }


    /**
     * 等比例缩放并居中裁剪去除不需要的部分
     * @param bitmap 原图
     * @param dstWidth 目标宽度
     * @param dstHeight 目标高度
     * @return 居中裁剪后的图片
     */
    public static Bitmap centerCrop(Bitmap bitmap, int dstWidth, int dstHeight) {
        long startMs = System.currentTimeMillis();
        // A null bitmap is returned unchanged as null.
        if (bitmap == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // When the size already matches, the same object is returned rather than a new bitmap.
        // Callers must not recycle the input while they still use the result.
        if (width == dstWidth && height == dstHeight) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        }

        Matrix matrix = new Matrix();
        // The larger of the two fit scales is chosen, so the scaled image covers the target on
        // both axes. For example, 400x200 to 100x100 gives verticalScale 0.5. widthFactor is 200,
        // which is not below 100, so scale stays 0.5 and the scaled image is 200x100.
        float verticalScale = dstHeight / (float)height;

        float widthFactor = width * verticalScale;

        float scale = widthFactor < dstWidth ? dstWidth / (float)width : verticalScale;

        matrix.postScale(scale, scale);

        // Excess is how far the scaled image overshoots the target on each axis. In the example,
        // xExcess is 100 and yExcess is 0.
        float xExcess = width * scale - dstWidth;
        float yExcess = height * scale - dstHeight;
        if (xExcess > 0 || yExcess > 0) {
            // 需要裁剪居中
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            // Half the excess is trimmed from each side, so xMargin 50 keeps the middle 100
            // columns. The int cast is applied before the division, so an excess of 101.6 becomes
            // 101 and then 50.
            int xMargin = xExcess > 0 ? (int) xExcess / 2 : 0;
            int yMargin = yExcess > 0 ? (int) yExcess / 2 : 0;

            // The dstWidth x dstHeight window is cut from the scaled copy made just above, not
            // from the original bitmap.
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, xMargin, yMargin, dstWidth, dstHeight);
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return croppedBitmap;
        } else {
            // With no excess on either axis, the covering scale makes the scaled size equal the
            // target, so no crop is needed.
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return scaledBitmap;
        }
    }

    /**
     * Whether the uri authority is the media document provider's.
     *
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isMediaDocument(Uri uri) {
        long startMs = System.currentTimeMillis();
        // The authority is compared with a decoded string. A null authority compares unequal,
        // giving false.
        boolean matches = StringCipher.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return matches;
    }

    /**
     * 位图不超过绘制区域时平铺，否则拉伸铺满
     */
    public static void drawBitmapWithTiling(Canvas canvas, Bitmap bitmap, int left, int top,
                                            int right, int bottom, Paint paint) {

        long startMs = System.currentTimeMillis();

        // If the width or height is smaller than the bitmap size, stretch
        if (bitmap.getWidth() > (right - left) || bitmap.getHeight() > (bottom - top)) {
            // For example, a 64x64 bitmap in a 50x200 area is wider than the area, so it is
            // stretched to 50x200 instead of tiled.
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            // The bounds start at 0,0 because the canvas is translated to left, top before
            // drawing. The repeating shader tiles from that translated origin, so tiles line up
            // with the area's top-left corner.
            final Rect bounds = new Rect(0, 0, right - left, bottom - top);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT);
            // The caller's shader is saved and put back after the rectangle is drawn, so the Paint
            // is returned as it came in.
            Shader oldShader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(bounds, paint);
            paint.setShader(oldShader);
            canvas.restore();
        }

        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Draws the specified bitmap centered in the bounds specified.
     * @param canvas   Canvas to draw to.
     * @param bitmap   Bitmap to draw.
     * @param left     Left bound.
     * @param top      Top bound.
     * @param right    Right bound.
     * @param bottom   Bottom bound.
     * @param paint    Paint to use.
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, int left, int top,
                                          int right, int bottom, Paint paint) {

        long startMs = System.currentTimeMillis();
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        final int bitmapAreaWidth = right - left;
        final int bitmapAreaHeight = bottom - top;

        canvas.save();
        // A bitmap that fits is drawn at its natural size, centered. For example, 40x20 in
        // 0,0,100,100 is translated to 30,40. The else-if compares aspect ratios by
        // cross-multiplying the integer sizes instead of dividing.
        if (bitmapWidth <= bitmapAreaWidth && bitmapHeight <= bitmapAreaHeight) {
            final int translateX = left + (bitmapAreaWidth - bitmapWidth) / 2;
            final int translateY = top + (bitmapAreaHeight - bitmapHeight) / 2;

            canvas.translate(translateX, translateY);
        } else if (bitmapAreaWidth * bitmapHeight > bitmapAreaHeight * bitmapWidth) {
            // The bitmap isn't contained within the area and the area is relatively wider.
            // We should match the area height.
            float alpha = bitmapAreaHeight / (float)bitmapHeight;
            // alpha makes the bitmap match the area height. For example, 100x200 in a 300x100 area
            // gives alpha 0.5, a 50x100 image, translateX 125 and translateY 0.
            final int alphaWidth = (int) (bitmapWidth * alpha);
            final int alphaHeight = (int) (bitmapHeight * alpha);
            final int translateX = left + (bitmapAreaWidth - alphaWidth) / 2;
            final int translateY = top + (bitmapAreaHeight - alphaHeight) / 2;

            canvas.translate(translateX, translateY);
            canvas.scale(alpha, alpha);
        } else {
            // The bitmap isn't contained within the area and the area is relatively taller
            // or equal. We should match the area width.
            float alpha = bitmapAreaWidth / (float)bitmapWidth;
            // For example, 400x100 in a 200x200 area fails the wider-area test. This gives alpha
            // 0.5, a 200x50 image, translateX 0 and translateY 75.
            final int alphaWidth = (int) (bitmapWidth * alpha);
            final int alphaHeight = (int) (bitmapHeight * alpha);
            final int translateX = left + (bitmapAreaWidth - alphaWidth) / 2;
            final int translateY = top + (bitmapAreaHeight - alphaHeight) / 2;

            canvas.translate(translateX, translateY);
            canvas.scale(alpha, alpha);
        }
        // The bitmap is drawn at 0,0 in the transformed space; the translation and scale chosen
        // above place and size it.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 图片旋转
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        long startMs = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        // createBitmap applies the rotation with filtering and sizes the result to the rotated
        // bounds, so a 90 or 270 degree turn swaps width and height.
        matrix.postRotate(degree);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return newBitmap;
    }

    /**
     * 通过采样率来对图片进行压缩
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {

        long startMs = System.currentTimeMillis();
        Bitmap bitmap;
        try {
            File file = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the image dimensions into outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            int sampleSize = 1;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            // The sample size doubles while halving again would still meet both requested sizes,
            // so the decoded image stays at least as large as requested. For example, a 4000x3000
            // image with 1000x1000 requested: at sample size 1 the halves are 2000x1500 and pass.
            // At sample size 2 they are 1000x750 and fail on height, so the sample size stays 2
            // and the decode is 2000x1500.
            while(options.outWidth / sampleSize / 2 >= reqWidth
                    && options.outHeight / sampleSize / 2 >= reqHeight  ) {
                sampleSize *= 2;
            }

            // A fresh Options object leaves inJustDecodeBounds false, so real pixels are decoded.
            // The file is opened a second time because the first stream has already been read.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options2);
        } catch (FileNotFoundException e) {
            // Only a missing file is caught here, and it returns null. Other exceptions are not
            // caught in this method.
            e.printStackTrace();
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return bitmap;
    }

    /**
     * 将源位图绘制为圆角位图
     * @param srcBitmap 源位图
     * @param cornerRadius  圆角半径
     * @return 圆角位图
     */
    public static Bitmap roundBitmapCorners(Bitmap srcBitmap, float cornerRadius) {

        long startMs = System.currentTimeMillis();
        // A null source gives null.
        if (srcBitmap == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // ARGB_8888 keeps an alpha channel, so the cut-off corners can stay transparent.
        Bitmap dstBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        final RectF rectF = new RectF(rect);

        // draw UI round rect
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        // The rounded rectangle serves only as a mask. The next draw replaces its colour, so only
        // its opaque area matters.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // draw avatar with xfermode setting
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps source pixels only where the destination mask is opaque. The bitmap
        // therefore shows inside the rounded rectangle, and the corners stay clear.
        canvas.drawBitmap(srcBitmap, rect, rect, paint);

        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return dstBitmap;
    }

    /**
     * 设置矩阵，将 width x height 的区域映射到给定的绘制区域，缩放值乘以 1.01
     * @param matrix 目标矩阵
     * @param width 图片宽度
     * @param height 图片高度
     */
    public static void configureMatrix(Matrix matrix, int width, int height,
                                       int left, int top, int right, int bottom) {
        long startMs = System.currentTimeMillis();
        // setTranslate resets the matrix, and preScale then applies the scale before the
        // translation. Points are scaled about the source origin and then moved to left, top.
        matrix.setTranslate(left, top);
        // The 1.01 factor enlarges the mapped area by one percent. For example, a 200-wide image
        // mapped into 0..100 gets scale 0.505 instead of 0.5. The arithmetic is done in double
        // before the float cast.
        matrix.preScale((float)((right-left)*1.01/width), (float)((bottom-top)*1.01/height));
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Draws base at its intrinsic size into a new ARGB bitmap and paints overlay over it at its
     * own intrinsic size from the top-left corner. The result is returned as a BitmapDrawable.
     * Overlay parts beyond the base size are cut off by the bitmap edges. Both drawables have
     * their bounds changed as a side effect.
     */
    public static Drawable overlayDrawables(Context context, Drawable base, Drawable overlay) {

        long startMs = System.currentTimeMillis();
        int bitmapHeight = base.getIntrinsicHeight();
        int bitmapWidth = base.getIntrinsicWidth();

        // The base's intrinsic size sets the bitmap size. A drawable reporting -1 or 0 makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int overlayHeight = overlay.getIntrinsicHeight();
        int overlayWidth = overlay.getIntrinsicWidth();

        // The base is drawn first, so the overlay is composited on top of it.
        base.setBounds(0, 0, bitmapWidth, bitmapHeight);
        base.draw(canvas);

        overlay.setBounds(0, 0, overlayWidth, overlayHeight);
        overlay.draw(canvas);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        // Sets the density the drawable scales its bitmap to, so its reported size follows this
        // display's metrics.
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return bitmapDrawable;
    }

    /**
     * Retrieve the absolute image path from uri.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {

        long startMs = System.currentTimeMillis();

        // On API 19 and above, all lookup is delegated to getPath, so the code below runs only on
        // older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String path = getPath(context, uri);
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return path;
        }

        String imageLocalPath = null;
        // uris with this prefix after the first 10 characters have no local path
        if (uri != null) {
            // The first 10 characters are skipped before the prefix test, so the Uri string must
            // be at least that long for substring to succeed.
            String dataStr = uri.toString();
            if (dataStr.substring(10, dataStr.length())
                    .startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }
        // then query the content resolver
        String[] proj = {};
        Cursor cursor = context.getContentResolver().query(uri, proj, null,
                null, null);
        // A null cursor leaves the result null. Otherwise the first row's value is read and the
        // cursor closed.
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(proj[0]);
            imageLocalPath = cursor.getString(columnIndex);
            cursor.close();
        }

        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return imageLocalPath;
    }

    /**
     * 缩放
     * @param input            原位图
     * @param dstWidth         目标宽度
     * @param dstHeight        目标高度
     * @return 缩放后的位图
     */
    public static Bitmap scaleBitmap(Bitmap input, int dstWidth, int dstHeight) {

        long startMs = System.currentTimeMillis();
        Bitmap scaledBitmap = null;
        // Null input is logged under TAG and returns null.
        if (input == null) {
            Log.i(TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568283L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            // When no scaling is needed, the input object itself is returned rather than a copy.
            if (dstWidth == input.getWidth() && dstHeight == input.getHeight()) {
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1710472568283L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                return input;
            }
        }
        // With filter true, createScaledBitmap uses bilinear filtering. An OutOfMemoryError or any
        // Exception is logged, and scaledBitmap stays null instead of the error propagating.
        try {
            scaledBitmap = Bitmap.createScaledBitmap(input, dstWidth, dstHeight, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568283L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return scaledBitmap;
    }

    /**
     * Loads a file downsampled to at least width x height through decodeSampledBitmap, then
     * rotates it by its EXIF angle. The rotation acts on the decoded bitmap, so the requested size
     * applies to the unrotated image. Any Exception in the chain, including one from rotating a
     * null decode, makes the method return null.
     */
    public static Bitmap loadBitmapCorrected(String fileUrl, int width, int height) {
        long startMs = System.currentTimeMillis();
        Bitmap bitmap;
        try {
            // 获取图片旋转角度
            final int degrees = BitmapUtils.readExifRotation(fileUrl);
            bitmap = BitmapUtils.decodeSampledBitmap(fileUrl, width, height);
            // Rotation runs only for a non-zero angle; otherwise the decoded bitmap is returned as
            // it is.
            if (degrees != 0) {
                bitmap = BitmapUtils.rotateBitmap(degrees, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return bitmap;
    }

    /**
     * Get the value of the data column for this Uri.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the looked-up column, or null if there is no row.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        long startMs = System.currentTimeMillis();
        StringCipher.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // An empty result makes moveToFirst return false, which skips to the final close and
            // returns null. Only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
                // The catch below then closes the cursor and rethrows.
                final int column_index = cursor.getColumnIndexOrThrow(StringCipher.decode(new byte[]{},
                        new byte[]{}));
                String data = cursor.getString(column_index);
                // On the success path the cursor is closed here before returning, so the close
                // after the try runs only on the null and empty cases.
                cursor.close();
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                return data;
            }
        } catch (Throwable e) {
            // Any Throwable closes the cursor and is rethrown unchanged, so query failures reach
            // the caller.
            if (cursor != null)
                cursor.close();
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            throw e;
        }
        // Reached when the query returned a null cursor or no rows.
        if (cursor != null)
            cursor.close();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Whether the uri authority is the external storage document provider's.
     *
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startMs = System.currentTimeMillis();
        // Same authority comparison as isMediaDocument, against a different decoded string; a null
        // authority gives false.
        boolean matches = StringCipher.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return matches;
    }

    /**
     * 等比例缩放覆盖整个绘制区域，居中并裁掉超出部分
     * @param left 绘制区域
     */
    public static void drawBitmapFit(Canvas canvas, Bitmap bitmap, int left, int top,
                                     int right, int bottom, Paint paint) {

        long startMs = System.currentTimeMillis();
        // A null bitmap draws nothing and leaves the canvas untouched.
        if (bitmap == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return;
        }

        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        final int bitmapAreaWidth = right - left;
        final int bitmapAreaHeight = bottom - top;

        canvas.save();
        // Clipping to the area hides the parts of the scaled bitmap that overshoot it. restore
        // removes both the clip and the transform.
        canvas.clipRect(left, top, right, bottom);

        // The cross-multiplied test picks the larger fit scale, so the bitmap covers the whole
        // area. For example, 400x100 in a 100x100 area gives 10000 < 40000. That means alpha 1 and
        // translateX -150, so the middle 100 columns show.
        if (bitmapAreaWidth * bitmapHeight < bitmapAreaHeight * bitmapWidth) {
            // The bitmap is relatively wider than the area. Match the area height.
            float alpha = bitmapAreaHeight / (float)bitmapHeight;
            final int alphaWidth = (int) (bitmapWidth * alpha);
            final int alphaHeight = (int) (bitmapHeight * alpha);
            final int translateX = left + (bitmapAreaWidth - alphaWidth) / 2;
            final int translateY = top + (bitmapAreaHeight - alphaHeight) / 2;

            canvas.translate(translateX, translateY);
            canvas.scale(alpha, alpha);
        } else {
            // The bitmap is relatively taller than or as wide as the area. Match the area width.
            float alpha = bitmapAreaWidth / (float)bitmapWidth;
            // For example, 100x400 in a 100x100 area gives alpha 1 and translateY -150, showing
            // the middle 100 rows.
            final int alphaWidth = (int) (bitmapWidth * alpha);
            final int alphaHeight = (int) (bitmapHeight * alpha);
            final int translateX = left + (bitmapAreaWidth - alphaWidth) / 2;
            final int translateY = top + (bitmapAreaHeight - alphaHeight) / 2;

            canvas.translate(translateX, translateY);
            canvas.scale(alpha, alpha);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Whether the uri authority is the one whose last path segment is the path.
     *
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        long startMs = System.currentTimeMillis();
        // Compares the authority with a decoded string. A null authority gives false, and getPath
        // then queries the resolver instead.
        boolean matches = StringCipher.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return matches;
    }

    /**
     * 将覆盖图绘制在背景图右上角，距边缘 5dp
     * @param base 背景图
     * @param overlay 覆盖图
     */
    public static Drawable overlayDrawableTopRight(Context context, Drawable base, Drawable overlay) {

        long startMs = System.currentTimeMillis();
        int bitmapHeight = base.getIntrinsicHeight();
        int bitmapWidth = base.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int overlayHeight = overlay.getIntrinsicHeight();
        int overlayWidth = overlay.getIntrinsicWidth();

        base.setBounds(0, 0, bitmapWidth, bitmapHeight);
        base.draw(canvas);

        // The overlay's right edge sits 5dp inside the base's right edge, and its top 5dp below
        // the top. For example, with a 100px base, a 20px overlay and dpToPx returning 10, left is
        // 70.
        float left = bitmapWidth - overlayWidth - DensityUtils2.dpToPx(5.0F);
        float top = DensityUtils2.dpToPx(5.0F);
        // The overlay keeps bounds starting at 0,0 and is moved by translating the canvas. restore
        // drops the offset before the bitmap is wrapped.
        canvas.save();
        canvas.translate(left, top);
        overlay.setBounds(0, 0, overlayWidth, overlayHeight);
        overlay.draw(canvas);
        canvas.restore();

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return bitmapDrawable;
    }

    /**
     * 等比例缩放并居中裁剪去除不需要的部分，然后绘制为指定圆角的位图
     * @param srcBitmap 原图
     * @param dstWidth 目标宽度
     * @param dstHeight 目标高度
     * @param cornerRadius  圆角半径
     * @return 居中裁剪后的圆角图片
     */
    public static Bitmap centerCropRounded(Bitmap srcBitmap, float cornerRadius, int dstWidth, int dstHeight) {

        long startMs = System.currentTimeMillis();
        if (srcBitmap == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            return srcBitmap;
        }

        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        Rect srcRect = new Rect(0, 0, srcWidth, srcHeight);
        // A crop rectangle is computed only when the size differs; otherwise the whole source maps
        // onto the destination.
        if (srcWidth != dstWidth || srcHeight != dstHeight) {

            // The covering scale is chosen the same way as in centerCrop: the height-fit scale,
            // replaced by the width-fit scale when it leaves the width short.
            float scale = dstHeight / (float)srcHeight;
            float widthFactor = srcWidth * scale;
            if (widthFactor < dstWidth) {
                scale = dstWidth / (float)srcWidth;
            }

            if (srcWidth * scale - dstWidth > 0 || srcHeight * scale - dstHeight > 0) {
                // 需要裁剪居中，边距按原图尺寸计算
                float xExcess = srcWidth - dstWidth / scale;
                int xMargin = xExcess > 0 ? (int) xExcess / 2 : 0;
                float yExcess = srcHeight - dstHeight / scale;
                int yMargin = yExcess > 0 ? (int) yExcess / 2 : 0;

                // Trimming equal margins from opposite sides keeps the crop centered. drawBitmap
                // later scales this rectangle to fill the destination, so no intermediate scaled
                // copy is made.
                srcRect.set(xMargin, yMargin, srcWidth - xMargin, srcHeight - yMargin);
            }
        }

        // The result is always dstWidth x dstHeight, unlike roundBitmapCorners, which keeps the
        // source size.
        Bitmap dstBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        final Paint paint = new Paint();

        final Rect dstRect = new Rect(0, 0, dstBitmap.getWidth(), dstBitmap.getHeight());
        final RectF rectF = new RectF(dstRect);

        // draw UI round rect
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // draw avatar with xfermode setting
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN limits the scaled source to the rounded mask drawn just above.
        canvas.drawBitmap(srcBitmap, srcRect, dstRect, paint);

        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return dstBitmap;
    }

    /**
     * @param input 原位图
     * @param ratio 缩放比
     */
    public static Bitmap scaleBitmapByRatio(Bitmap input, float ratio) {

        long startMs = System.currentTimeMillis();
        // Sizes are truncated toward zero, so a 101x51 bitmap at ratio 0.5 gives 50x25. A ratio of
        // 1 reaches scaleBitmap's equal-size check and returns the input itself.
        int dstWidth = (int)(input.getWidth() * ratio);
        int dstHeight = (int)(input.getHeight() * ratio);

        Bitmap scaledBitmap = scaleBitmap(input, dstWidth, dstHeight);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568283L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return scaledBitmap;
    }

    /**
     * 根据模式进行绘制
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int drawableTileMode,
                                            int left, int top, int right, int bottom, Paint paint) {

        long startMs = System.currentTimeMillis();
        // Only bitmap and nine-patch drawables are drawn; any other drawable type does nothing.
        if (drawable instanceof BitmapDrawable) {

            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            // A null or recycled bitmap draws nothing, because a recycled bitmap cannot be drawn.
            if (bitmap != null && !bitmap.isRecycled()) {
                // A mode value other than the three constants draws nothing.
                switch (drawableTileMode) {
                    case BitmapUtils.MODE_TILE:
                        BitmapUtils.drawBitmapWithTiling(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case BitmapUtils.MODE_STRETCH:
                        BitmapUtils.drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case BitmapUtils.MODE_CENTER:
                        BitmapUtils.drawBitmapCentered(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // The bounds will dictate where the tiling occurs.
            drawable.setBounds(left, top, right, bottom);
            // The nine-patch's bounds are changed as a side effect, and the canvas is not
            // transformed, unlike the bitmap modes.
            drawable.draw(canvas);
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Encodes a bitmap as PNG bytes.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {

        long startMs = System.currentTimeMillis();
        ByteArrayOutputStream bos = null;
        byte[] buffer = null;
        try {
            bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            // If compression throws, the exception is printed, buffer stays null, and null is
            // returned.
            buffer = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1710472568283L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    /**
     * Whether the uri authority is the one whose document id is a row id.
     *
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches.
     */
    public static boolean isIdDocument(Uri uri) {
        long startMs = System.currentTimeMillis();
        // Compares the authority with a decoded string; getPath uses a true result to parse the
        // document id as a row id.
        boolean matches = StringCipher.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1710472568282L) System.out.println(elapsedMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        return matches;
    }
}
