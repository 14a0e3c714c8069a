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

    public final boolean useIcon;
    public CSJSplashAd splashAd;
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


    public SplashAdAnimator clickEyeManager;

    /**
     * 点睛广告结束时输出动画状态，调试模式下动画未执行则弹出提示
     */
    public static void reportSplashResult(SplashAdWrapper wrapper) {
        boolean useIcon = wrapper.useIcon;
        SplashAdAnimator animator;
        if (useIcon && (animator = wrapper.clickEyeManager) != null) {
            boolean animating = animator.animating;
            String message = StringCipher.decode(new byte[]{},
                    new byte[]{}) + animating;
            AdLog.logWarn(null, message);
            if (AppContext.isDebugMode() && !animating) {
                Toast.makeText(wrapper.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AdLog.logDebugChunked(null,
                    StringCipher.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public Object getJsonData() throws Throwable {
        /*
         通过反射读取广告信息
         */
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get())
                .method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        return object;
    }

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
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 3);
    }

    /**
     * 加载广告的方法
     */
    @Override
    public void loadAd() {


        AdSlot adSlot = buildAdSlot5();
        createTtAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess() {
                // 渲染成功后再处理
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                releaseAd();
                reportLoadError(csjAdError.getCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                AdLog.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                releaseAd();
                reportLoadError(csjAdError.getCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                AdLog.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

                AdLog.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                splashAd = ad;
                handleReportParams(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                int interactionType = splashAd.getInteractionType();
                // 4：下载类广告
                if (interactionType == 4) {
                    splashAd.setDownloadListener(new DownloadEventListener());
                }

                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        AdLog.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        AdLog.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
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
                        AdLog.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}) + type);
                        reportSplashResult(SplashAdWrapper.this);
                        if (type == 1) {
                            AdLog.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }

                        } else if (type == 2 || type == 4) {
                            AdLog.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdSkipped();
                                adListener.onAdClosed();
                            }
                        } else if (type == 3) {
                            AdLog.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }


                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        final boolean animating = SplashAdAnimator.getInstance().animating;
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
    public void onActivity(Activity activity) {
        if (this.splashAd != null) {
            if (activityHolder != null) {
                if (activityHolder.getContainer() != null) {
                    splashAd.showSplashView(activityHolder.getContainer());
                    if (useIcon) {
                        AdLog.logWarn(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        CSJSplashAd splashAd = this.splashAd;
                        View clickEyeView = splashAd.getSplashView();
                        if (clickEyeView != null) {
                            clickEyeListener = new ClickEyeListener(activity,
                                    splashAd,
                                    activityHolder.getContainer(),
                                    clickEyeView,
                                    activityHolder.isActive());
                            //设置点睛监听
                            splashAd.setSplashClickEyeListener(clickEyeListener);
                            clickEyeManager = SplashAdAnimator.getInstance();
                            View decorView = activity.getWindow().getDecorView();
                            clickEyeManager.splashAdRef = new SoftReference<>(splashAd);
                            clickEyeManager.splashView = clickEyeView;
                            clickEyeView.getLocationOnScreen(clickEyeManager.splashViewLocation);
                            clickEyeManager.decorWidth = decorView.getWidth();
                            clickEyeManager.decorHeight = decorView.getHeight();
                            Context context = AppContext.getContext();
                            int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                                    context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                            SoftReference<CSJSplashAd> splashAdRef = clickEyeManager.splashAdRef;
                            if (splashAdRef != null && splashAdRef.get() != null
                                    && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                                clickEyeManager.clickEyeWidth = DensityUtil.dpToPx(context, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                                clickEyeManager.clickEyeHeight = DensityUtil.dpToPx(context, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                            } else {
                                // 默认点睛窗口：短边的 30%，宽高比 9:16
                                clickEyeManager.clickEyeWidth = Math.round(min * 0.3F);
                                clickEyeManager.clickEyeHeight = Math.round(clickEyeManager.clickEyeWidth * 16 / 9.0F);
                            }
                        }

                    } else {
                        AdLog.logInfo(codeId, StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
    }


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
            supportClickEye = active;
        }

        @Override
        public void onSplashClickEyeClick() {
            AdLog.logDebugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            AdLog.logDebugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator clickEyeManager = SplashAdAnimator.getInstance();
            boolean animating = clickEyeManager.animating;
            clickEyeManager.clearReferences();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            AdLog.logDebugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator.getInstance().animating = true;
            if (activityRef.get() != null && splashAd != null && container != null && supportClickEye) {
                // 将开屏视图以动画移入点睛容器
                SplashAdAnimator.getInstance().animateIntoContainer(splashView, container, new SplashEyeListener(this, csjSplashAd));
            }
        }


    }


}
