/*
 * Requests, renders and shows one bidding banner express ad through the TTAdSdk into the container
 * supplied at construction. onLoadReport builds an AdSlot with buildAdSlot2, loads the banner,
 * keeps the first ad in nativeAd, and reports loaded only once render succeeds. showAd can attach
 * the ad view only after that load has stored nativeAd, and destroy clears it. getBidToken reuses
 * the same slot, and fetchAdObject reads extra JSON out of the loaded ad by reflection. Base-class
 * state such as listener, codeId, adMarkup, shown and ready is shared with these callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class BannerExpressAdapter extends CsjBiddingAdapter {

    /**
     * The first ad from the latest successful load; stays null until onNativeExpressAdLoad runs
     * and is set back to null by destroy, and every use outside the load callback checks it first.
     */
    public TTNativeExpressAd nativeAd;
    /**
     * Kept in a field so that showAd can attach the same render and click callbacks again before
     * adding the view.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Height passed with the width to setExpressViewAcceptedSize; it is 0 unless assigned before a
     * slot is built.
     */
    public int expressHeight = 0;

    public BannerExpressAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener4 listener, ContainerState container, String adStrategy) {
        super(context, adBase, positionConfig, listener, container, adStrategy);
    }

    /**
     * The width is the container's inner width (width minus start and end padding), passed through
     * MethodUtils.convertToInt. For example, 1080 with 20 padding on each side gives 1040. A
     * container that is not laid out yet reports width 0, so the result is negative and the
     * default 320 is kept.
     */
    public final AdSlot buildAdSlot2() {
        long modulemethod = System.currentTimeMillis();
        //创建广告请求参数AdSlot，容器宽度不可用时使用默认宽度320
        int expressViewWidth = 320;
        if (container != null && container.getContainer() != null) {
            ViewGroup layoutContainer = container.getContainer();
            int width = layoutContainer.getWidth() - layoutContainer.getPaddingStart() - layoutContainer.getPaddingEnd();
            if (width > 0) {
                expressViewWidth = MethodUtils.convertToInt(width);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId);
        builder.setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressHeight) //期望模板广告view的size
                .setImageAcceptedSize(640, 320);
        // The bid markup is attached only when the base class holds a non-empty one; otherwise the
        // slot is a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Subclass or base hook that runs after the standard settings and before build, so it sees
        // the fully configured builder.
        configureSlotBuilder(builder);
        AdSlot slot = builder.build();
        long spendTime = System.currentTimeMillis() - modulemethod;
        if (spendTime > 1710472567970L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long modulemethod = System.currentTimeMillis();
        JSONObject extraJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long spendTime = System.currentTimeMillis() - modulemethod;
        if (spendTime > 1710472567970L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    @Override
    public String getBidToken() {
        long modulemethod = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 1);
        long spendTime = System.currentTimeMillis() - modulemethod;
        if (spendTime > 1710472567970L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadReport() {
        long modulemethod = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot2();
        TTAdNative ttAdNative = createTtAdNative();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long modulemethod = System.currentTimeMillis();
                // The error text joins the SDK code and message so the base class can report both
                // through onLoadFailed.
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed();
                long spendTime = System.currentTimeMillis() - modulemethod;
                if (spendTime > 1710472567985L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long modulemethod = System.currentTimeMillis();
                // Only the first ad in the list is used; a null or empty list returns early and
                // leaves nativeAd as it was.
                if (list == null || list.size() == 0) {
                    long spendTime = System.currentTimeMillis() - modulemethod;
                    if (spendTime > 1710472567985L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                nativeAd = list.get(0);
                //获取广告response的额外参数
                handleReportParams(nativeAd.getMediaExtraInfo());
                nativeAd.setDownloadListener(new DownloadEventListener());
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long modulemethod = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long spendTime = System.currentTimeMillis() - modulemethod;
                        if (spendTime > 1710472567983L) {
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long modulemethod = System.currentTimeMillis();
                        // Showing clears both shown and ready flags and then calls onLoadReady on
                        // the listener.
                        shown = false;
                        ready = false;
                        if (listener != null) {
                            listener.onLoadReady();
                        }
                        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long spendTime = System.currentTimeMillis() - modulemethod;
                        if (spendTime > 1710472567983L) {
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long modulemethod = System.currentTimeMillis();
                        // A render failure goes through the same onLoadFailed path as a load
                        // error.
                        onLoadFailed();
                        LogUtil.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long spendTime = System.currentTimeMillis() - modulemethod;
                        if (spendTime > 1710472567983L) {
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long modulemethod = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long spendTime = System.currentTimeMillis() - modulemethod;
                        if (spendTime > 1710472567983L) {
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be set before render, or the render success or failure
                // callbacks have no receiver.
                nativeAd.setExpressInteractionListener(interactionListener);

                //调用render开始渲染广告
                nativeAd.render();
                long spendTime = System.currentTimeMillis() - modulemethod;
                if (spendTime > 1710472567985L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long spendTime = System.currentTimeMillis() - modulemethod;
        if (spendTime > 1710472567970L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void showAd(Activity activity) {
        long modulemethod = System.currentTimeMillis();
        // Returns early when there is no loaded ad, when its view already has a parent (it is
        // already on screen), or when there is no container. This keeps the view from being added
        // twice.
        if (nativeAd == null || nativeAd.getExpressAdView().getParent() != null || container == null || container.getContainer() == null) {
            long spendTime = System.currentTimeMillis() - modulemethod;
            if (spendTime > 1710472567970L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The download and interaction listeners are set again here before the view is added.
        nativeAd.setDownloadListener(new DownloadEventListener());
        nativeAd.setExpressInteractionListener(interactionListener);
        nativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                long modulemethod = System.currentTimeMillis();
                // Reads the field into a local once, because destroy can null nativeAd between the
                // check and the use.
                TTNativeExpressAd _nativeAd = nativeAd;
                if (_nativeAd != null) {
                    // Choosing a dislike reason detaches the ad view and reports a close. Since
                    // the view then has no parent again, a later showAd call can re-add it.
                    ViewUtils2.removeFromParent(_nativeAd.getExpressAdView());
                }
                if (listener != null) {
                    listener.onAdClosed();
                }
                long spendTime = System.currentTimeMillis() - modulemethod;
                if (spendTime > 1710472568009L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long modulemethod = System.currentTimeMillis();
                long spendTime = System.currentTimeMillis() - modulemethod;
                if (spendTime > 1710472568009L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onShow() {
                long modulemethod = System.currentTimeMillis();
                long spendTime = System.currentTimeMillis() - modulemethod;
                if (spendTime > 1710472568009L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The view is added last, after all callbacks are in place.
        container.getContainer().addView(nativeAd.getExpressAdView());
        long spendTime = System.currentTimeMillis() - modulemethod;
        if (spendTime > 1710472567970L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long modulemethod = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is destroyed and the reference
        // cleared, so a later showAd returns early.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        long spendTime = System.currentTimeMillis() - modulemethod;
        if (spendTime > 1710472567970L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
