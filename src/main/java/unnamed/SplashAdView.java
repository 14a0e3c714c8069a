/*
 * Builds a full-screen splash ad on top of NativeAdView4, adding a circular countdown ring, a
 * close button and a blurred backdrop to the usual title, label, description, icon, tag and image
 * views. Each of those views is found by id in the inherited container. setNativeDate looks up the
 * ring, close button and background image, builds a 3-second animator that fills the ring and
 * clicks the close button when it ends, passes the data to the superclass, then reveals the ad
 * layout and posts startAnimation. initStyle installs an image render that also blurs the fitted
 * bitmap into the background image. cancelAnimation detaches and drops the animator, so a later
 * startAnimation does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/**
 * 开屏布局View
 */

public class SplashAdView extends NativeAdView4 {

    /**
     * Ring that shows countdown progress from 0 to 1. It is null until setNativeDate looks it up.
     */
    private CircleProgressView2 progressView;
    /**
     * Clicked automatically when the countdown ends, and also returned as the ad-choices view. It
     * is null before setNativeDate.
     */
    private View closeButton;
    /**
     * Built in setNativeDate and set to null again by cancelAnimation, so every use checks for
     * null.
     */
    private ValueAnimator animator;
    /**
     * Backdrop that holds the blurred copy of the ad image. It is shown only when the container is
     * taller than 16:9.
     */
    private ImageView backgroundImage;

