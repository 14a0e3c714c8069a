/*
 * Loads one draw-style video ad through the KsAdSDK load manager and shows its view inside the
 * container given to the base loader. onLoadReport passes loadDrawAd2 to runWhenReady. The
 * asynchronous load callback keeps the first returned ad in drawAd, builds a listener that
 * forwards clicks and impressions to adListener, and reports onAdLoaded; an empty result or an SDK
 * error calls release and then handleLoadError. showAd later attaches the ad's view once, and
 * getAdInfo reads the ad's template by reflection, so both depend on drawAd having been set by a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdLoader extends BaseAdLoader3 {
    /**
     * Null until onDrawAdLoad accepts a result; showAd checks it for null, but getAdInfo
     * dereferences it directly, so getAdInfo must only be called after a successful load.
     */
    private KsDrawAd drawAd;
    /**
     * Kept as a field so showAd can register the same listener again just before it attaches the
     * view.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Only stores the arguments in the base class; no request is made until onLoadReport runs.
     */
    public KsDrawAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener4 adEventListener, ContainerState container, String positionId) {
        super(context, adBase, positionConfig, adEventListener, container, positionId);
    }

    /**
     * The request built from buildScene() is sent to the SDK, and the method returns before any
     * result arrives; all results come back through the DrawAdListener callbacks below.
     */
    private void loadDrawAd2() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.logError(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first element are all treated as a failed
                // load; with three ads returned, only index 0 is kept and the other two are
                // ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    // The extras are applied before the listener is set and before onAdLoaded
                    // fires, so listeners already see them when they are told the ad is ready.
                    applyExtras(drawAd.getMediaExtraInfo());
                    // Clicks are passed on as onAdClicked and impressions as onLoadReady; the four
                    // video playback events are only logged and reach no listener.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1710472567665L) {
                                {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                // An impression is reported to adListener as onLoadReady, not
                                // through a separate show callback.
                                adListener.onLoadReady();
                            }
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1710472567665L) {
                                {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1710472567664L) {
                                {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1710472567665L) {
                                {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1710472567664L) {
                                {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1710472567664L) {
                                {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1710472567664L) {
                                {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    };
                    // The listener is attached right after the load, so SDK events are routed even
                    // if showAd has not run yet.
                    drawAd.setAdInteractionListener(interactionListener);
                    // Fires only after drawAd and interactionListener are both set, so a showAd
                    // triggered from this callback finds everything in place.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // release runs before the failure is reported, in the same order as in
                    // onError.
                    release();
                    handleLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1710472567665L) {
                    {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                LogUtil.logError(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                release();
                handleLoadError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1710472567665L) {
                    {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710472567665L) {
            {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field declaredField = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets the reflective get read the field even when it is not public.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(drawAd);
        AdInfo adInfo = null; // 初始化adInfo为null

        // 检查adTemplate是否不为null并且adInfoList不为空
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            // 获取adInfoList的第一个元素
            adInfo = adTemplate.adInfoList.get(0);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710472567665L) {
            {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Stays null in either case not covered by the check above, so callers must expect a null
        // result.
        return adInfo;
    }

    @Override
    public void onLoadReport() {
        long startTime = System.currentTimeMillis();
        // Hands the load to runWhenReady, which decides when loadDrawAd2 runs; nothing is
        // requested directly from here.
        runWhenReady(this::loadDrawAd2);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710472567665L) {
            {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710472567665L) {
            {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            // A missing container or container view makes the call a silent no-op rather than an
            // error.
            if (container != null && container.getContainer() != null) {
                // The stored listener is set again before the view goes on screen, so click and
                // show events are routed from the first frame.
                drawAd.setAdInteractionListener(interactionListener);
                container.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1710472567665L) {
            {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
