/*
 * Renders a banner ad into a supplied container. When the ad has no ready-made view, it downloads
 * the first URL from the ad's list into a newly built, optionally rounded ImageView and resizes
 * the container to fit the bitmap. Otherwise it moves the ad's own view into the container and
 * resizes through a global-layout listener chosen by the video mode. onDataReady is the entry
 * point: it calls loadImage, posts fitBitmapToView to the container on success, and on failure
 * retries once through startLoadFor. The container, image style, video mode, attempt count and
 * layout counter are shared between these paths and their anonymous listeners, so style and mode
 * should be set before onDataReady.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Extends BaseRatioView and implements its onDataReady hook; all sizing is applied to the
 * container passed to the constructor, never to this object itself.
 */
public class BannerImageRender extends BaseRatioView {
    /**
     * Set in onDataReady from the first tracking URL; loadImage requests nothing while it is null
     * or empty, so a retry before onDataReady has set it loads nothing.
     */
    private String imageUrl;
    @ImageStyle
    private int imageStyle = RATIO_STYLE;
    @VideoMode
    private int videoMode = 0;

    public static final String TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int RATIO_STYLE = 1;


    /**
     * 是否已添加布局监听
     */
    private boolean layoutListenerAdded = false;
    /**
     * Lets only the first layout callback re-run fitBitmapToView, because the listener proceeds
     * only when getAndIncrement returns 0. Together with the layoutListenerAdded flag above, which
     * is never reset, at most one deferred fit happens per render.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Receives every view this class creates or moves, and its layout height is what the sizing
     * methods overwrite; constructors store it without a null check, and onDataReady does nothing
     * when it is null.
     */
    public ViewGroup container;
    private boolean autoCircle;
    private int cornerRadius;
    private boolean customCorners;
    private int cornerTopLeft;
    private int cornerBottomRight;
    private int cornerBottomLeft;
    private int cornerTopRight;
    /**
     * Counts calls to startLoad only; the first request made from onDataReady bypasses startLoad,
     * so it is not counted.
     */
    private int loadAttempts;

    /**
     * Forwards autoCircle false and radius -1, so createImageView falls through to a plain
     * rectangular ImageView.
     */
    public BannerImageRender(ViewGroup container) {
        this(container, false);
    }