    /**
     * Static accessor for the private field, used from the animator listener below. It returns
     * null until setNativeDate has run.
     */
    public static View getCloseButton(SplashAdView view) {
        long startTime = System.currentTimeMillis();
        try {
            return view.closeButton;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Static accessor used by the update listener to push each animated fraction into the ring.
     */
    public static CircleProgressView2 getProgressView(SplashAdView view) {
        long startTime = System.currentTimeMillis();
        try {
            return view.progressView;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Static accessor used by the image render in initStyle to fill or hide the backdrop.
     */
    public static ImageView getBackgroundImage(SplashAdView bannerAdView) {
        long startTime = System.currentTimeMillis();
        try {
            return bannerAdView.backgroundImage;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public SplashAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        try {
        // This layout must contain every id looked up in this class, because each getter calls
        // findViewById on container.
        return R.layout.yg_sdk_splash_style_layout_1;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.sceneadsdk_default_ad_title);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public TextView getAdLabelView() {
        long startTime = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.default_btn);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.ad_subtitle);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.ad_icon);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.ad_tag);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.fl_ad_img);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getAdvertiserIconView() {
        long startTime = System.currentTimeMillis();
        try {
        // This layout has no advertiser icon, so null is returned for it.
        return null;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public void setNativeDate(BaseAdView<?> adData) {
        long startTime = System.currentTimeMillis();
        try {
            // The lookups come first because the lines below dereference progressView and
            // closeButton. A layout missing either id fails with a NullPointerException at its
            // first use.
            progressView = container.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
            closeButton = container.findViewById(R.id.close_btn);
            backgroundImage = container.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
            Context context = progressView.getContext();
            Resources res = context.getResources();
            // The stroke width is read as whole pixels, and the same value sets both the ring's
            // stroke and the button margin below.
            int processWidth = res.getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
            progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
            progressView.setProcessWidth(processWidth);
            ViewGroup.LayoutParams params = closeButton.getLayoutParams();
            // Only margin-capable params can take the inset; with any other params the button
            // keeps its layout unchanged.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                // Insets the button by half the ring's stroke on every side. For example, a 7 px
                // width gives 3.5f, which truncates to a 3 px margin.
                int margin = (int) (processWidth / 2f);
                ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
                closeButton.setLayoutParams(params);
            }

            // The animated value is the fraction of the countdown that has elapsed, running from 0
            // to 1.
            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    long startTime = System.currentTimeMillis();
                    try {
                        float val = (float) animation.getAnimatedValue();
                        // Each frame passes the current fraction to the ring, so the ring is full
                        // when the animator ends.
                        getProgressView(SplashAdView.this).updateProcess(val);
                    } finally {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1710472568354L) {
                            System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    long startTime = System.currentTimeMillis();
                    try {

                    } finally {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1710472568354L) {
                            System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // Auto-close: when the full duration has run, this performs a click on the
                        // close button, just as a tap would. cancelAnimation removes this listener
                        // before cancelling, so a cancel does not trigger the click.
                        getCloseButton(SplashAdView.this).performClick();
                    } finally {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1710472568354L) {
                            System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    long startTime = System.currentTimeMillis();
                    try {

                    } finally {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1710472568354L) {
                            System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    long startTime = System.currentTimeMillis();
                    try {

                    } finally {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1710472568354L) {
                            System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }
            });
            // DEFAULT_SPLASH_TIME is in seconds, so 3 becomes 3000 ms.
            animator.setDuration(TimeUnit.SECONDS.toMillis(DEFAULT_SPLASH_TIME));

            // The fields are assigned before this call, so getAdChoicesView returns the button
            // rather than null if it is read during the call.
            super.setNativeDate(adData);
            progressView.setAnimator(animator);
            // Reveals the ad layout and defers the start of the countdown until after layout.
            showAndAnimate();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        try {
            // The render works on the banner image container. Its override below adds the blurred
            // backdrop after the normal fit.
            BannerImageRender render = new BannerImageRender(getBannerContainer()) {
                @Override
                public void fitBitmapToView(Bitmap bitmap, ImageView imageView) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // The normal fit runs first, then the same source bitmap is blurred for
                        // the backdrop.
                        super.fitBitmapToView(bitmap, imageView);
                        Bitmap blurBitmap = SplashAdView.this.blurBitmap(imageView.getContext(),bitmap);
                        // blurBitmap returns null on any failure. In that case the backdrop is
                        // hidden instead of left empty.
                        if (blurBitmap != null) {
                            // The scale type is set before the image so that the blurred bitmap is
                            // cropped to fill the backdrop.
                            getBackgroundImage(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);

                            getBackgroundImage(SplashAdView.this).setImageBitmap(blurBitmap);
                        } else {
                            ViewUtils2.hide(getBackgroundImage(SplashAdView.this));
                        }
                    } finally {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1710472568354L) {
                            System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }
            };
            render.setImageStyle(1); // 设置图片样式
            // Registers the render as the listener through the superclass.
            setListener(render);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }


    /**
     * Reveals the ad layout, then posts startAnimation to the banner container's message queue.
     * Running it later on the UI thread lets the pending layout pass measure the container first,
     * and startAnimation reads those measured sizes.
     */
    public void showAndAnimate() {
        long startTime = System.currentTimeMillis();
        try {
            ViewGroup imageView = getBannerContainer();
            // This is the same view that getAdRootView returns.
            container.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        startAnimation();
                    } finally {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1710472568355L) {
                            System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns the close button, which is null before setNativeDate.
            return closeButton;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        try {
            // This view is made visible in showAndAnimate.
            return container.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public void startAnimation() {
        long startTime = System.currentTimeMillis();
        try {
            // 容器比16:9更高时才显示模糊背景
            if (container != null) {
                // Multiplying by 1f forces float division, whereas integer division would turn
                // 2400/1080 into 2. For 1080x2400 the ratio is about 2.22, above 1.78, so the
                // backdrop shows. For 1080x1920 the ratio equals 16/9, which is not greater, so it
                // hides. A zero width gives Infinity, which shows; zero by zero gives NaN, which
                // hides.
                float containerRatio = 1f * container.getMeasuredHeight() / container.getMeasuredWidth();
                if (containerRatio > (16f / 9f)) {
                    ViewUtils2.show(backgroundImage);
                } else {
                    ViewUtils2.hide(backgroundImage);
                }
            }
            // The animator is null before setNativeDate and after cancelAnimation. A start that
            // was posted earlier is then skipped.
            if (animator != null) {
                animator.start();
            }
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        // The listeners are removed before cancel because ValueAnimator.cancel also dispatches
        // onAnimationEnd, which would otherwise click the close button. Setting the field to null
        // makes repeat calls do nothing and stops startAnimation from restarting the animator.
        long startTime = System.currentTimeMillis();
        try {
            if (animator != null) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
                animator = null;
            }
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Countdown length in seconds, converted to milliseconds for the animator.
     */
    private static final int DEFAULT_SPLASH_TIME = 3;

    /**
     * Returns a blurred, tinted copy of image, or null on failure. The input bitmap is not
     * modified; the RenderScript context is created per call and destroyed before returning.
     */
    public Bitmap blurBitmap(Context context, Bitmap image) {
        long startTime = System.currentTimeMillis();
        try {
        Bitmap outputBitmap = null;
        RenderScript renderScript = null;
        try {

            // The output has the source's size in ARGB_8888, four bytes per pixel, to match the
            // U8_4 element used by the blur script.
            outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);

             // The application context is used so that the RenderScript context does not hold the
             // view's context.
             renderScript = RenderScript.create(context.getApplicationContext());
            Allocation tmpIn = Allocation.createFromBitmap(renderScript, image);
            Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

            //设置渲染的模糊程度, 25f是最大模糊度
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // A radius of 5 gives a light blur, well under the maximum.
            blurScript.setRadius(5f);
            //设置blurScript对象的输入内存
            blurScript.setInput(tmpIn);
            //将输出数据保存到输出内存中
            blurScript.forEach(tmpOut);

            //将输出内存的数据复制到输出Bitmap中
            tmpOut.copyTo(outputBitmap);

            // Paints a color, parsed from a decoded string, over the whole blurred output, so the
            // tint sits on top of the blur.
            Canvas canvas = new Canvas(outputBitmap);
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{},new byte[]{})));
            return outputBitmap;
        } catch (Exception e) {
            // Any exception becomes null, including a null image, a failed allocation or a color
            // string that parseColor rejects. The caller then hides the backdrop.
            return null;
        } finally {
            if (renderScript != null) {
                // The RenderScript context is released on both the success path and the failure
                // path.
                renderScript.destroy();
            }
        }
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568355L) {
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
