/*
 * Loads a CSJ splash ad, keeps it once it has rendered, and shows it in the activity holder's
 * container. It can also prepare the shared SplashAdAnimator singleton so the splash view can be
 * animated into a small window. buildAdSlot5 builds the slot for both the bidding token and the
 * load. onSplashRenderSuccess stores splashAd and attaches the show, click and close callbacks, so
 * showAd does nothing until a render has succeeded. The close callback and ClickEyeListener both
 * read and clear the singleton's animation state, which ties the two paths together.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 开屏广告
 */
public class SplashAdWrapper extends CsjBiddingAdapter {

    /**
     * Copied from the position config in the constructor; it selects the custom slot path, the
     * animator setup in showAd and the close-time cleanup.
     */
    public final boolean useIcon;
    /**
     * Null until onSplashRenderSuccess; getAdObject returns it and showAd does nothing while it is
     * null.
     */
    public CSJSplashAd splashAd;
    /**
     * Created in showAd only when useIcon is set and the ad returns a splash view.
     */
    public ClickEyeListener clickEyeListener;

    public SplashAdWrapper(Context context,
                           AdBase bean,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdEventListener4 adLoaderListener,
                           ContainerState containerState,
                           String codeId) {

        super(context, bean, positionConfigItem, adLoaderListener, containerState, codeId);
        useIcon = positionConfigItem.isUseIcon();
    }


    /**
     * Set to the singleton only in showAd, so it stays null for a useIcon ad that was never shown.
     */
    public SplashAdAnimator clickEyeManager;

