/*
 * Asks for a bid on one ad position and hands the answer to a ResultCallback2 as a
 * KuaiShouS2SBiddingBean.Resp. requestBid picks one of two paths on each call, using
 * AdConfigManager. When bidding is enabled, sendBidRequest posts a JSON body through the shared
 * Volley queue and rebuilds the JSON reply field by field into the protobuf Resp. Otherwise,
 * requestBidFromServer posts a protobuf Req through ByteRequest and passes the decoded Resp
 * straight on. Results normally arrive later from the request listeners, but a failure while the
 * JSON request is being built is reported at once on the calling thread. InstanceHolder keeps one
 * shared instance.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaishouBidder extends BaseApi {

    /**
     * Gives BaseApi the application-wide context from AppContext rather than any caller's context.
     */
    public KuaishouBidder() {
        super(AppContext.getContext());
    }

    /**
     * Returns as soon as the request is queued; the route is checked again on every call, so
     * changing isBiddingEnabled affects the next request. Only the JSON route uses contextTag and
     * the config tag, which it sends as priceLevel.
     */
    public final void requestBid(String mediaId, String posId, String contextTag, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isBiddingEnabled()) {
            sendBidRequest(mediaId, posId, AdConfigManager.getInstance().getConfigTag(), contextTag, callback);
        } else {
            requestBidFromServer(mediaId, posId, callback);
        }
        // elapsed-time trace; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The body is one object with three string fields taken from priceLevel, contextTag and
     * mediaId, plus an array holding a single impression object. Here posId travels as a string,
     * whereas the protobuf route parses it to a long.
     */
    private final void sendBidRequest(String mediaId, String posId, String priceLevel, String contextTag, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priceLevel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contextTag);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mediaId);
            JSONArray jsonArray = new JSONArray();
            JSONObject adImpInfo = new JSONObject();
            adImpInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            // The second field of the impression is always the integer 1, whatever the caller
            // passes.
            adImpInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Putting at index 0 of a fresh array gives an array of exactly one element.
            jsonArray.put(0,adImpInfo);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);


            LogUtil.loadInfoFileLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());


            LogUtil.loadInfoFileLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Only enqueues; the two lambdas run when Volley delivers a response or an error. Both
            // capture url so that it can be logged next to the reply.
            RequestQueueFactory.getSharedQueue(AppContext.getContext()).add(new JsonRequest(Request.Method.POST, url, jsonObject, jsonObjectRsp -> {
                long callbackStart = System.currentTimeMillis();

                LogUtil.loadInfoFileLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObjectRsp.toString());
                LogUtil.loadInfoFileLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {

                    // The opt getters never throw on missing keys: result and llsid fall back to
                    // -1 and the strings to "". A reply of {} therefore still builds a Resp with
                    // result -1, requestId "-1" and no ad bids.
                    long resule = jsonObjectRsp.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    String error_msg = jsonObjectRsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = jsonObjectRsp.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    String egid = jsonObjectRsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String cookie = jsonObjectRsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String imp_ad_info = jsonObjectRsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String extra = jsonObjectRsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponse = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder();
                    ksOriginResponse.setResult(resule).setErrorMsg(error_msg).setLlsid(llsid).setEgid(egid).setCookie(cookie).setImpAdInfo(imp_ad_info).setExtra(extra);

                    // A missing or empty array leaves adBids empty rather than failing. Entries
                    // are copied in their original order.
                    JSONArray adBidsArray = jsonObjectRsp.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adBidsArray != null && adBidsArray.length() > 0) {
                        for (int i = 0; i < adBidsArray.length(); i++) {
                            JSONObject adBidItem = adBidsArray.optJSONObject(i);
                            // A non-object entry, such as a number or null, is skipped, so the
                            // adBids count can be lower than the array length.
                            if (adBidItem == null) {
                                continue;
                            }
                            // A missing creative id becomes -1 and missing prices become 0, so an
                            // entry that has no price is still added with ecpm 0.
                            long creative_id = adBidItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            long ecpm = adBidItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            long bid_ecpm = adBidItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            String win_notice_url = adBidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            String loss_notice_url = adBidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                            KuaiShouS2SBiddingBean.AdBids.Builder ksAdBids = KuaiShouS2SBiddingBean.AdBids.newBuilder();
                            ksAdBids.setCreativeId(creative_id).setEcpm(ecpm).setBidEcpm(bid_ecpm).setWinNoticeUrl(win_notice_url).setLossNoticeUrl(loss_notice_url);
                            ksOriginResponse.addAdBids(ksAdBids.build());
                        }

                    }
                    KuaiShouS2SBiddingBean.Resp.Builder respBuilder = KuaiShouS2SBiddingBean.Resp.newBuilder();
                    // The request id is llsid as text, for example 98765 becomes "98765" and a
                    // missing llsid becomes "-1".
                    respBuilder.setRequestId(llsid+"");
                    respBuilder.setKsOriginResponse(ksOriginResponse.build());

                    // onSuccess runs inside the try, so if it throws, the catch below also calls
                    // onError with that exception's message.
                    callback.onSuccess(respBuilder.build());
                } catch (Exception e) {
                    // getMessage may be null here, so onError can receive null.
                    callback.onError(e.getMessage());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1710472567670L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }, error -> {
                long callbackStart = System.currentTimeMillis();
                // Starts from a fixed decoded default and switches to the VolleyError's message
                // when there is an error object; that message can itself be null.
                String errorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorStr = error.getMessage();
                }
                LogUtil.loadInfoFileLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorStr);
                LogUtil.loadInfoFileLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                callback.onError(errorStr);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1710472567670L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));

        } catch (Exception e) {
            // Catches failures while the body is built or the request is enqueued. In that case
            // onError fires synchronously, before requestBid returns, and no request is sent.
            callback.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Delegates to InstanceHolder, so the instance is created the first time the holder class is
     * initialised; the JVM runs that initialisation once, even under concurrent first calls.
     */
    public static KuaishouBidder getInstance() {
        long startTime = System.currentTimeMillis();
        KuaishouBidder instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static class InstanceHolder {
        /**
         * Created during class initialisation of the holder, which happens on its first use and
         * not when KuaishouBidder loads.
         */
        private static final KuaishouBidder instance = new KuaishouBidder();

        private InstanceHolder() {

        }

        public static KuaishouBidder getInstance() {
            long startTime = System.currentTimeMillis();
            KuaishouBidder holderInstance = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567669L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holderInstance;
        }
    }

    /**
     * Builds a protobuf Req whose SDK token comes from mediaId and whose one impression carries
     * posId as a long. Long.parseLong throws NumberFormatException for a null or non-numeric
     * posId, before any request exists; it goes out of requestBid and not through the callback.
     * Resp.getDefaultInstance tells ByteRequest which message type to parse the reply into.
     */
    private void requestBidFromServer(String mediaId, String posId, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        ByteRequest request = (ByteRequest) ByteRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(ProtoStrings.nullToEmpty(mediaId))
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build())
                .build()).setUrl(UrlBuilder2.buildUrl(UrlBuilder2.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setMethod(Request.Method.POST).setSuccessListener(resp -> {
            long callbackStart = System.currentTimeMillis();
            // The JsonFormat text is only built when logging is on, so the conversion cost is
            // skipped otherwise.
            if (LogUtil.getLoggable()) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString((KuaiShouS2SBiddingBean.Resp) resp));
            }
            // The listener hands back a general type, so it is cast to Resp, the type given as the
            // response template above.
            callback.onSuccess((KuaiShouS2SBiddingBean.Resp) resp);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710472567670L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710472567670L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build();
        // Nothing is sent until execute; the success and error listeners above deliver the result
        // to the callback.
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String host = UrlBuilder2.getHost();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }
}
