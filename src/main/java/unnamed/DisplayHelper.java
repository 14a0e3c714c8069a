/*
 * Holds process-wide screen metrics in static fields and offers pixel, density and bitmap helpers
 * built on them. init reads DisplayMetrics, derives scale factors against an 800 by 480 reference,
 * picks up the touch slop and then calls updateRealSize, which needs the usable size already
 * stored; ensureInitialized calls init until it succeeds once. Until init succeeds the static
 * defaults apply, so conversions treat density as 1. The bitmap helpers do not use that state:
 * drawableToBitmap feeds maskDrawable and maskBitmap, which both end in composeMasked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayHelper {
    /**
     * Display density from DisplayMetrics. It is 1.0 until init, so dp and px conversions return
     * their input truncated or rounded but unscaled before then.
     */
    public static float density;
    public static float scaledDensity;
    public static int densityDpi;
    /**
     * Base and reference sizes stay -1 until setBaseSize or setRefSize is called. init never sets
     * them, so scaleByRefWidth and scaleByRefHeight give negative results for positive fractions
     * before setRefSize.
     */
    private static int baseWidth;
    private static int baseHeight;
    private static int refWidth;
    private static int refHeight;
    /**
     * Ratio of the usable width to the reference width (800 in landscape, 480 in portrait), set by
     * init; 1.0 before then.
     */
    private static float scaleWidth;
    private static float scaleHeight;
    public static final int ORIENTATION_LANDSCAPE = 1;
    public static final int ORIENTATION_PORTRAIT = 2;
    /**
     * Set by updateRealSize through computeOrientation to ORIENTATION_LANDSCAPE or
     * ORIENTATION_PORTRAIT.
     */
    public static int orientation;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Touch slop in pixels: 15 until init reads the scaled value from ViewConfiguration.
     */
    public static int touchSlop;
    /**
     * Full display size read by reflection; equals the usable size when that read fails.
     */
    private static int realWidth;
    private static int realHeight;
    /**
     * Class looked up once by name and reused by later calls to updateRealSize.
     */
    private static Class displayClass;
    private static Method realSizeMethod;
    private static Method sizeMethod;
    /**
     * Difference between the full and the usable display size on each axis.
     */
    private static int navigationBarWidth;
    private static int navigationBarHeight;
    public static int densityBucket;
    public static int unusedWidth;
    /**
     * Set only when init gets a context with resources, so ensureInitialized tries again after a
     * call that returned early.
     */
    private static boolean initialized;


    static {
        touchSlop = 15;
        density = 1.0f;
        scaleHeight = 1.0f;
        baseWidth = baseHeight = refHeight = refWidth = -1;
        scaleWidth = 1.0f;
    }


    /**
     * Multiplies a fraction by the reference height and truncates, e.g. 0.25 with refHeight 800
     * gives 200.
     */
    public static int scaleByRefHeight(float pct) {
        return (int) (pct * refHeight);
    }

    // Reads the real display size through reflection and derives the navigation bar size from it
    private static void updateRealSize(Context context) {

        // With no context the stored sizes are kept, but orientation is still recomputed from
        // them.
        if ( context != null ) {
            Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();

            try {
                if ( displayClass == null ) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Point realSize = new Point();
                // Invokes the method named by the decoded string, passing a Point for it to fill;
                // any failure in the lookup or the call lands in the catch.
                Method method = displayClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
                method.invoke(display, realSize);
                realWidth = realSize.x;
                realHeight = realSize.y;

                // The screen size here is the usable area from DisplayMetrics, so init must store
                // it before this runs; e.g. a real height of 2340 against 2208 usable gives a bar
                // height of 132.
                navigationBarWidth = realWidth - screenWidth;
                navigationBarHeight = realHeight - screenHeight;
            }
            catch (Exception e) {
                // Falls back to the usable size, so the bar height reads as zero.
                realWidth = screenWidth;
                realHeight = screenHeight;
                navigationBarHeight = 0;
            }
        }
        orientation = computeOrientation();
    }


    public static int getRefHeight() {
        return refHeight;
    }

    public static int getRefWidth() {
        return refWidth;
    }

    /**
     * True when the reference size is portrait-shaped; with both at -1 it is false.
     */
    public static boolean isRefWidthSmaller() {
        return refWidth < refHeight;
    }


    public static void setRefSize(int width, int height) {
        refWidth = width;
        refHeight = height;
    }

    public static int getBaseWidth() {
        return baseWidth;
    }

    public static int getBaseHeight() {
        return baseHeight;
    }

    public static void setBaseSize(int width, int height) {
        baseWidth = width;
        baseHeight = height;
    }

    /**
     * Truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
     */
    public static int dpToPx(float dp) {
        return (int) (density * dp);
    }

    /**
     * Adds 0.5 before truncating, which rounds non-negative values: 10 dp at density 2.75 gives
     * 28.
     */
    public static int dpToPxRounded(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static float dpToPxFloat(float dp) {
        return density * dp;
    }

    /**
     * Truncates: 100 px at density 3 gives 33.33, returned as 33.
     */
    public static int pxToDp(float px) {
        return (int) (px / density);
    }

    /**
     * Rounds non-negative results: 50 px at density 3 gives 16.67 plus 0.5, returned as 17.
     */
    public static int pxToDpRounded(float px) {
        return (int) (px / density + 0.5f);
    }

    /**
     * Makes the text draw both fill and outline, so glyphs look bolder. The width goes as is to
     * setStrokeWidth, and negative widths are clamped to 0.
     */
    public static void applyStroke(TextView textView, int strokeDpWidth) {
        int w = strokeDpWidth;
        if (w < 0) {
            w = 0;
        }

        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);

        textView.getPaint().setStrokeWidth(w);
    }

    /**
     * Fixed-width shortcuts for applyStroke, with widths 1 to 4.
     */
    public static void applyThinStroke(TextView textView) {
        applyStroke(textView, 1);
    }

    public static void applyMediumStroke(TextView textView) {
        applyStroke(textView, 2);
    }

    public static void applyThickStroke(TextView textView) {
        applyStroke(textView, 3);
    }

    public static void applyHeavyStroke(TextView textView) {
        applyStroke(textView, 4);
    }

    /**
     * A factor of 0 or 1 returns the value unchanged; otherwise the result is truncated, e.g. 100
     * px with scaleWidth 2.25 gives 225.
     */
    public static int scaleWidthPx(int px) {
        if (scaleWidth != 0.0f && scaleWidth != 1.0f) {
            return (int) (scaleWidth * px);
        }

        return px;
    }

    public static int scaleHeightPx(int px) {
        // Same rule as scaleWidthPx: with scaleHeight 2.4, 100 px gives 240.
        if (scaleHeight != 0.0f &&
                scaleHeight != 1.0f) {
            return (int) (scaleHeight * px);
        }

        return px;
    }

    public static int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public static int getNavigationBarWidth() {
        return navigationBarWidth;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }


    /**
     * Compares the full width with the usable width, not width with height. It reports
     * ORIENTATION_LANDSCAPE only when the full width exceeds the usable width, and portrait
     * otherwise, including before any size is known, when both are 0.
     */
    public static int computeOrientation() {

        if ( realWidth > screenWidth) {
            return ORIENTATION_LANDSCAPE;
        }
        else {
            return ORIENTATION_PORTRAIT;
        }
    }

    /**
     * Scales a value by the ratio w2 / w1.
     * @param px, value to be scaled
     * @param w1, base dimension
     * @param w2 target dimension
     * @return scaled int
     */
    public static int scaleProportional(float px, float w1, float w2) {
        // The ratio is divided first: 50 with w1 480 and w2 1080 gives 50 * 2.25 = 112.5, returned
        // as 112.
        return (int) (px * (w2 / w1));
    }

    /**
     * Same as scaleByRefHeight but against refWidth, e.g. 0.5 with refWidth 480 gives 240.
     */
    public static int scaleByRefWidth(float pct) {
        return (int) (pct * refWidth);
    }

    public static void init(Context context) {
        // Returns early without setting initialized, so a later ensureInitialized call tries
        // again.
        if ((context == null) || (context.getResources() == null)) {
            return;
        }
        initialized = true;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;

        boolean isLandscape = screenWidth > screenHeight;
        // The reference is 800 by 480, with its long side along the longer screen axis; a square
        // screen counts as portrait.
        int ref_height = isLandscape ? 480 : 800;

        int ref_width = isLandscape ? 800 : 480;

        // Example: a 1080 by 1920 portrait screen gives scaleWidth 1080 / 480 = 2.25 and
        // scaleHeight 1920 / 800 = 2.4.
        scaleWidth = (float) screenWidth / ref_width;
        scaleHeight = (float) screenHeight / ref_height;


        // Only an Error is caught here; touchSlop then keeps its previous value.
        try {
            ViewConfiguration configuration = ViewConfiguration.get(context);

            if (configuration != null) {
                touchSlop = configuration.getScaledTouchSlop();
            }
        }
        catch (Error e) { /*NO-OP*/ }

        // Must come after screenWidth and screenHeight are stored, since the bar size is the real
        // size minus these.
        updateRealSize(context);


    }


    /**
     * Cubic ease-out. Fraction 0.5 gives inverse 0.5, cube 0.125 and weight 0.875, so from 0 to
     * 100 it returns 87.5; fraction 0 returns start and 1 returns end.
     */
    public static float interpolateEaseOut(float start, float end, float fraction) {
        float inverse = 1.0f - fraction;
        return start + (end - start) * (1.0f - inverse * inverse * inverse);
    }


    /**
     * Calls init until one call succeeds; after that it does nothing, even with a different
     * context.
     */
    public static void ensureInitialized(Context context) {
        if ( initialized )  {
            return;
        }
        else {
            init(context);
        }
    }

    /**
     *
     * @param bitmap, encode and create base64 string
     * @return base64 string representation or null if the bitmap is null or encoding fails
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String data = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        if ( bitmap != null ) {
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparent pixels do not survive the round trip;
                // 100 is the highest quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                data = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            }
            catch (IOException ioex) {
                ioex.printStackTrace();
            }
            finally {
                // Closing again in finally is harmless for a ByteArrayOutputStream, whose close
                // has no effect.
                if ( byteArrayOutputStream != null ) {
                    try {
                        byteArrayOutputStream.flush();
                        byteArrayOutputStream.close();
                    }
                    catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return data;
    }

    /**
     * decode base64 to bitmap
     * @param base64, encoded data
     *
     * @return bitmap or null if the data is not a decodable image
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        // Base64.decode throws IllegalArgumentException on malformed input, which is not caught
        // here; decodeByteArray returns null when the bytes are not an image.
        byte[] decodedData = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(decodedData, 0, decodedData.length);
        return bmp;
    }

    /**
     * Crops the bitmap to a square and draws it inside a circle.
     * @param bitmap source image
     * @return circular image on a transparent background
     */
    public static Bitmap cropToCircle(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float radius;
        float right;
        float left;
        float bottom;
        // A portrait or square source keeps its top square, not its center; e.g. 100 by 200 copies
        // (0,0)-(100,100).
        if (width <= height) {
            // Integer division rounds odd sizes down, so a width of 101 gives a radius of 50.
            radius = width / 2;
            right = width;
            left = 0.0f;
            bottom = right;
        }
        else {
            // A landscape source keeps its centered square: 200 by 100 gives radius 50, left 50,
            // right 150 and a 100 by 100 output.
            radius = height / 2;
            left = (width - height) / 2;
            bottom = height;
            right = width - left;
            width = height;
        }
        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect((int) left, 0, (int) right, (int) bottom);
        Rect dst = new Rect(0, 0, (int) bottom, (int) bottom);
        new RectF(dst);
        paint.setAntiAlias(true);
        // Clears to transparent and paints an opaque circle; SRC_IN then keeps the bitmap only
        // where the circle was drawn.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable == null)
        {
            return null;
        }
        else if (drawable instanceof BitmapDrawable)
        {
            // A BitmapDrawable hands back its own bitmap rather than a redrawn one.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = null;

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        {
            // Opaque drawables use RGB_565 at 2 bytes per pixel instead of 4; anything with
            // transparency keeps ARGB_8888.
            Bitmap.Config bitmapConfig =
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565;

            try {
                // A drawable with no intrinsic size reports -1, and createBitmap then throws
                // IllegalArgumentException. Only OutOfMemoryError is caught here, but maskDrawable
                // and maskBitmap catch any Exception.
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, bitmapConfig);
            }
            catch (OutOfMemoryError e) {
                return null;
            }
        }


        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap so the drawable fills it exactly.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Masks the input drawable with the mask drawable.
     * The input is center-cropped and scaled to the size of the mask.
     * @param input image to mask
     * @param mask mask image
     * @return masked image, or null if there is no mask or masking fails
     */
    public static BitmapDrawable maskDrawable(
            Context context,
            Drawable input,
            Drawable mask) {
        // Any exception, including one from drawableToBitmap, yields null.
        try {
            Bitmap inputBitmap  = null;
            Bitmap maskBitmap   = null;

            if (input != null) {
                if (input instanceof BitmapDrawable) {
                    inputBitmap = ((BitmapDrawable) input).getBitmap();
                }
                else {
                    inputBitmap = drawableToBitmap(input);
                }
            }

            if ( mask != null ) {
                if ( mask instanceof BitmapDrawable ) {
                    maskBitmap = ((BitmapDrawable) mask).getBitmap();
                }
                else {
                    maskBitmap = drawableToBitmap(mask);
                }
            }

            // A null input still gives a result: a fully transparent image of the mask's size.
            return composeMasked(context, inputBitmap, maskBitmap);
        }
        catch (Exception e) {
            return null;
        }

    }

    public static BitmapDrawable composeMasked(Context context, Bitmap inputBitmap, Bitmap maskBitmap) {

        // Without a mask there is no output size, so the result is null.
        if (maskBitmap == null) {
            return null;
        }

        try {
            Bitmap backgroundBitmap = null;
            int backgroundBitmapWidth = 0;
            int backgroundBitmapHeight = 0;
            int x = 0;
            int y = 0;

            backgroundBitmap = inputBitmap;

            if (backgroundBitmap != null) {
                backgroundBitmapWidth = backgroundBitmap.getWidth();
                backgroundBitmapHeight = backgroundBitmap.getHeight();
            }

            final int maskBitmapWidth = maskBitmap.getWidth();
            final int maskBitmapHeight = maskBitmap.getHeight();
            // The output always has the mask's size and starts fully transparent.
            final Bitmap output = Bitmap.createBitmap(maskBitmapWidth, maskBitmapHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(output);

            if (backgroundBitmap != null) {
                // An empty input yields null rather than a partly drawn image.
                if (backgroundBitmapWidth == 0 ||
                    backgroundBitmapHeight == 0) {
                    return null;
                }

                final Matrix matrix = new Matrix();

                int newBackgroundBitmapWidth = 0;
                int newBackgroundBitmapHeight = 0;
                int xOffset = 0;
                int yOffset = 0;
                float scale = 0.0f;

                // Center-crops to a square, then scales the square to the mask's height for
                // landscape input or to its width otherwise. Example: input 300 by 200 with mask
                // 100 by 100 gives xOffset 50, a 200 by 200 crop and scale 0.5, so a 100 by 100
                // image.
                if (backgroundBitmapWidth > backgroundBitmapHeight) {
                    // The shift rounds down, so an odd difference leaves the crop one pixel wider:
                    // 301 by 200 gives xOffset 50 and a width of 201.
                    xOffset = (backgroundBitmapWidth - backgroundBitmapHeight) >> 1;
                    newBackgroundBitmapWidth = backgroundBitmapWidth - xOffset * 2;
                    newBackgroundBitmapHeight = backgroundBitmapHeight;
                    yOffset = 0;

                    scale = (float) maskBitmapHeight / (newBackgroundBitmapHeight);
                }
                else {
                    yOffset = (backgroundBitmapHeight - backgroundBitmapWidth) >> 1;
                    newBackgroundBitmapWidth = backgroundBitmapWidth;
                    newBackgroundBitmapHeight = backgroundBitmapHeight - yOffset * 2;
                    xOffset = 0;

                    scale = (float) maskBitmapWidth / (newBackgroundBitmapWidth);
                }

                matrix.postScale(scale, scale);

                final Bitmap scaledBitmap =
                        Bitmap.createBitmap(
                                backgroundBitmap,
                                xOffset,
                                yOffset,
                                newBackgroundBitmapWidth,
                                newBackgroundBitmapHeight,
                                matrix,
                                true);

                backgroundBitmapWidth   = scaledBitmap.getWidth();
                backgroundBitmapHeight  = scaledBitmap.getHeight();
                // The image is centered horizontally but aligned to the bottom. Both offsets are
                // clamped at 0, so an image larger than the mask anchors at the top-left and is
                // clipped.
                x = Math.max(0, (maskBitmapWidth - backgroundBitmapWidth) >> 1);

                y = Math.max(0, maskBitmapHeight - backgroundBitmapHeight);
                if (!scaledBitmap.isRecycled()) {
                    canvas.drawBitmap(scaledBitmap, x, y, null);
                }
            }

            final Paint paint = new Paint();
            // DST_IN keeps what is already drawn only where the mask is opaque, weighted by the
            // mask's alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            if (!maskBitmap.isRecycled()) {
                canvas.drawBitmap(maskBitmap, 0, 0, paint);
            }

            // A null context throws here, and the catch turns that into null.
            return new BitmapDrawable(context.getResources(), output);
        }
        catch (Exception e) {
            return null;
        }
    }




    /**
     * @param input image to mask
     * @param mask mask image
     * @return masked image with the size of the mask, or null if there is no mask or masking fails
     */
    public static BitmapDrawable maskBitmap(final Context context, final Bitmap input,
                                            final Drawable mask) {

        try {
            Bitmap maskBitmap = null;
            // Same flow as maskDrawable, except the input is already a bitmap.
            Bitmap backgroundBitmap = input;

            if ( mask != null ) {
                if ( mask instanceof BitmapDrawable ) {
                    maskBitmap = ((BitmapDrawable) mask).getBitmap();
                }
                else {
                    maskBitmap = drawableToBitmap(mask);
                }
            }

            return composeMasked(context, backgroundBitmap, maskBitmap);
        }
        catch (Exception e) {
            return null;
        }
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getRealHeight() {
        return realHeight;
    }
}
