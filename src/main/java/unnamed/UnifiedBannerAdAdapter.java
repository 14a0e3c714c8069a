/*
 * Adapts a unified banner view from the ad SDK to the shared ad base class. onLoadReport builds
 * the view with an anonymous listener and starts loading. The listener turns SDK callbacks into
 * price updates, config, and calls on the shared adListener. showAd then puts the loaded view into
 * the container, bidding outcomes go back to the view through onBidSelected and onAdReady, and
 * destroy releases it. The view is null until onLoadReport finds an activity, so showAd,
 * onBidSelected, onAdReady and destroy check it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedBannerAdAdapter extends BiddingRewardVideoAd {

    /**
     * Created in onLoadReport, one per load. It is the object added to the container, sent bid
     * notices, and destroyed.
     */
    private UnifiedBannerView bannerView;

    /**
     * 是否已处理过加载失败回调。
     */
    private boolean loadFailed = false;

    public UnifiedBannerAdAdapter(Context context, AdBase adBase,
                                  PositionConfigBean.PositionConfigItem positionConfig,
                                  AdEventListener4 adListener,
                                  ContainerState containerState,
                                  String requestId) {
        super(context, adBase, positionConfig, adListener, containerState, requestId);
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if no view was built or no container exists, so calling showAd before
        // loading has started is a no-op.
        if (bannerView != null && containerState != null && containerState.getContainer() != null) {
            // A view that already has a parent is not added again, so repeated showAd calls add it
            // and register the remove hook only once.
            if (bannerView.getParent() == null) {
                containerState.getContainer().addView(bannerView);
                // Passes destroy as the callback to the remove hook for this container and view.
                ViewRemoveHooks.attachRemoveListener(containerState.getContainer(), bannerView, this::destroy);
            }
        }
    }

    @Override
    public Object getReportData() throws Throwable {
        // The report data is the JSONObject pulled out by extractExtraInfo, and its exceptions
        // pass straight to the caller.
        return extractExtraInfo();
    }

    @Override
    public boolean canLoad() {
        // The adapter never blocks loading here; the activity check happens later, in
        // onLoadReport.
        return true;
    }

    /**
     * Walks a chain of ten fields by reflection, starting at the banner view, each step reading
     * one named field from the object found by the step before. Some steps read the field from the
     * object's superclass or its superclass's superclass rather than its own class. The last value
     * is cast to JSONObject. bannerView is not checked, and a null link makes the next getClass
     * call throw.
     */
    public JSONObject extractExtraInfo() throws Throwable {
        Object obj1 = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(),
                StringDecoderTest.decode(new byte[]{},
                        new byte[]{}));

        Object obj2 = ReflectUtil.getFieldValue(obj1, obj1.getClass().getSuperclass().getSuperclass(),
                StringDecoderTest.decode(new byte[]{},
                        new byte[]{}));

        Object obj3 = ReflectUtil.getFieldValue(obj2, obj2.getClass(),
                StringDecoderTest.decode(new byte[]{},
                        new byte[]{}));
        Object obj4 = ReflectUtil.getFieldValue(obj3, obj3.getClass(),
                StringDecoderTest.decode(new byte[]{},
                        new byte[]{}));
        Object obj5 = ReflectUtil.getFieldValue(obj4, obj4.getClass().getSuperclass(),
                StringDecoderTest.decode(new byte[]{},
                        new byte[]{}));
        Object obj6 = ReflectUtil.getFieldValue(obj5, obj5.getClass(),
                StringDecoderTest.decode(new byte[]{},
                        new byte[]{}));
        Object obj7 = ReflectUtil.getFieldValue(obj6, obj6.getClass(),
                StringDecoderTest.decode(new byte[]{},
                        new byte[]{}));
        Object obj8 = ReflectUtil.getFieldValue(obj7, obj7.getClass(),
                StringDecoderTest.decode(new byte[]{},
                        new byte[]{}));
        Object obj9 = ReflectUtil.getFieldValue(obj8, obj8.getClass().getSuperclass(),
                StringDecoderTest.decode(new byte[]{},
                        new byte[]{}));

        return (JSONObject) ReflectUtil.getFieldValue(obj9, obj9.getClass().getSuperclass(),
                StringDecoderTest.decode(new byte[]{},
                        new byte[]{}));
    }

    @Override
    public void onBidSelected(String priceId, int price) {
        // Sends the notice only if a view exists, passing the caller's price and priceId with 1 as
        // the second argument.
        if (bannerView != null) {
            LogUtil.logDebugChunked(adPositionId, StringDecoderTest.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId() + StringDecoderTest.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoderTest.decode(new byte[]{}, new byte[]{}) + priceId + StringDecoderTest.decode(new byte[]{}, new byte[]{}) + price);
            bannerView.sendLossNotification(price, 1, priceId);
        }
    }

    @Override
    public void destroy() {
        // The base class cleanup runs before the view itself is destroyed.
        super.destroy();
        LogUtil.logInfo(null, StringDecoderTest.decode(new byte[]{}, new byte[]{}));
        // Null when loading never started, for example when onLoadReport found no activity.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onAdReady() {
        if (bannerView != null) {
            // The win notice carries floorPriceCents from the base class, not a price passed to
            // onBidSelected.
            bannerView.sendWinNotification(floorPriceCents);
        }
    }

    @Override
    public void onLoadReport() {
        // Without an activity the view cannot be built, so the load is cancelled and the error is
        // reported through handleLoadError. Debug mode also shows the error in a toast, and
        // bannerView stays null.
        if (getActivity() == null) {
            String errorInfo = StringDecoderTest.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(adPositionId, errorInfo);
            cancelLoad();
            handleLoadError(errorInfo);
            // debug状态显示toast
            if (AppContext.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoderTest.decode(new byte[]{}, new byte[]{}) + toastPrefix + " " + errorInfo, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // SDK callbacks reach the adapter's fields through the static helpers below, each taking
        // the adapter as its argument.
        UnifiedBannerADListener listener = new UnifiedBannerADListener() {

            @Override
            public void onADReceive() {
                // Price, level and extra info are applied before onAdLoaded is called, so the
                // listener sees the updated price.
                updatePrice(getBannerView(UnifiedBannerAdAdapter.this).getECPM(), getBannerView(UnifiedBannerAdAdapter.this).getECPMLevel());
                applyConfigMap(getBannerView(UnifiedBannerAdAdapter.this).getExtraInfo());
                if (getListenerForLoad(UnifiedBannerAdAdapter.this) != null) {
                    getLoadListener(UnifiedBannerAdAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // Every failure is logged with its code, including repeats after the first.
                LogUtil.logInfo(getAdPositionId(UnifiedBannerAdAdapter.this), StringDecoderTest.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                // 只处理第一次失败回调
                if (!isLoadFailed(UnifiedBannerAdAdapter.this)) {
                    // Sends the bid request with empty price info, manufacturer 0 and
                    // refuseBidding 3. It then cancels the load, reports the code and message, and
                    // sets the flag so later onNoAD calls stop after logging.
                    String priceInfo = "";
                    int manufacturer = 0;
                    int refuseBidding = 3;
                    sendBidRequest(priceInfo, manufacturer, refuseBidding);
                    stopAdLoading(UnifiedBannerAdAdapter.this);
                    reportLoadError(UnifiedBannerAdAdapter.this, error.getErrorCode() + StringDecoderTest.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    setLoadFailed(UnifiedBannerAdAdapter.this, true);
                }
            }

            @Override
            public void onADExposure() {
                if (getListenerForExposure(UnifiedBannerAdAdapter.this) != null) {
                    // Exposure is forwarded to the shared listener as onLoadReady.
                    getExposureListener(UnifiedBannerAdAdapter.this).onLoadReady();
                }
            }

            @Override
            public void onADClicked() {
                if (getListenerForClick(UnifiedBannerAdAdapter.this) != null) {
                    getListenerForClicked(UnifiedBannerAdAdapter.this).onAdClicked();
                }
            }

            // Leaving the application is not forwarded to any listener.
            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (getListenerForClose(UnifiedBannerAdAdapter.this) != null) {
                    getCloseListener(UnifiedBannerAdAdapter.this).onAdClosed();
                }
            }
        };

        Activity activity = getActivity();
        // A null or empty requestId selects the three-argument constructor. Otherwise requestId is
        // passed with null as the fourth argument.
        if (TextUtils.isEmpty(requestId)) {
            bannerView = new UnifiedBannerView(activity, unitId, listener);
        } else {
            bannerView = new UnifiedBannerView(activity, unitId, listener, null, requestId);
        }

        // 取消广点通自动刷新
        bannerView.setRefresh(0);

        // The outcome comes back through the listener's onADReceive or onNoAD.
        bannerView.loadAD();
    }

    /**
     * Lets the listener cancel the load through the adapter instance.
     */
    public static void stopAdLoading(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        unifiedBannerAdAdapter.cancelLoad();
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setLoadFailed(UnifiedBannerAdAdapter unifiedBannerAdAdapter, boolean loadFailed) {
        unifiedBannerAdAdapter.loadFailed = loadFailed;
        return loadFailed;
    }

    public static boolean isLoadFailed(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        return unifiedBannerAdAdapter.loadFailed;
    }

    /**
     * This and the getters below return the adapter's fields unchanged. Each listener getter
     * returns the same adListener, so the null check and the call always use one object.
     */
    public static String getAdPositionId(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        return unifiedBannerAdAdapter.adPositionId;
    }

    public static AdEventListener4 getListenerForExposure(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        return unifiedBannerAdAdapter.adListener;
    }

    public static AdEventListener4 getExposureListener(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        return unifiedBannerAdAdapter.adListener;
    }

    public static AdEventListener4 getListenerForClick(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        return unifiedBannerAdAdapter.adListener;
    }

    public static AdEventListener4 getListenerForClicked(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        return unifiedBannerAdAdapter.adListener;
    }

    /**
     * Routes the listener's error text into handleLoadError on the given adapter.
     */
    public static void reportLoadError(UnifiedBannerAdAdapter unifiedBannerAdAdapter, String s) {
        unifiedBannerAdAdapter.handleLoadError(s);
    }

    public static AdEventListener4 getListenerForClose(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        return unifiedBannerAdAdapter.adListener;
    }

    public static AdEventListener4 getCloseListener(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        return unifiedBannerAdAdapter.adListener;
    }

    public static AdEventListener4 getListenerForLoad(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        return unifiedBannerAdAdapter.adListener;
    }

    /**
     * Lets the listener read the view created in onLoadReport. It is null before that.
     */
    public static UnifiedBannerView getBannerView(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        return unifiedBannerAdAdapter.bannerView;
    }

    public static AdEventListener4 getLoadListener(UnifiedBannerAdAdapter unifiedBannerAdAdapter) {
        return unifiedBannerAdAdapter.adListener;
    }
}