    /**
     * 点睛广告结束时输出动画状态，调试模式下动画未执行则弹出提示
     */
    public static void reportSplashResult(SplashAdWrapper wrapper) {
        // There are three outcomes: useIcon with an animator logs the animating flag, useIcon
        // without an animator does nothing, and no useIcon writes a debug log.
        boolean useIcon = wrapper.useIcon;
        SplashAdAnimator animator;
        if (useIcon && (animator = wrapper.clickEyeManager) != null) {
            boolean animating = animator.isAnimating;
            String message = StringCipher.decode(new byte[]{},
                    new byte[]{}) + animating;
            LogUtil.logWarn(null, message);
            if (AppContext.isDebugMode() && !animating) {
                Toast.makeText(wrapper.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            LogUtil.logDebugChunked(null,
                    StringCipher.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The chain reads a field of splashAd, then a field of that object, then calls a method on the
     * result and casts it to JSONObject; a failed lookup or cast propagates, as the method
     * declares Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        /*
         通过反射读取广告信息
         */
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get())
                .method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        return object;
    }

    /**
     * With useIcon, the size starts at 1080x1920, is replaced by the container's measured size,
     * and falls back to the app screen size when either side is 0 (for example a container not yet
     * laid out). A null container keeps 1080x1920. A non-empty adMarkup is attached as the bid
     * before configureSlotBuilder runs. Without useIcon the inherited buildAdSlot is used.
     */
    public final AdSlot buildAdSlot5() {
        if (useIcon) {
            AdSlot.Builder adSlotBuilder = new AdSlot
                    .Builder()
                    .setCodeId(slotCodeId)
                    .setImageAcceptedSize(1080, 1920);
            // 使用广告容器的尺寸，容器尚未布局时使用屏幕尺寸
            final ViewGroup container = activityHolder.getContainer();
            if (container != null) {
                final int containerWidth = container.getWidth();
                final int containerHeight = container.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    adSlotBuilder.setImageAcceptedSize(containerWidth, containerHeight);
                } else {
                    adSlotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            final boolean empty = TextUtils.isEmpty(adMarkup);
            if (!empty) {
                adSlotBuilder.withBid(adMarkup);
            }
            configureSlotBuilder(adSlotBuilder);
            return adSlotBuilder.build();
        } else {
            return buildAdSlot();
        }
    }

    @Override
    public String getBidToken() {
        // The token is built from the same slot that onLoadReport loads, so the code id, size and
        // bid settings match.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 3);
    }

    /**
     * 加载广告的方法
     */
    @Override
    public void onLoadReport() {


        // Success is only acted on in onSplashRenderSuccess; load and render failures both release
        // and report an error built from the SDK code and message.
        AdSlot adSlot = buildAdSlot5();
        createTtAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess() {
                // 渲染成功后再处理
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Release runs before the error is reported, in both failure callbacks.
                release();
                reportLoadError(csjAdError.getCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                LogUtil.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                release();
                reportLoadError(csjAdError.getCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                LogUtil.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

                LogUtil.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                // Stored before onAdLoaded is fired, so a listener that calls getAdObject or
                // showAd at once sees the ad.
                splashAd = ad;
                // The reporting parameters come from the rendered ad's media extra info.
                handleReportParams(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                int interactionType = splashAd.getInteractionType();
                // 4：下载类广告
                if (interactionType == 4) {
                    splashAd.setDownloadListener(new DownloadEventListener());
                }

                // The callbacks are attached to the rendered ad, so show, click and close events
                // are only delivered for an ad that has rendered.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        LogUtil.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        LogUtil.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    /**
                     * @param cSJSplashAd 广告
                     * @param type        关闭类型
                     */
                    @Override
                    public void onSplashAdClose(CSJSplashAd cSJSplashAd, int type) {
                        LogUtil.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}) + type);
                        // Runs for every close type, before any listener is notified.
                        reportSplashResult(SplashAdWrapper.this);
                        // Every branch calls onAdClosed when a listener exists; types 2 and 4 call
                        // onSkippedVideo first, and unknown types get only onAdClosed.
                        if (type == 1) {
                            LogUtil.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }

                        } else if (type == 2 || type == 4) {
                            LogUtil.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                                adListener.onAdClosed();
                            }
                        } else if (type == 3) {
                            LogUtil.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }


                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        // The flag is read from the singleton itself, not from clickEyeManager.
                        // When an animation is running the references are left in place, and
                        // ClickEyeListener.onSplashClickEyeClose clears them later.
                        final boolean animating = SplashAdAnimator.getInstance().isAnimating;
                        if (useIcon) {
                            if (!animating) {
                                // 点睛动画未执行，释放引用
                                SplashAdAnimator.getInstance().clearReferences();
                            }
                        }

                    }

                });
            }
        }, 5000);
    }

    /**
     * @return 广告信息
     */
    @Override
    public Object getAdObject() {
        return splashAd;
    }


    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void showAd(Activity activity) {
        // Each missing piece (ad, holder, container) makes the call return silently.
        if (this.splashAd != null) {
            if (activityHolder != null) {
                if (activityHolder.getContainer() != null) {
                    // The view is shown first and only then read back through getSplashView for
                    // the animation setup.
                    splashAd.showSplashView(activityHolder.getContainer());
                    if (useIcon) {
                        LogUtil.logWarn(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        CSJSplashAd splashAd = this.splashAd;
                        View clickEyeView = splashAd.getSplashView();
                        if (clickEyeView != null) {
                            // activityHolder.isActive() is captured now as supportClickEye, so a
                            // later state change does not affect the readiness check.
                            clickEyeListener = new ClickEyeListener(activity,
                                    splashAd,
                                    activityHolder.getContainer(),
                                    clickEyeView,
                                    activityHolder.isActive());
                            //设置点睛监听
                            splashAd.setSplashClickEyeListener(clickEyeListener);
                            // The singleton receives a soft reference to the ad, the view, its
                            // on-screen location and the decor view size as the starting size,
                            // plus a target size below.
                            clickEyeManager = SplashAdAnimator.getInstance();
                            View decorView = activity.getWindow().getDecorView();
                            clickEyeManager.splashAdRef = new SoftReference<>(splashAd);
                            clickEyeManager.splashView = clickEyeView;
                            // Fills the animator's location array in place with the view's screen
                            // x and y.
                            clickEyeView.getLocationOnScreen(clickEyeManager.location);
                            clickEyeManager.defaultWidth = decorView.getWidth();
                            clickEyeManager.defaultHeight = decorView.getHeight();
                            Context context = AppContext.getContext();
                            // The smaller of the display height and width, so the default size
                            // follows the short side in either orientation.
                            int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                                    context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                            SoftReference<CSJSplashAd> splashAdRef = clickEyeManager.splashAdRef;
                            // The size the SDK gives in dp is converted to pixels; index 0 is
                            // taken as the width and index 1 as the height.
                            if (splashAdRef != null && splashAdRef.get() != null
                                    && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                                clickEyeManager.targetWidth = ViewUtils.dp2px(context, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                                clickEyeManager.targetHeight = ViewUtils.dp2px(context, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                            } else {
                                // 默认点睛窗口：短边的 30%，宽高比 9:16
                                clickEyeManager.targetWidth = Math.round(min * 0.3F);
                                // Example: a short side of 1080 gives round(324.0) = 324 wide,
                                // then 324 * 16 = 5184, and 5184 / 9.0 = 576 high.
                                clickEyeManager.targetHeight = Math.round(clickEyeManager.targetWidth * 16 / 9.0F);
                            }
                        }

                    } else {
                        LogUtil.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
    }


    /**
     * Keeps the activity only through a SoftReference, while the ad, container and view are held
     * directly until the listener itself is released.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        public boolean supportClickEye = false;
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;

        public ViewGroup container;
        public View splashView;

        public ClickEyeListener(Activity activity,
                                CSJSplashAd splashAd,
                                ViewGroup container,
                                View splashView,
                                boolean active) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            // The activity state captured in showAd; onSplashClickEyeReadyToShow only animates
            // when it is true.
            supportClickEye = active;
        }

        @Override
        public void onSplashClickEyeClick() {
            LogUtil.logDebugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            LogUtil.logDebugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator clickEyeManager = SplashAdAnimator.getInstance();
            boolean animating = clickEyeManager.isAnimating;
            // Clears the shared animator state whatever the flag read above holds.
            clickEyeManager.clearReferences();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            LogUtil.logDebugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            // Set before the guard, so the flag reads true even when the animation below is
            // skipped. The close handler then leaves the references for onSplashClickEyeClose to
            // clear.
            SplashAdAnimator.getInstance().isAnimating = true;
            // The animation needs a live activity, the ad, the container and the captured support
            // flag.
            if (activityRef.get() != null && splashAd != null && container != null && supportClickEye) {
                // 将开屏视图以动画移入点睛容器
                SplashAdAnimator.getInstance().animateIntoContainer(splashView, container, new SplashEyeListener(this, csjSplashAd));
            }
        }


    }


}
