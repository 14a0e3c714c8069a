/*
 * Runs one reward-video placement through a server-to-server bidding flow and the win/loss notices
 * that follow it. startBidding picks the path: when bidType is TYPE_BIDDING and biddingFlag is
 * STATE_ENABLED, it gets a buyer id and asks GdtBidder for a bid, and the anonymous callback moves
 * every response or error onto the main thread before acting on it. Otherwise it clears requestId
 * and price and calls onLoadReport. A price from a bid is stored through initPrice, and a failure
 * ends bidding with a coded result. Win, loss and price changes are sent as GET requests built by
 * filling placeholders in the stored URL templates sourceTag and sessionToken.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingRewardVideoAd extends BiddingAdLoader {

    /**
     * Set once in the static block at the end of the class; sendBidRequest and onPriceApplied
     * replace these markers in their URL templates with a price, a hashed value and a reason
     * number.
     */
    private static final String indexPlaceholder;
    private static final String valuePlaceholder;
    private static final String countPlaceholder;

    /**
     * Weak, so that caching the Activity here does not keep it in memory; getActivity rebuilds it
     * once it has been collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Read once from AdConfigManager when the object is built; the bidding branches in this class
     * run only when it equals BidCode.STATE_ENABLED.
     */
    public final int biddingFlag;

    public BiddingRewardVideoAd(
        Context context,
        AdBase adBase,
        PositionConfigBean.PositionConfigItem positionConfig,
        AdEventListener4 adListener,
        ContainerState containerState,
        String parentName) {

        super(context, adBase, positionConfig, adListener, containerState, parentName);
        this.biddingFlag = AdConfigManager.getInstance().getBidType();
        // Called only to fill activityRef early, so later calls can use the cached Activity; the
        // return value is ignored here.
        this.getActivity();
    }

    /**
     * HTTP error callback for sendBidRequest; it writes a fixed debug line and does not read the
     * error.
     */
    private void logRequestError(VolleyError volleyError) {
        LogUtil.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridges let the anonymous bid callback in startBidding reach the base-class methods
     * initPrice, setBidResult and finishBidding on this instance.
     */
    public static void notifyBidPrice(BiddingRewardVideoAd self, String token, Double bidPrice, String nUrl, String lUrl) {
        self.initPrice(token, bidPrice, nUrl, lUrl);
    }

    public static void sendBidResult(BiddingRewardVideoAd self, String result) {
        self.setBidResult(result);
    }

    /**
     * Success callback for sendBidRequest; like logRequestError it logs a fixed line under logTag.
     */
    private void logResponse(String response) {
        LogUtil.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyBidFinished(BiddingRewardVideoAd self) {
        self.finishBidding();
    }

    /**
     * logBidError and logBidSuccess are the callbacks for the request sent by onPriceApplied.
     */
    private void logBidError(VolleyError volleyError) {
        LogUtil.logDebugChunked(this.logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logBidSuccess(String response) {
        LogUtil.logDebugChunked(this.logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called from onBidWon when the bid type is TYPE_BIDDING but isReady is false.
     */
    public abstract void onAdReady();

    /**
     * Called from onBidLost with a label chosen from the winner's source type and this loader's
     * priceCents.
     */
    public abstract void onBidSelected(String result, int price);

    /**
     * Sends the notice with this loader's priceCents, an MD5 of the source type of lowerLoader's
     * adapter, and reason 1.
     */
    @Override
    public void onPriceRankChanged() {
        int price = this.priceCents;
        String reqId = this.lowerLoader.getAdapter().getSourceType();
        String md5 = Md5Utils.stringMd5(reqId);
        this.sendBidRequest(md5, price, 1);
    }

    /**
     * Assumes the adapter is a GdtAdapter; any other adapter type throws ClassCastException at the
     * cast.
     */
    public String getBidToken() {
        return ((GdtAdapter) this.getAdapter()).getAppId();
    }

    /**
     * A null map, a missing key or a value that is not a String leaves the reporter unchanged.
     */
    public void applyConfigMap(Map<String, Object> config) {
        if (config != null) {
            Object stgName = config.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (stgName instanceof String) {
                this.adReporter.setStgNameValue((String)stgName);
            }
        }

    }

    @Override
    public AdViewHolder wrapBidCallback(AdViewHolder viewHolder) {
        return new TextViewDelegate(viewHolder);
    }

    @Override
    public boolean hasActivity() {
        // Goes through getActivity, so a collected Activity is looked up again before this
        // answers.
        Activity activity = this.getActivity();
        return activity != null;
    }

    @Override
    public void onBidWon(AdLoader adLoader) {
        super.onBidWon(adLoader);
        // isReady is true only when biddingFlag is STATE_ENABLED, so this branch runs for
        // TYPE_BIDDING loaders whose bidding flag is off.
        if (this.bidType == BidCode.TYPE_BIDDING && !this.isReady()) {
            this.onAdReady();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceMapper.resolveSourceType(this);
    }

    /**
     * Lookup order: the cached reference, then the Activity behind the context, then the top
     * Activity.
     */
    public Activity getActivity() {
        if (this.activityRef != null && this.activityRef.get() != null) {
            return this.activityRef.get();
        }
        Activity activity = ActivityUtils.getActivityByContext(super.context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }

        // The result is cached even when both lookups return null, so a later call tries the
        // lookups again.
        this.activityRef = new WeakReference<>(activity);
        return this.activityRef.get();
    }

    /**
     * Sends a GET request only for a TYPE_BIDDING loader with bidding enabled and a non-null
     * sourceTag; otherwise it does nothing.
     */
    public void sendBidRequest(String value, int price, int reasonType) {
        boolean isBiddingEnabled = this.sourceTag != null && this.bidType == BidCode.TYPE_BIDDING && this.biddingFlag == BidCode.STATE_ENABLED;
        if (isBiddingEnabled) {
            // Price 0 becomes an empty string and any other price its decimal text, so 1200 gives
            // "1200". The filled URL is written back into sourceTag.
            this.sourceTag = this.sourceTag
                .replace(indexPlaceholder, price == 0 ? "" : String.valueOf(price))
                .replace(valuePlaceholder, value)
                .replace(countPlaceholder, String.valueOf(reasonType));

            LogUtil.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceTag);

            HttpRequestBuilder.create(AppContext.getContext())
                .setUrl(this.sourceTag)
                .onSuccess(this::logResponse)
                .onError(this::logRequestError)
                .build().execute();
        }
    }

    @Override
    public boolean isAvailable() {
        // Always true, whatever state the loader is in.
        return true;
    }

    /**
     * Chooses the price source by bid mode. With bidding enabled it reuses the price stored by the
     * bid (null leaves it unset). With bidding off it converts cents, so 250 becomes 2.5, and
     * NO_VALUE is skipped. Other bid types parse priceStr, so "3.2" becomes 3.2.
     */
    public void updatePrice(int priceCents, String priceStr) {
        if (this.bidType == BidCode.TYPE_BIDDING) {
            if (this.biddingFlag == BidCode.STATE_ENABLED) {
                Double price = this.price;
                if (price != null) {
                    this.setBidPrice(price);
                }
            } else if (priceCents != BidCode.NO_VALUE) {
                this.setBidPrice(priceCents / 100.0D);
            }
        } else {
            try {
                // A null or non-numeric priceStr throws; the catch below swallows it and leaves
                // the bid price unchanged.
                this.setBidPrice(Double.valueOf(priceStr));
            } catch (Exception e) {
                // a non-numeric price is ignored
            }
        }

    }

    @Override
    public AdListenerHolder wrapAdListener(AdListenerHolder listenerHolder) {
        return new AdListenerDelegate(listenerHolder);
    }

    @Override
    public boolean isReady() {
        // True only when biddingFlag equals STATE_ENABLED; the method does not look at any loaded
        // ad state.
        return this.biddingFlag == BidCode.STATE_ENABLED;
    }

    @Override
    public void startBidding() {
        // Non-bidding types skip the bid: requestId and price are cleared so no earlier bid values
        // remain, and loading goes on through onLoadReport.
        if (this.bidType != BidCode.TYPE_BIDDING) {
            this.requestId = null;
            this.price = null;
            this.onLoadReport();
        } else {
            if (this.biddingFlag == BidCode.STATE_ENABLED) {
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());

                // With no buyer id no bid request is made: the result is recorded and bidding is
                // ended at once.
                if (TextUtils.isEmpty(buyerId)) {
                    this.setBidResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.finishBidding();
                    return;
                }

                ResultCallback2 callback = new ResultCallback2() {

                    // Runs on the main thread. It takes the first bid of the first seat; a bid
                    // price of 1500 is divided by 100 and passed on as 15.0 with the token and the
                    // win and loss URLs, and no failure is reported.
                    private void handleBidResponse(GDTS2SBiddingBean.Resp response) {
                        String token = response.getToken();

                        List<GDTS2SBiddingBean.SeatBid> seatbidList = response.getSeatbidList();
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                String price = String.valueOf(bid.getPrice());
                                if (price != null) {
                                    try {
                                        Double parsedPrice = bid.getPrice() / 100.0D;
                                        BiddingRewardVideoAd.notifyBidPrice(BiddingRewardVideoAd.this, token, parsedPrice, bid.getNurl(), bid.getLurl());
                                        return;
                                    } catch (Exception e) {
                                        // reported below as a failed bid
                                    }
                                }
                            }
                        }

                        // Failure path when there is no seat or bid: the code defaults to 512
                        // unless the response gives a non-empty reason, whose matching branch adds
                        // a fixed text to the message.
                        String errorCode = String.valueOf(512);
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(response.getNbr())) {
                            errorCode = response.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }

                        postBidResult(errorCode, errorMsg);
                    }

                    // Moves the failure onto the main thread so that it runs in the same place as
                    // handleBidResponse.
                    private void postBidResult(String errId, String errMsg) {
                        HandlerUtils.postToMainThread(() -> applyBidResult(errId, errMsg));
                    }

                    // Ends bidding first, then stores the result as the code, a separator and the
                    // message, then sends the notice with an empty value, price 0 (empty in the
                    // URL) and reason 4.
                    private void applyBidResult(String errId, String errMsg) {
                        BiddingRewardVideoAd.notifyBidFinished(BiddingRewardVideoAd.this);
                        String result = errId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                        BiddingRewardVideoAd.sendBidResult(BiddingRewardVideoAd.this, result);
                        BiddingRewardVideoAd.this.sendBidRequest("", 0, 4);
                    }

                    @Override
                    public void onError(String err) {
                        // Errors from the bidder use code 510, which keeps them apart from the 512
                        // of an empty or unusable response.
                        this.postBidResult(String.valueOf(510), err);
                    }

                    public void onBidResponse(GDTS2SBiddingBean.Resp response) {
                        HandlerUtils.postToMainThread(() -> handleBidResponse(response));
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // The cast expects a GDTS2SBiddingBean.Resp; any other object throws
                        // ClassCastException here.
                        this.onBidResponse((GDTS2SBiddingBean.Resp) response);
                    }
                };
                // The app id from getBidToken, positionId, the buyer id and placementId go to the
                // bidder; its answer arrives through the callback above.
                GdtBidder.getInstance().requestBid(this.getBidToken(), this.positionId, buyerId, this.placementId, callback);
            } else {
                this.requestId = null;
                this.price = null;
                this.onLoadReport();
            }

        }
    }

    /**
     * videoMute maps to the mute flag passed to the SDK: 0 means none is given, 1 gives false and
     * any other value gives true, so 2 gives muted true.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String userId) {
        Boolean muted;
        if (this.videoMute == 0) {
            muted = null;
        } else {
            muted = this.videoMute != 1;
        }

        RewardVideoAD rewardVideoAD = null;
        // The constructor is chosen by which values are present. With a user id but no mute
        // setting, true is passed, because that constructor needs a flag.
        if (TextUtils.isEmpty(userId)) {
            if (muted == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, muted);
            }
        } else if (muted != null) {
            rewardVideoAD = new RewardVideoAD(context, posId, listener, muted, userId);
        } else {
            rewardVideoAD = new RewardVideoAD(context, posId, listener, true, userId);
        }

        // Every ad built here gets verification options from this loader's getUserId and
        // getMediaExtra, not from the userId argument.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
            .setUserId(this.getUserId())
            .setCustomData(this.getMediaExtra())
            .build());
        return rewardVideoAD;
    }

    /**
     * Listeners that are AdEventListener3 get the code and message; others only get onLoadFinish,
     * and a null listener gets nothing.
     */
    public void notifyError(int code, String message) {
        if (this.adListener != null) {
            if (this.adListener instanceof AdEventListener3) {
                ((AdEventListener3) this.adListener).onAdFailed2(new CodeLabel(code, message));
            } else {
                this.adListener.onLoadFinish();
            }
        }

    }

    /**
     * Copies fields from the report data, and from a JSON string nested inside it, into five
     * reporter setters.
     */
    @Override
    public void reportCachedInfo() {
        JSONObject bidJson = null;

        try {
            JSONObject data = (JSONObject) getReportData();
            if (data != null) {
                bidJson = new JSONObject();
                bidJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

                bidJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

                bidJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

                // The nested value is parsed as JSON with a default; if parsing throws, bidJson
                // already holds the first three fields and the finally block still applies them.
                JSONObject mpData = new JSONObject(data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})));

                bidJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    mpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

                bidJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    mpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }

            if (AppContext.isDebug()) {
                LogUtil.logInfo(this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidJson != null ? bidJson.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
            // Any failure is logged and swallowed, so reporting never stops the caller.
            e.printStackTrace();
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs on both success and failure, so fields copied before an exception still reach
            // adReporter; missing keys become null.
            if (bidJson != null) {
                this.adReporter.setPath(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.adReporter.setTitle2(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.adReporter.setMessage(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.adReporter.setLanguage(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.adReporter.setAlias(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }

        }

    }

    @Override
    public void onBidLost(AdLoader adLoader) {
        super.onBidLost(adLoader);
        // Same guard as onBidWon. The label depends only on whether the winning loader's source
        // type equals one fixed value.
        if (this.bidType == BidCode.TYPE_BIDDING && !this.isReady()) {
            String adSource = adLoader.getAdapter().getSourceType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
            this.onBidSelected(adSource, this.priceCents);
        }

    }

    /**
     * Fills only the first placeholder of sessionToken with floorPriceCents (0 becomes empty),
     * stores the URL back and sends it as a GET request.
     */
    @Override
    public void onPriceApplied() {
        String url = this.sessionToken;
        int price = this.floorPriceCents;
        boolean isBiddingEnabled = url != null && this.bidType == BidCode.TYPE_BIDDING && this.biddingFlag == BidCode.STATE_ENABLED;

        if (isBiddingEnabled) {
            url = url.replace(indexPlaceholder, price == 0 ? "" : String.valueOf(price));
            this.sessionToken = url;
            HttpRequestBuilder.create(AppContext.getContext()).setUrl(this.sessionToken).onSuccess(this::logBidSuccess).onError(this::logBidError).build().execute();
        }
    }

    /**
     * TYPE_BIDDING is compared with bidType and STATE_ENABLED with biddingFlag; NO_VALUE marks a
     * missing cent price in updatePrice.
     */
    public interface BidCode {
        int TYPE_BIDDING = 5;
        int NO_VALUE = -1;

        int STATE_FAILED = 2;
        int STATE_CLOSED = 4;
        int STATE_LOADED = 3;
        int STATE_ENABLED = 1;
    }

    static {
        indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
        valuePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
        countPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