    /**
     * A radius of -1 means no fixed radius, so with autoCircle false the result is a plain
     * ImageView.
     */
    public BannerImageRender(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * A radius of zero or less leaves the image unrounded, because createImageView uses it only
     * when it is greater than 0.
     */
    public BannerImageRender(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * 圆角半径
     *
     * @param container    容器
     * @param autoCircle   true标识自动圆角，false自定义圆角
     * @param cornerRadius 设置固定圆角半径
     */
    public BannerImageRender(ViewGroup container, boolean autoCircle, int cornerRadius) {
        // customCorners keeps its default false here, so the four per-corner fields are never used
        // by objects built through this constructor.
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadAttempts = 0;
    }

    /**
     * 自定义圆角
     */
    public BannerImageRender(ViewGroup container, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // autoCircle false and cornerRadius -1 make createImageView skip its first two branches
        // and reach the per-corner branch.
        this.container = container;
        this.autoCircle = false;
        this.customCorners = true;
        this.cornerRadius = -1;  // 不使用统一半径

        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomRight = bottomRight;
        this.cornerBottomLeft = bottomLeft;
        this.loadAttempts = 0;
    }


    /**
     * Hands imageUrl to the shared image loader with default display options. The result arrives
     * only through the listener's callbacks, and when the URL is null or empty nothing is
     * requested, so no callback ever fires.
     */
    private void loadImage(ImageLoadCallback listener) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间

        if (!TextUtils.isEmpty(imageUrl)) { // 检查URL是否为空或无效
            // 使用 ImageLoader 加载图片，传入 imageUrl 和默认配置
            ImageLoader2.getInstance().loadImage(imageUrl, DisplayOptions.createDefaultOptions(), listener);
        }

        // The elapsed-time check only prints to standard output; it changes no field, view or
        // return value.
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间过长，输出警告
        if (executionTime > 1710472568336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 返回布局计数器
    public static AtomicInteger getLayoutCounter(BannerImageRender render) {
        // Returns the live counter rather than a copy, so a getAndIncrement by the caller changes
        // this render's own state.
        long startTime = System.currentTimeMillis();
        AtomicInteger counter = render.layoutCounter;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710472568336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    /**
     * Refuses every call after the first. Trace: the first load from onDataReady fails,
     * onLoadingFailed calls here, loadAttempts becomes 1 and the image is requested again. If that
     * also fails, loadAttempts becomes 2, an error is logged and no further request is made, so a
     * URL is tried at most twice.
     */
    private void startLoad(ImageLoadCallback listener) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间

        // Incremented before the check, so the count also grows on refused calls.
        loadAttempts++;
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAttempts);
        // 如果加载尝试次数多于1次，输出错误并返回
        if (loadAttempts > 1) {
            LogUtil.logError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算执行时间

            // 如果执行时间过长，输出警告
            if (executionTime > 1710472568336L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // 如果是第一次加载，输出日志并加载图片
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Reuses the caller's callback, so a successful retry still reaches the same
        // onLoadingComplete and the same image view.
        loadImage(listener);

        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算执行时间

        // 如果执行时间过长，输出警告
        if (executionTime > 1710472568336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 返回图片显示样式
    public static int getImageStyle(BannerImageRender render) {
        // Reads the style at call time, so a setImageStyle made after adjustHeightToRatio
        // registered its listener still takes effect when that listener fires.
        long startTime = System.currentTimeMillis();
        int style = render.imageStyle;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710472568336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    // 重新发起加载
    public static void startLoadFor(BannerImageRender render, ImageLoadCallback listener) {
        // Static entry the anonymous failure callback uses to reach the private startLoad of the
        // given render.
        long startTime = System.currentTimeMillis();
        render.startLoad(listener);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710472568336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sizes the container to the bitmap once the container has a width; otherwise it defers by
     * attaching a one-shot layout-change listener to the image view and re-entering from there.
     * The bitmap is set on the image view in both branches, so it shows at once, even before the
     * deferred resize.
     */
    public void fitBitmapToView(Bitmap bitmap, ImageView imageView) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int intrinsicWidth = bitmap.getWidth();
        int intrinsicHeight = bitmap.getHeight();
        int viewWidth = container.getWidth();

        // A width of 0 means the container has not been laid out yet, so no height can be derived
        // from it.
        if (viewWidth == 0) {
            // Only the first zero-width call registers a listener; later zero-width calls just set
            // the bitmap.
            if (!layoutListenerAdded) {
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // Removed before re-entry so the nested fitBitmapToView call cannot leave
                        // this callback attached.
                        imageView.removeOnLayoutChangeListener(this);
                        // 获取当前计数器计数
                        AtomicInteger counter = getLayoutCounter(BannerImageRender.this);

                        // getAndIncrement returns the old value, 0 on the first callback, so only
                        // that callback refits and any later value skips the refit.
                        int count = counter.getAndIncrement();
                        if (count == 0) {
                            // If the container width is still 0 here, the re-entry takes the
                            // zero-width branch again but registers nothing, because
                            // layoutListenerAdded is already true.
                            fitBitmapToView(bitmap, imageView);
                        }

                        long endTime = System.currentTimeMillis(); // 记录方法结束时间
                        long executionTime = endTime - startTime; // 计算执行时间

                        // 如果执行时间过长，输出警告
                        if (executionTime > 1710472568336L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } else {
            // Default height is width times 9/16, truncated: for width 1080, 1080 / 1.7777778 is
            // 607.5, which gives 607.
            int containerHeight = (int) (viewWidth / (16f / 9f)); // 容器默认高度（16:9）
            double imageRatio = (double) intrinsicWidth / intrinsicHeight;

            int containerWidth = viewWidth;
            int containerTargetHeight;
            // Under RATIO_STYLE, images whose width/height is at most 0.8 keep the 16:9 height and
            // the CENTER_CROP set in createImageView. For example, an 800×1200 image (ratio 0.667)
            // in a 1080-wide container gets height 607.
            if (imageStyle == RATIO_STYLE && imageRatio <= 0.8) {
                // 竖屏图片使用默认 16:9 高度
                containerTargetHeight = containerHeight;
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerTargetHeight);
            } else {
                // For example, a 1200×600 image (ratio 2.0) at width 1080 gives height 540; FIT_XY
                // then stretches the bitmap to fill the resized area exactly.
                containerTargetHeight = (int) (viewWidth / imageRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerTargetHeight);
            }


            LogUtil.logInfo(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + intrinsicWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + intrinsicHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerTargetHeight);

            //修改容器高度
            container.getLayoutParams().height = containerTargetHeight;
            //目标高度与默认高度不同时，重新布局
            if (containerHeight != containerTargetHeight) {
                // The height parameter is assigned in both cases, but layout is requested only
                // when the target differs from the 16:9 default, as with 540 versus 607 in the
                // example above.
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerTargetHeight);
                container.requestLayout();

            }
        }

        imageView.setImageBitmap(bitmap);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710472568336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes one of two paths. Without a prebuilt ad view it builds an image view for the first
     * tracking URL; with one, it moves that view into the container and sizes it by video mode.
     * Nothing is added when the container or ad is null, or when there is no URL.
     */
    @Override
    public void onDataReady(BaseAdView<?> baseAdView) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间

        if (container != null && baseAdView != null) {
            View adView = baseAdView.getAdView();
            if (adView == null) {
                // Only element 0 is used; a null or empty list returns before any view is created
                // or added.
                List<String> imageUrls = baseAdView.getTrackingUrls();
                if (imageUrls == null || imageUrls.size() == 0) {
                    long executionTime = System.currentTimeMillis() - startTime; // 计算执行时间
                    if (executionTime > 1710472568336L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Built before the load so the callbacks can capture it; its shape depends on the
                // corner settings given to the constructor.
                ImageView imageView = createImageView();
                imageUrl = imageUrls.get(0);

                LogUtil.logInfo(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);


                // The image view is added to the container right after this call, filling it
                // before any bitmap arrives.
                loadImage(new ImageLoadCallback() {

                    // Passing this keeps the retry bound to the same callbacks, and so to the
                    // image view captured by onLoadingComplete.
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // 记录方法开始时间
                        long startTime = System.currentTimeMillis();

                        // 加载失败后重试
                        startLoadFor(BannerImageRender.this, this);

                        // 记录方法结束时间
                        long endTime = System.currentTimeMillis();

                        // 计算执行时间
                        long executionTime = endTime - startTime;

                        if (executionTime > 1710472568335L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // fitBitmapToView reads container sizes and writes layout params, so it is
                    // posted to the container instead of running directly inside this callback.
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // 记录方法开始时间
                        long startTime = System.currentTimeMillis();

                        // 打印日志信息，记录图片加载完成
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // 使用 post 方法在 UI 线程执行后续操作
                        BannerImageRender.this.container.post(() -> {
                            // 记录开始加载图片
                            long loadStartTime = System.currentTimeMillis();

                            // 将图片设置到视图
                            fitBitmapToView(loadedImage, imageView);

                            // 记录加载图片结束时间
                            long loadEndTime = System.currentTimeMillis();

                            // 计算加载图片执行时间
                            long loadExecutionTime = loadEndTime - loadStartTime;
                            if (loadExecutionTime > 1710472568335L) {
                                System.out.println(loadExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        });

                        // 记录方法结束时间
                        long endTime = System.currentTimeMillis();

                        // 计算执行时间
                        long executionTime = endTime - startTime;

                        if (executionTime > 1710472568335L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // 将 ImageView 添加到容器
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                // Detaches the ad view from any earlier parent first, since ViewGroup.addView
                // throws for a child that already has a parent.
                ViewUtils2.removeFromParent(adView);

                container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                //是否针对视频进行兼容
                if (videoMode == 0) {
                    // Mode 0 makes the container height follow the ad view's measured ratio.
                    adjustHeightToRatio(adView);
                } else if (videoMode == 1) {
                    // Mode 1 resizes the inner media view rather than the container.
                    adjustMediaLayout(adView);
                }
            }

            long executionTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (executionTime > 1710472568336L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long executionTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (executionTime > 1710472568336L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Branch order sets precedence: autoCircle wins over any radius, a positive radius wins over
     * per-corner values, and the four corner fields are used only when neither applies. Every
     * variant starts as CENTER_CROP, which fitBitmapToView may switch to FIT_XY.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间

        ImageView imageView;

        // 根据不同的角半径或角度配置创建不同类型的 ImageView
        if (autoCircle) {
            // 创建圆形图像视图
            RoundImageView autoCircleView = new RoundImageView(container.getContext());
            autoCircleView.setAutoCircle(true);
            imageView = autoCircleView;
        } else if (cornerRadius > 0) {
            // 创建带有指定角半径的图像视图
            RoundImageView cusCornerView = new RoundImageView(container.getContext());
            cusCornerView.setCusCorner(cornerRadius);
            imageView = cusCornerView;
        } else if (customCorners) {
            // 创建自定义圆角的图像视图
            RoundImageView cusCorner2View = new RoundImageView(container.getContext());
            // The arguments are passed in the order top-left, bottom-left, top-right,
            // bottom-right.
            cusCorner2View.setCusCorner(cornerTopLeft, cornerBottomLeft, cornerTopRight, cornerBottomRight);
            imageView = cusCorner2View;
        } else {
            // 创建默认的 ImageView
            imageView = new ImageView(container.getContext());
        }

        // 设置缩放方式为 centerCrop
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 记录方法结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;

        if (executionTime > 1710472568336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 返回创建好的 ImageView
        return imageView;
    }

    /**
     * 按视频比例调整媒体视图尺寸
     */
    public void adjustMediaLayout(View view) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();

        // 监听视图树全局布局变化
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on each global layout of the ad view. It measures the inner media view, or the
            // ad view itself when that is not a MediaViewLayout, picks a target ratio and sets the
            // media view's size. The listener removes itself only after it applies a change, so it
            // keeps firing while the computed size matches the container.
            @Override
            public void onGlobalLayout() {
                // 记录方法开始时间
                long layoutStartTime = System.currentTimeMillis();

                View targetView = view;

                // 检查是否是 MediaViewLayout 类型
                if (view instanceof MediaViewLayout) {
                    // For a MediaViewLayout, the measured and resized view is its inner media
                    // view, while the background colour below is still set on the outer view.
                    MediaViewLayout mediaViewLayout = (MediaViewLayout) view;
                    // 获取内部 MediaView
                    targetView = mediaViewLayout.getMediaView();
                }


                // 获取子 View 的尺寸（视频区域）
                int videoWidth = targetView.getWidth();
                // A zero side means the video is not laid out yet; returning early keeps the
                // listener for a later pass and avoids a division by zero.
                int videoHeight = targetView.getHeight();

                // 如果视频尺寸为 0，退出布局
                if (videoWidth == 0 || videoHeight == 0) {
                    // 记录方法结束时间
                    long layoutEndTime = System.currentTimeMillis();
                    // 计算执行时间
                    long layoutExecutionTime = layoutEndTime - layoutStartTime;
                    if (layoutExecutionTime > 1710472568336L) {
                        System.out.println(layoutExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // 计算视频比例
                double videoAspectRatio = (double) videoWidth / videoHeight;
                double targetAspectRatio;
                boolean needSetBackground = false;
                // 根据视频的比例调整目标比例
                if (videoHeight < videoWidth) {
                    // 横屏（宽>高）视频，使用视频自身比例
                    targetAspectRatio = videoAspectRatio;
                } else {
                    // 竖屏（高>=宽）视频，目标比例为 16:9
                    needSetBackground = true;
                    // Portrait or square video is fitted inside a 16:9 box. With a 1080-wide
                    // container, a 720×1280 video (ratio 0.5625) gets height 607 and width
                    // (int)(607 × 0.5625) = 341, with a background colour on the outer view.
                    targetAspectRatio = 16f / 9f;
                }

                // 获取容器的尺寸
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // 计算适配容器的目标宽度和高度
                int targetHeight = (int) (containerWidth / targetAspectRatio); // 容器宽度按比例缩放
                // Landscape example: a 1920×1080 video in a 1080-wide container gives height
                // (int)(1080 / 1.7778) = 607 and width (int)(607 × 1.7778) = 1079, because both
                // steps truncate.
                int targetWidth = (int) (targetHeight * videoAspectRatio); // 根据目标高度计算宽度，保持视频比例

                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // 检查容器尺寸与目标尺寸是否相等
                if (targetHeight != containerHeight || targetWidth != containerWidth) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                    // 如果不相等，设置视频的高度和宽度
                    targetView.getLayoutParams().height = targetHeight;
                    // 目标宽度不为0时设置宽度
                    if (targetWidth != 0) {
                        // Width is left unchanged when it truncates to 0, as happens when the
                        // container width is 0.
                        targetView.getLayoutParams().width = targetWidth;
                    }

                    if (needSetBackground) {
                        // 设置背景颜色
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    // 重新请求容器布局
                    container.requestLayout();

                    // 移除监听器，避免重复调用
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
                // 记录方法结束时间
                long layoutEndTime = System.currentTimeMillis();
                // 计算执行时间
                long layoutExecutionTime = layoutEndTime - layoutStartTime;
                if (layoutExecutionTime > 1710472568336L) {
                    System.out.println(layoutExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });

        // 记录方法结束时间
        long endTime = System.currentTimeMillis();

        // 计算执行时间
        long executionTime = endTime - startTime;

        // 如果执行时间过长，输出警告
        if (executionTime > 1710472568336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 针对视频进行适配操作：适配高度
     */
    public void adjustHeightToRatio(View view) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();

        // Unlike adjustMediaLayout, this listener resizes the container rather than the media. It
        // removes itself on the first pass where the view has a non-zero size, whether or not the
        // height changes.
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 记录方法开始时间
                long layoutStartTime = System.currentTimeMillis();

                // 视图尚无尺寸时等下一次布局
                if (view.getWidth() == 0 || view.getHeight() == 0) return;

                // 移除该监听器，防止重复调用
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 获取子 View 的尺寸
                int videoWidth = view.getWidth();
                int videoHeight = view.getHeight();

                // 计算视频比例
                double videoRatio = (double) videoWidth / videoHeight;
                boolean isRatioStyle = getImageStyle(BannerImageRender.this) == RATIO_STYLE;

                // Resulting ratios: landscape under RATIO_STYLE keeps its own ratio, and other
                // landscape uses 9/16, so width 1080 gives height 1920. Portrait under RATIO_STYLE
                // uses 16/9, giving 607 for width 1080, and other portrait keeps its own ratio, so
                // 720×1280 gives 1080 / 0.5625 = 1920.
                if (videoHeight < videoWidth) {
                    // 横向视频，非比例样式时目标比例为9:16
                    videoRatio = isRatioStyle ? videoRatio : 9f / 16f;
                } else {
                    // 竖向视频，比例样式时目标比例为16:9
                    videoRatio = isRatioStyle ? 16f / 9f : videoRatio;
                }

                // 获取容器的宽度和高度
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // 计算容器按视频比例适配后的目标高度
                int targetHeight = (int) (containerWidth / videoRatio);

                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // 如果目标高度不等于容器高度，调整容器的高度
                if (targetHeight != containerHeight) {
                    // Only the container height is changed; its width stays as laid out.
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                    // 设置容器的高度为目标高度
                    container.getLayoutParams().height = targetHeight;
                    // 请求容器重新布局
                    container.requestLayout();
                }

                // 记录方法结束时间
                long layoutEndTime = System.currentTimeMillis();
                long layoutExecutionTime = layoutEndTime - layoutStartTime;

                if (layoutExecutionTime > 1710472568335L) {
                    System.out.println(layoutExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // 添加全局布局监听器到视图树
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        // 记录方法结束时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        // 如果执行时间过长，输出警告
        if (executionTime > 1710472568336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Read only when onDataReady takes the path that moves the ad view, so a change after that
     * call has no effect on a view already added.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();

        this.videoMode = videoMode;

        // 记录方法结束时间
        long endTime = System.currentTimeMillis();
        // 计算执行时间
        long executionTime = endTime - startTime;
        // 如果执行时间过长，输出警告
        if (executionTime > 1710472568336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Read by fitBitmapToView when the bitmap is fitted and by adjustHeightToRatio each time its
     * listener fires, so changing it before those moments changes the computed height.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long startTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710472568336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




}
