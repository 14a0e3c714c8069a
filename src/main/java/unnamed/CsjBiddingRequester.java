/*
 * Sends server-side bid requests and hands the result to a ResultCallback2 as a
 * CSJS2SBiddingBean.Resp. requestBid posts a Req built from the package token and a composite
 * ad-slot id to a URL under the base URL. requestCustomBid posts a binary BidRequest to a fixed
 * URL and maps the BidResponse into the same Resp type, so callers handle both paths alike. Both
 * methods return right after starting the request, and results arrive later through the success or
 * error listener. A shared instance is available through InstanceHolder.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

public final class CsjBiddingRequester extends BaseApi {
    public CsjBiddingRequester() {
        super(AppConfig.getAppContext());
    }

    /**
     * The call does not block, since execute() only starts the request. listener later receives
     * either the parsed Resp or the error's message string, which can be null.
     */
    public final void requestBid(String pkg, String posId, String outTradeNo, ResultCallback2<CSJS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // Generated protobuf string setters reject null, so pkg passes through
        // ProtoStrings.nullToEmpty first. The one ad slot string joins the AppConfig app id, posId
        // and outTradeNo with decoded separators.
        CSJS2SBiddingBean.Req req = CSJS2SBiddingBean.Req.newBuilder()
                .setToken(ProtoStrings.nullToEmpty(pkg))
                .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + ModuleManager.get(AppConfig.class).getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + outTradeNo)
                .build();

        BaseRequest connBuild = ByteRequest.newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(req)
                .setUrl(UrlBuilder.buildUrl(UrlBuilder.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setSuccessListener((Callbacks.SuccessListener<CSJS2SBiddingBean.Resp>) (resp) -> {
                    long startTime2 = System.currentTimeMillis();
                    // The response is rendered to JSON text only when logging is enabled, which
                    // avoids the formatting cost otherwise.
                    if (Logger.getLoggable()) {
                        Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    listener.onSuccess(resp);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime2 > 1710472568019L) {
                        System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener((e) -> {
                    long startTime2 = System.currentTimeMillis();
                    listener.onError(e.getMessage());
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 > 1710472568019L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build();
        connBuild.execute();

        // 记录方法执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710472568019L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void requestCustomBid(String sdkToken, String posId, String outTradeNo, String ip, ResultCallback2<CSJS2SBiddingBean.Resp> resultCallback) {
        long startTime = System.currentTimeMillis();
        // Each call sends a newly generated request id from IdGenerator2. ip and sdkToken also
        // pass through nullToEmpty because protobuf setters reject null.
        CSJS2SBiddingCustomBean.BidRequest bidRequest = CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(ProtoStrings.nullToEmpty(IdGenerator2.generateUniqueId())).setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{})).setIp(ProtoStrings.nullToEmpty(ip)).addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + ModuleManager.get(AppConfig.class).getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + outTradeNo).build())
                .setSdkToken(ProtoStrings.nullToEmpty(sdkToken)).build();
        // enableBinary and the fixed URL set this path apart from requestBid. The reply is parsed
        // as BidResponse and only then converted to Resp.
        BaseRequest bidRequestBuild = ByteRequest.newBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).enableBinary().setRequestMessage(bidRequest).setUrl(StringDecoder.decode(new byte[]{}, new byte[]{})).setMethod(1).setSuccessListener((Callbacks.SuccessListener<CSJS2SBiddingCustomBean.BidResponse>) bidResponse -> {
            long startTime2 = System.currentTimeMillis();
            Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(bidResponse));
            CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(bidResponse.getStatusCode()).setReason(bidResponse.getReason());
            builder.setDesc(bidResponse.getDesc());
            // Only the first ad is read. With no ads, the Resp carries just status code, reason
            // and desc, and price stays unset.
            if (bidResponse.getAdsCount() > 0) {
                // The price is divided by 100 as a double; for example, 1250 becomes 12.5.
                builder.setPrice(((double) bidResponse.getAds(0).getPrice()) / 100.0d);
                CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = bidResponse.getAds(0).getCreative();
                // adm and the notice URLs are copied only when the creative has at least one win
                // or loss notice URL; otherwise the price is kept but adm stays unset.
                if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                    builder.setAdm(creative.getAdm());
                    Iterator<String> winIterator = creative.getWinNoticeUrlList().iterator();
                    while (winIterator.hasNext()) {
                        builder.addWinNoticeUrl(winIterator.next());
                    }
                    Iterator<String> lossIterator = creative.getLossNoticeUrlList().iterator();
                    while (lossIterator.hasNext()) {
                        builder.addLossNoticeUrl(lossIterator.next());
                    }
                }
            }
            resultCallback.onSuccess(builder.build());
            long endTime = System.currentTimeMillis();
            if (endTime - startTime2 > 1710472568019L) {
                System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(volleyError -> {
            long startTime2 = System.currentTimeMillis();
            // The error's message text is all the caller receives, and it may be null.
            resultCallback.onError(volleyError.getMessage());
            long endTime = System.currentTimeMillis();
            if (endTime - startTime2 > 1710472568019L) {
                System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build();
        bidRequestBuild.execute();

        // 记录方法执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710472568019L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710472568019L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Holder idiom: INSTANCE is created on first access to this class, and the JVM makes that
     * initialization thread-safe. The constructor reads AppConfig.getAppContext(), so a context
     * must be available by then.
     */
    public static class InstanceHolder {
        public static final CsjBiddingRequester INSTANCE = new CsjBiddingRequester();

    }

}
