/*
 * Loads one native express feed ad into a bidding flow and shows it inside a host container.
 * onLoadReport builds a listener, sizes the ad to the container's inner width and starts the
 * request. The listener keeps the first returned view in expressView, records its price and extra
 * info, and reports load or failure to the base class and to adListener. showAd later renders that
 * view and attaches it to the container, and the view is destroyed when its wrapper is removed.
 * onBidSelected, onAdReady and extractRawJson all work on the same stored view, so they depend on
 * a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAdLoader extends BiddingRewardVideoAd {

    /**
     * 广告视图
     */
    private NativeExpressADView expressView;

    public FeedAdLoader(Context activity, AdBase adBase, PositionConfigBean.PositionConfigItem requestInfo, AdEventListener4 callbackListener, ContainerState containerState, String logTag) {
        super(activity, adBase, requestInfo, callbackListener, containerState, logTag);
    }

    @Override
    public void onLoadReport() {
        NativeExpressAD.NativeExpressADListener mNativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed request reports an empty bid with price 0 and then runs the shared
                // failure handling. The SDK error code and message are kept in errorMessage.
                sendBidRequest("", 0, 3);
                handleLoadFailure();
                errorMessage = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. Otherwise only the first view is kept,
                // and the price is updated only when the view has bound data. loaded is set before
                // adListener is told.
                if (list != null && !list.isEmpty()) {
                    expressView = list.get(0);
                    AdData adData = expressView.getBoundData();
                    // 更新价格
                    if (adData != null) {
                        updatePrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    FeedAdLoader.this.applyConfigMap(expressView.getExtraInfo());
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    handleLoadFailure();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                // Exposure is passed on to adListener as onLoadReady. Render success, render
                // failure and leaving the app are only logged.
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onLoadReady();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        ContextWrapper activityContext = getActivity();
        // getActivity() can return null, and then the fallback context is used so the request can
        // still be built.
        ContextWrapper ctx = activityContext != null ? activityContext : fallbackContext;

        //这里直接使用containerState里的容器宽度
        int width = 320;
        if (containerState != null && containerState.getContainer() != null) {
            ViewGroup container = containerState.getContainer();
            width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                width = SizeUtils.px2dp(width);
            } else {
                width = 320;
            }
        }

        NativeExpressAD mAdManager;
        // The request id is passed only when it is non-empty, which picks the matching constructor
        // overload.
        if (TextUtils.isEmpty(requestId)) {
            mAdManager = new NativeExpressAD(ctx, new ADSize(width, -2), unitId, mNativeExpressADListener);
        } else {
            mAdManager = new NativeExpressAD(ctx, new ADSize(width, -2), unitId, mNativeExpressADListener, requestId);
        }
        // 视频播放策略
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        // The video options are applied before loadAD, which then asks for one ad; that is why
        // onADLoaded reads only index 0.
        mAdManager.setVideoOption(videoOption);
        //加载广告数据
        mAdManager.loadAD(1);
    }

    @Override
    public boolean canLoad() {
        // Always allows loading; nothing is checked here.
        return true;
    }

    /**
     * Frees the ad view. It is called from the removal hook set up in showAd.
     */
    private void destroyView() {
        if (expressView != null) {
            expressView.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Returns early when nothing is loaded or the view already has a parent, because adding a
        // view that has a parent to another group throws. It also returns when no container state
        // or container is available.
        if (expressView == null || expressView.getParent() != null) {
            return;
        }
        if (containerState == null) {
            return;
        }
        ViewGroup container = containerState.getContainer();
        if (container == null) {
            return;
        }

        // The view is rendered first. It is then wrapped in a full-width, wrap-content frame
        // centred in the container, with the ad centred inside that frame.
        expressView.render();

        final FrameLayout frameLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLp.gravity = Gravity.CENTER;
        container.addView(frameLayout, frameLp);

        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.CENTER;
        frameLayout.addView(expressView, lp2);
        // 视图被移除时销毁广告
        ViewRemoveHooks.attachRemoveListener(frameLayout, expressView, () -> destroyView());
    }

    @Override
    public void onBidSelected(String selectPriceUnitId, int selectPrice) {
        // Reports a lost auction to the SDK with the winning price and the winning unit id.
        // Nothing is sent if no view was loaded.
        if (expressView != null) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPriceUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPrice);
            expressView.sendLossNotification(selectPrice, 1, selectPriceUnitId);
        }
    }

    @Override
    public void onAdReady() {
        if (expressView != null) {
            // Reports a win using floorPriceCents as the price.
            expressView.sendWinNotification(floorPriceCents);
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Returns the ad's raw JSON, so any exception from extractRawJson reaches the caller.
        return extractRawJson();
    }

    /**
     * 从广告视图中通过反射提取广点通广告的原始JSON数据。
     */
    public JSONObject extractRawJson() throws Throwable {
        // Walks four private fields by reflection: from the view to its implementation object,
        // then to an inner ad object, then to a further object whose field is read on its class's
        // superclass, and finally to the JSONObject. It needs a loaded view. A null view, or a
        // field that is missing or null at any step, raises an exception to the caller.
        NativeExpressADView view = this.expressView;
        Object nativeExpressADViewImpl = ReflectUtil.getFieldValue(view, view.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object _ad = ReflectUtil.getFieldValue(nativeExpressADViewImpl, nativeExpressADViewImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object __ad = ReflectUtil.getFieldValue(_ad, _ad.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getFieldValue(__ad, __ad.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
