package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class ImageUtils2 {

    private static final String EMPTY_STRING = "";
    private static final Canvas SCRATCH_CANVAS = new Canvas();

    /**
     * 为Drawable设置Tint颜色
     *
     * @param drawable Drawable
     * @param tintColor tint颜色
     * @return 返回ColorFilter
     */
    public static ColorFilter tintDrawable(Drawable drawable, @ColorInt int tintColor) {
        ColorFilter filter = new LightingColorFilter(Color.argb(255, 0, 0, 0), tintColor);

        if (drawable != null) {
            drawable.setColorFilter(filter);
        }

        return filter;
    }

    /**
     * 将Drawable资源文件转为Bitmap
     *
     * @param context Context
     * @param drawableResId Drawable资源Id
     * @return Bitmap
     */
    public static Bitmap drawableResourceToBitmap(Context context, @DrawableRes int drawableResId) {
        Drawable drawable = getDrawableSafely(context, drawableResId);

        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        }

        return null;
    }

    /**
     * Creates a {@link android.graphics.drawable.GradientDrawable}.
     *
     * @param startColor the color at the center of this gradient.
     * @param endColor   the color at the edges of this gradient.
     * @param radius     the radius of the gradient in pixels.
     * @param cx         the x-coordinate, relative to the view bounds, of the center of the gradient, in the range [0, 1].
     * @param cy         the y-coordinate, relative to the view bounds, of the center of the gradient, in the range [0, 1].
     */
    @TargetApi(16)
    public static GradientDrawable createGradientDrawable(@ColorInt int startColor, @ColorInt int endColor, int radius, @FloatRange(from = 0, to = 1) float cx, @FloatRange(from = 0, to = 1) float cy) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(new int[]{startColor, endColor});
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        drawable.setGradientRadius(radius);
        drawable.setGradientCenter(cx, cy);
        return drawable;
    }

    /**
     * 创建View的Bitmap，尺寸可缩放
     *
     * @param view  View
     * @param scale 缩放倍数
     * @return Bitmap
     */
    public static Bitmap captureViewScaled(View view, float scale) {
        // An ImageView holding a BitmapDrawable already has a bitmap
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();

            if (drawable != null && (drawable) instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        view.clearFocus();

        Bitmap bitmap = createBitmapSafely((int) (view.getWidth() * scale), (int) (view.getHeight() * scale), Bitmap.Config.ARGB_8888, 1);

        if (bitmap != null) {
            // The shared canvas is reused, so drawing on it is serialized
            Canvas canvas = SCRATCH_CANVAS;

            synchronized (canvas) {
                canvas.setBitmap(bitmap);
                canvas.save();
                canvas.drawColor(Color.WHITE);
                canvas.scale(scale, scale);

                view.draw(canvas);

                canvas.restore();
                canvas.setBitmap(null);
            }
        }

        return bitmap;
    }

    /**
     * 创建圆弧矩形的BitmapDrawable
     *
     * @param res          res Resources
     * @param width        宽度
     * @param height       高度
     * @param cornerRadius 边角半径
     * @param cornerColor  颜色Color，传递0 为全透明
     * @return BitmapDrawable
     */
    public static BitmapDrawable createRoundRectDrawable(Resources res, int width, int height, int cornerRadius, @ColorInt int cornerColor) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        cornerColor = (cornerColor == 0) ? Color.TRANSPARENT : cornerColor;

        if (cornerRadius > 0) {
            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(cornerColor);

            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mPaint);
        } else {
            canvas.drawColor(cornerColor);
        }

        return new BitmapDrawable(res, bitmap);
    }

    /**
     * 创建Bitmap异常安全
     *
     * @param width     宽度
     * @param height    高度
     * @param config    Config
     * @param oomMaxRetries 重试次数
     * @return Bitmap
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int oomMaxRetries) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

            if (oomMaxRetries > 0) {
                System.gc();
                return createBitmapSafely(width, height, config, oomMaxRetries - 1);
            }

            return null;
        }
    }

    /**
     * 获取Drawable异常安全
     *
     * @param ctx Context
     * @param resId ResId
     * @return Drawable，如果异常则返回NULL
     */
    @Nullable
    public static Drawable getDrawableSafely(Context ctx, @DrawableRes int resId) {
        try {
            return AppCompatResources.getDrawable(ctx, resId);
        } catch (Exception e) {
            Logger3.warn(EMPTY_STRING, StringDecoder.decode(new byte[]{}, new byte[]{})+ resId + StringDecoder.decode(new byte[]{}, new byte[]{})+ ctx.getResources().getResourceName(resId) + e.getMessage());
            return null;
        }
    }

    /**
     * 创建成裁剪后的Bitmap
     *
     * @param v     View
     * @param left  left
     * @param top   top
     * @param right right
     * @param bottom    bottom
     * @return Bitmap
     */
    public static Bitmap captureViewCropped(View v, int left, int top, int right, int bottom) {
        Bitmap bitmap = captureView(v);

        if (bitmap == null) {
            return null;
        }

        Bitmap result = createBitmapSafely(bitmap.getWidth() - right - left, bitmap.getHeight() - top - bottom, Bitmap.Config.ARGB_8888, 1);

        if (result == null) {
            return null;
        }

        Canvas c = new Canvas(result);
        Rect rect = new Rect(left, top, bitmap.getWidth() - right, bitmap.getHeight() - bottom);
        Rect desRect = new Rect(0, 0, bitmap.getWidth() - right - left, bitmap.getHeight() - top - bottom);

        c.drawColor(Color.WHITE);
        c.drawBitmap(bitmap, rect, desRect, null);

        // an ImageView's own bitmap is still shown by the view
        if (!(v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable)) {
            bitmap.recycle();
        }

        return result;
    }

    /**
     * Drawable 转为 Bitmap
     *
     * @param drawable Drawable
     * @return Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            try {
                Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);

                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);

                return bitmap;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 创建View的Bitmap，尺寸不变
     *
     * @param view  View
     * @return Bitmap
     */
    public static Bitmap captureView(View view) {
        return captureViewScaled(view, 1.0f);
    }

    /**
     * 创建双色叠加的LayerDrawable
     *
     * @param primaryColorId 第一层的颜色
     * @param secondaryColorId 第二层的颜色
     * @param pixels 偏移的像素
     * @param alignBottom 等于true，第二层从顶部偏移，反之则从底部偏移
     * @return LayerDrawable
     */
    public static LayerDrawable createTwoToneLayerDrawable(@ColorInt int primaryColorId, @ColorInt int secondaryColorId, int pixels, boolean alignBottom) {
        ShapeDrawable primary = new ShapeDrawable();
        primary.getPaint().setStyle(Paint.Style.FILL);
        primary.getPaint().setColor(primaryColorId);

        ShapeDrawable secondary = new ShapeDrawable();
        secondary.getPaint().setStyle(Paint.Style.FILL);
        secondary.getPaint().setColor(secondaryColorId);

        Drawable drawables[] = {primary, secondary};

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(1, 0, alignBottom ? pixels : 0, 0, alignBottom ? 0 : pixels);
        return layerDrawable;
    }
}
