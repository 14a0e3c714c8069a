/*
 * Loads a full-screen video ad through the TTAdSdk, keeps it in the ad field and later shows it on
 * an Activity. onLoadReport starts the request. Its success callback stores the ad, passes its
 * media extra info to handleReportParams, attaches a download listener, and builds the interaction
 * listener that forwards playback events to the AdEventListener4. showAd has effect only after a
 * successful load, and destroy drops the ad again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告加载类
 */
public class FullScreenVideoAdapter extends CsjBiddingAdapter {

    /**
     * 全屏视频广告
     */
    public TTFullScreenVideoAd ad;

    /**
     * Built on each successful load and kept so that showAd can reattach the same callbacks; it
     * stays null until the first load succeeds.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 listener, ContainerState adData, String logTag) {
        super(context, adBase, positionConfigItem, listener, adData, logTag);
    }

    @Override
    public void onLoadReport() {
        TTAdNative ttAdNative = createTtAdNative();
        // The callbacks run asynchronously, so ad and interactionListener stay unset until
        // onFullScreenVideoAdLoad fires.
        ttAdNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.logError(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                // Load state is cleared before notifyLoadFailed, and the failure reason joins the
                // error code and message.
                clearLoadState();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtil.logInfo(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);

                FullScreenVideoAdapter.this.ad = ad;

                handleReportParams(FullScreenVideoAdapter.this.ad.getMediaExtraInfo());

                FullScreenVideoAdapter.this.ad.setDownloadListener(new DownloadEventListener());

                // These callbacks fire during playback, not during loading; each null check on
                // listener skips only the forwarding, while logging and the ContextSingleton calls
                // still run.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                  @Override
                  public void onAdShow() {
                      LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);

                      if (listener != null) {
                          listener.onLoadReady();
                      }

                      ContextSingleton.getInstance(application)
                              .logEvent(adData != null ? adData.getCacheKey() : "");
                  }

                  @Override
                  public void onAdVideoBarClick() {
                      LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                      if (listener != null) {
                          listener.onAdClicked();
                      }
                  }

                  @Override
                  public void onAdClose() {
                      LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                      if (listener != null) {
                          // On close the listener receives onLoadStart and then onAdClosed, in
                          // that order.
                          listener.onLoadStart();
                          listener.onAdClosed();
                      }
                  }

                  @Override
                  public void onVideoComplete() {
                      LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                      if (listener != null) {
                          // Completion is forwarded as onLoadError, and ContextSingleton.refresh
                          // runs even without a listener.
                          listener.onLoadError();
                      }

                      ContextSingleton.getInstance(application).refresh();
                  }

                  @Override
                  public void onSkippedVideo() {
                      LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                      if (listener != null) {
                          listener.onSkippedVideo();
                      }
                  }
              };

                FullScreenVideoAdapter.this.ad.setFullScreenVideoAdInteractionListener(interactionListener);

                // onAdLoaded comes last, after the ad and both of its listeners are set, so a
                // listener may call showAd at once.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtil.logInfo(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (ad != null && activity != null) {
            // A fresh DownloadEventListener and the stored interaction listener are set again just
            // before showing; a null ad or activity makes the whole call do nothing.
            ad.setDownloadListener(new DownloadEventListener());
            ad.setFullScreenVideoAdInteractionListener(interactionListener);

            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    /**
     * Reads two nested fields of ad by reflection, calls a method on the innermost object and
     * casts its result to JSONObject, with names coming from StringDecoder.decode; any failure
     * along the chain propagates through the declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        // 通过反射逐层取出广告内部对象，再调用其方法取得结果
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(ad)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public String getBidToken() {
        // Builds its own slot with buildAdSlot, so the token can be requested whether or not an ad
        // has loaded.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }


    @Override
    public void destroy() {
        // Base cleanup runs first; afterwards showAd does nothing until the next load, while
        // interactionListener keeps its last value.
        super.destroy();
        if (ad != null) {
            ad = null;
        }
    }
}
