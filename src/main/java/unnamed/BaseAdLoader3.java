/*
 * Runs a server-to-server bid for a KsAdSDK slot and turns the outcome into either a price or a
 * load failure. startBidding gets a bid token from the SDK through buildScene and sends it with
 * the slot id to KuaishouBidder. On a usable first bid, it writes the ecpm into the win-notice URL
 * and stores the rebuilt response as JSON in bidResponse, which later buildScene calls hand back
 * to the SDK. It then passes the price to initPrice. Every failure goes through dispatchLoad,
 * which posts tryLoad to the main thread to fail the load and fire the price-rank report built
 * from the sourceTag template.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 快手广告加载器基类
 */
public abstract class BaseAdLoader3 extends BiddingAdLoader {

    private static final int BIDDING_STATE_PENDING = 2;
    private static final int BIDDING_STATE_READY = 1;
    /**
     * 使用竞价接口时，还需要将bidResponse保存到此字段，并设置到KsScene中。
     */
    public String bidResponse;

    /**
     * 构造方法
     */
    public BaseAdLoader3(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 lowerAdListener, ContainerState containerState, String sourceTag) {
        super(context, adBase, positionConfigItem, lowerAdListener, containerState, sourceTag);
    }

    // 扩展方法 - 用于记录调试信息
    private void logEvent(String log) {
        // Serves as the success callback of the show-report request sent by onPriceApplied.
        LogUtil.logDebugChunked(LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    // 扩展方法 - 调度加载失败处理
    public static void dispatchLoad(BaseAdLoader3 adLoader, String reason, String feedback) {
        // Static entry used by the anonymous bid callback, so failures are routed through
        // runInBackground.
        adLoader.runInBackground(reason, feedback);
    }

    /**
     * Does nothing once alreadyLoaded is set, so a failure arriving after a successful load cannot
     * fail it again. Otherwise it initializes the SDK, fails with the reason and feedback joined
     * around a decoded string, then sends the price-rank report.
     */
    private void tryLoad(String reason, String feedback) {
        if (alreadyLoaded) {
            return;
        }
        
        initSdk();
        
        String errorMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + feedback;
        failLoad(errorMsg);
        
        // Runs after failLoad, so the rank report is sent for failed bids too.
        onPriceRankChanged();
    }

    // 扩展方法 - 获取出价令牌
    private String fetchBidToken() {
        // Stays null when the SDK has no load manager; startBidding treats null like an empty
        // token and fails with code 504.
        String token = null;
        if (KsAdSDK.getLoadManager() != null) {
            // The token is requested with the same scene buildScene produces, so it includes
            // bidResponse only if one was already stored.
            token = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        }
        return token;
    }

    /**
     * Error callback of the show-report request sent by onPriceApplied.
     */
    private void reportError(VolleyError error) {
        // 记录错误信息到日志
        LogUtil.logDebugChunked(LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    // 扩展方法 - 用于记录网络响应日志
    private void logResponse(String response) {
        // 记录响应日志到调试工具
        LogUtil.logDebugChunked(LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    // 扩展方法 - 用于记录请求错误日志
    private void logRequestError(VolleyError error) {
        // 记录网络请求错误日志到调试工具
        LogUtil.logDebugChunked(LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    // 扩展方法 - 通过 HandlerUtils 执行失败处理
    private void runInBackground(String messageId1, String messageId2) {
        Runnable runnable = () -> tryLoad(messageId1, messageId2);
        // The failure work is posted to the main thread rather than run on the caller's thread,
        // which for the bid callbacks may be a network thread.
        HandlerUtils.postToMainThread(runnable);
    }

    // 扩展方法 - 用于通知竞价成功
    public static void notifyBidWin(BaseAdLoader3 adLoader, String bidResponse, Double price, String noticeUrl, String errorUrl) {
        // The price here is the ecpm divided by 100, and the two URLs are the bid's win and loss
        // notice addresses.
        adLoader.initPrice(bidResponse, price, noticeUrl, errorUrl);
    }

    /**
     * 替换上报地址中的参数并发起上报请求。
     */
    @Override
    public void onPriceRankChanged() {
        // sourceTag acts as a URL template; with no template, no report is sent.
        if (sourceTag != null) {
            String adSource = "";
            // Without a lowerLoader, adSource stays an empty string and goes through the same
            // comparisons below.
            if (this.lowerLoader != null) {
                adSource = this.lowerLoader.getAdSource().getSourceType();
            }

            // Status 1 means adSource matched the first decoded type, and sourceName keeps its
            // default. Only status 2 picks sourceName from three further types, with a fallback
            // for anything else.
            int realSrcStatus = adSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : 2;
            String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (realSrcStatus == 2) {
                if (adSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (adSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (adSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }


            // Fills three placeholders in turn: priceCents, the status and the source name. For
            // example, with priceCents 350 and an unmatched source, the URL gets "350", "2" and
            // the fallback name.
            String reportUrl = sourceTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceCents)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(realSrcStatus)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);

            LogUtil.logDebugChunked(LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);

            LogUtil.logDebugChunked(LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl);

            // 发起网络请求以上报URL
            HttpRequest request = HttpRequest.create(AppContext.getContext())
                    .url(reportUrl)
                    .onSuccess(this::logResponse)
                    .onError(this::logRequestError)
                    .build();
            // The request is not awaited; its response and error are only logged by logResponse
            // and logRequestError.
            request.execute();
        }
    }

    /**
     * 尝试加载广告
     */
    public void runWhenReady(Runnable load) {
        // With no load manager, the SDK is initialized and the load fails at once, so load never
        // runs in that case. Otherwise load runs synchronously on the calling thread.
        if (KsAdSDK.getLoadManager() == null) {
            initSdk();
            failLoad(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            load.run();
        }
    }

    /**
     * 判断是否可以加载广告
     */
    @Override
    public boolean canLoad() {
        return isReady();
    }

    /**
     * 构建快手广告场景
     */
    public KsScene.Builder buildScene() {
        // slotId must hold a decimal number; Long.parseLong throws NumberFormatException
        // otherwise.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(slotId));
        Map<String, String> map = new HashMap<>();
        // The reward callback extras carry the current price text and the session id under two
        // decoded keys.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPriceText());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSessionId());
        builder.rewardCallbackExtraData(map);
        // Attached only after a successful bid has stored bidResponse. Scenes built earlier, such
        // as the one used for the bid token, carry none.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    /**
     * 判断广告可用性
     */
    @Override
    public boolean isSupportedAdType() {
        return true;
    }

    /**
     * 请求竞价：
     * 请求快手sdk获取令牌。
     */
    @Override
    public void startBidding() {
        // When not ready, no bid is requested and onLoadReport is called instead.
        if (isReady()) {
            String token = fetchBidToken();
            if (TextUtils.isEmpty(token)) {
                // Code 504 marks a missing token; the failure is still posted through
                // runInBackground.
                runInBackground(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            KuaishouBidder kuaishouBidder = KuaishouBidder.getInstance();
            // The request is asynchronous, and bidType is sent as its decimal string.
            kuaishouBidder.requestBid(token, slotId, String.valueOf(bidType), new ResultCallback2() {
                @Override
                public void onSuccess(Object response) {
                    // Assumes the bidder always delivers a Resp; any other type throws
                    // ClassCastException here.
                    KuaiShouS2SBiddingBean.Resp s2SResponse = (KuaiShouS2SBiddingBean.Resp) response;
                    handleResponse(s2SResponse);
                }

                /**
                 * 处理返回请求
                 */
                public void handleResponse(KuaiShouS2SBiddingBean.Resp response) {

                    // errMsgCode and msg are read up front, so the server's own result code and
                    // text are reported when the bid is rejected.
                    KuaiShouS2SBiddingBean.KsOriginResponse kSResponse = response.getKsOriginResponse();
                    String errMsgCode = String.valueOf(kSResponse.getResult());
                    String msg = kSResponse.getErrorMsg();
                    //成功
                    if (kSResponse.getResult() == 1 && !kSResponse.getAdBidsList().isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = kSResponse.getAdBidsList().get(0);
                        //判断广告是否可用
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            //可用
                            String winUrl = adBids.getWinNoticeUrl();
                            //ECPM单位为分
                            long ecpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winUrl)) {
                                // The ecpm, in cents, replaces a placeholder in the win URL, so
                                // 1234 becomes "1234".
                                winUrl = winUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                            }
                            try {
                                // Rebuilds the response with the first bid's bidEcpm and rewritten
                                // win URL, then serializes it to JSON. buildScene later gives this
                                // JSON to the SDK.
                                KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = kSResponse.toBuilder().setAdBids(0,
                                        kSResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm)
                                                .setWinNoticeUrl(winUrl)
                                                .build()).build();
                                bidResponse = JsonFormat.printToString(ksOriginResponse);
                                // Converts cents to whole units, so 1234 becomes 12.34.
                                Double priceValue = adBids.getEcpm() / 100.0;
                                notifyBidWin(BaseAdLoader3.this, bidResponse,
                                        priceValue,
                                        winUrl,
                                        adBids.getLossNoticeUrl());
                                // Returning here skips the failure path below.
                                return;
                            } catch (Exception e) {
                                // Any exception while rebuilding or serializing becomes code 512
                                // with a decoded message and falls through to the failure path.
                                errMsgCode = String.valueOf(512);
                                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    //广告不可用
                    errMsgCode = TextUtils.isEmpty(errMsgCode) ? String.valueOf(512) : errMsgCode;
                    // Every path that did not return ends here. A blank code or message is
                    // replaced with 512 or a decoded default, and the load fails via dispatchLoad.
                    msg = TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg;
                    dispatchLoad(BaseAdLoader3.this, errMsgCode, msg);
                }

                @Override
                public void onError(String error) {
                    // Transport errors use code 510 with the bidder's error text.
                    dispatchLoad(BaseAdLoader3.this, String.valueOf(510), error);
                }
            });
        } else {
            // Reports the load instead of bidding when isReady is false.
            onLoadReport();
        }
    }

    @Override
    public void reportCachedInfo() {
        AdInfo adInfo;
        try {
            // The cast or the lookup may throw; any Throwable is logged and stops the report.
            adInfo = (AdInfo) getAdInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // Ads with an app name report the app, corporation and package; others report only the
            // product name as the title.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                AdReporter.setTitle(adInfo.adBaseInfo.appName);
                AdReporter.setCorporationName(adInfo.adBaseInfo.corporationName);
                AdReporter.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                AdReporter.setTitle(adInfo.adBaseInfo.productName);
            }
            // The description is reported whenever adBaseInfo is present.
            AdReporter.setDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    /**
     * 设置额外参数
     */
    public void applyExtras(Map<String, Object> extras) {
        if (extras != null) {
            // Reads one decoded key; a null map or missing value leaves the reporter's extra
            // unchanged.
            Object extraValue = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extraValue != null) {
                String extra = extraValue.toString();
                AdReporter.setExtra(extra);
            }
        }
    }

    @Override
    public void onPriceApplied() {
        // sessionToken acts as the show-report URL template; no report is sent without it.
        if (sessionToken != null) {
            LogUtil.logDebugChunked(LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentPrice());

            // Fills two placeholders with the current price and floorPriceCents. For example, 500
            // and 300 put "500" and "300" into the URL.
            String showUrl = sessionToken.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getCurrentPrice())).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(floorPriceCents));
            LogUtil.logDebugChunked(LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showUrl);
            HttpRequest request = HttpRequest.create(AppContext.getContext())
                    .url(showUrl).onSuccess(this::logEvent).onError(this::reportError).build();
            // 发起网络请求以上报URL
            request.execute();
        }
    }
}
