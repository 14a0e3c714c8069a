/*
 * Runs one server-to-server bid for the ad SDK behind AdSlot and TTAdNative, and feeds the result
 * into the shared loader pipeline. startBidding sends the subclass's bid token through a singleton
 * requester. A good reply stores its markup in adMarkup and passes the price and the win and loss
 * URL lists to initPrice. Any failure is posted to the main thread, where reportError ends the
 * load and fires notices. buildAdSlot later turns adMarkup, screen or splash container size and
 * cache options into an AdSlot. The notice methods read sourceTag or sessionToken as JSON arrays
 * of URLs and send one HTTP request per entry, whose callbacks only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses must supply getBidToken and build on buildAdSlot and createTtAdNative; adMarkup is
 * the state shared between the bid callback, logAndRunLoad and slot building.
 */
public abstract class CsjBiddingAdapter extends BiddingAdLoader {

    /**
     * When true, buildAdSlot calls supportRenderControl on the builder; nothing in this class sets
     * it.
     */
    public boolean renderControlEnabled;
    /**
     * Passed to the builder by configureSlotBuilder only while caching is enabled, together with
     * adLoadSeq.
     */
    public String primeRit;
    public int adLoadSeq;
    /**
     * Written by handleResponse from every bid reply, including failed ones, rewritten with the
     * floor price by logAndRunLoad, and handed to the builder through withBid when non-empty.
     */
    public String adMarkup;

    /**
     * Adds no state of its own; everything goes to BiddingAdLoader, including the container state
     * later read for splash sizing.
     */
    public CsjBiddingAdapter(Context context,
                             AdBase adBase,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdEventListener4 listener,
                             ContainerState containerState,
                             String positionId) {
        super(context, adBase, positionConfigItem, listener, containerState, positionId);
    }

    /**
     * Success callback for requests sent by sendTrackingUrls; it only logs, and the response body
     * is ignored.
     */
    private void onTrackingSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472567999L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Before the shared load runs, writes the floor price into the bid markup when preload is off;
     * with preload on it only logs.
     */
    @Override
    public void logAndRunLoad() {
        long startTime = System.currentTimeMillis();
        // Two divisions turn the stored floor into the value written to the markup:
        // floorPriceCents 250000 gives 250000 / 1000.0 = 250.0, then / 100.0 = 2.5, written as
        // "2.5".
        double price = floorPriceCents / 1000.0 / 100.0;
        if (!AdConfigManager.getInstance().isPreloadEnabled()) {
            // Every occurrence of the decoded token in adMarkup is replaced with the price text,
            // so this assumes a bid reply has already filled adMarkup.
            this.adMarkup = this.adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Runs after the markup rewrite, so anything the parent load builds from adMarkup sees the
        // substituted price.
        super.logAndRunLoad();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one notice per URL in sourceTag, filling in this loader's price and a reason code
     * taken from the loader ranked below it. It does nothing unless sourceTag is set and the
     * loader is still active. reportError also calls it after a failed load.
     */
    @Override
    public void onPriceRankChanged() {
        long startTime = System.currentTimeMillis();
        if (this.sourceTag != null && this.isActive()) {
            AdLoader lowerLoader = this.lowerLoader;
            String lossReason;
            if (lowerLoader != null) {
                String sourceType = lowerLoader.getAdSource().getSourceType();
                // value substituted into each notice URL, chosen by the lower loader's source type
                int index = -1;
                // Matches the source type against five decoded names, using hashCode to pick a
                // case and equals to confirm it, so a type with a colliding hash but different
                // text leaves index at -1.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 0;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 1;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 3;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 4;
                        }
                        break;
                    default:
                        break;
                }
                // Each matched index maps to its own decoded reason; an unmatched type, like a
                // missing lower loader below, sends an empty reason.
                if (index == 0) {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 1) {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 2) {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 3) {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 4) {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    lossReason = "";
                }
            } else {
                lossReason = "";
            }

            // sourceTag must hold a JSON array of strings; a null result skips all sends.
            List<String> urls = JSON.parseArray(this.sourceTag, String.class);
            if (urls != null) {
                for (String url : urls) {
                    // Three substitutions per URL: one decoded token is swapped for another, then
                    // the price token gets priceCents as a whole number and the reason token gets
                    // lossReason.
                    String noticeUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String price = String.valueOf(this.priceCents);
                    noticeUrl = noticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), price)
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), lossReason);
                    LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.priceCents)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason);
                    ((HttpRequestBuilder) HttpRequestBuilder.create(AppContext.getContext()).url(noticeUrl)
                            .setListener(response -> onBidSuccess(response))
                            .setErrorListener(error -> onFireFailed(error)).build()).send();
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the rank notices; it logs only, so a failed notice is never retried.
     */
    private void onFireFailed(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472567999L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the parent's tracking first, then sends each sourceTag URL after one token
     * substitution. Unlike the rank notice, this path does not check isActive.
     */
    @Override
    public void sendTrackingUrls() {
        long startTime = System.currentTimeMillis();
        super.sendTrackingUrls();
        List<String> urls = JSON.parseArray(this.sourceTag, String.class);
        if (urls != null) {
            for (String url : urls) {
                String noticeUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeUrl);
                ((HttpRequestBuilder) HttpRequestBuilder.create(AppContext.getContext()).url(noticeUrl)
                        .setListener(response -> onTrackingSuccess(response))
                        .setErrorListener(error -> onTrackingFailed(error)).build()).send();
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always allows loading; gating is left to the bid step, which fails with 504 when there is no
     * token.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * startBidding calls this twice, once to test for emptiness and once to send, so an
     * implementation should return the same value both times.
     */
    public abstract String getBidToken();

    /**
     * Builds the slot for a single ad: image size in pixels and express size in dp from the app
     * screen, deep links on, orientation 1, plus user id and media extra.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp((float) screenWidth), SizeUtils.px2dp((float) screenHeight))
                .setUserID(this.getUserId()).setMediaExtra(this.getMediaExtra()).setOrientation(1);
        // Runs before the bid and splash settings, so it can add cache fields without its size
        // settings being overwritten later.
        this.configureSlotBuilder(builder);
        if (this.renderControlEnabled) {
            builder.supportRenderControl();
        }

        // Attaches the markup returned by the bid, so the SDK renders the ad that won the auction
        // instead of requesting a new one.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }

        // For splash ads the container's measured size replaces the screen size, so the creative
        // matches the view it will fill.
        if (this.getAdSourceType() == AdSourceType.SPLASH && this.containerState != null) {
            ViewGroup container = this.containerState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // A container that is not laid out yet reports 0 for width or height; the screen
                // size is then set again. A null container leaves the screen size from above.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) width), SizeUtils.px2dp((float) height));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) screenWidth), SizeUtils.px2dp((float) screenHeight));
                }
            }
        }

        AdSlot slot = builder.build();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slot;
    }

    /**
     * With caching enabled, the builder gets primeRit and adLoadSeq and the three values are
     * logged; otherwise only the code id is logged and the builder is untouched.
     */
    public void configureSlotBuilder(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isCacheEnabled()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primeRit
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adLoadSeq);
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adLoadSeq);
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends a load as failed at most once: if loadFinished is already set, for example by a late
     * second error, it returns without notifying again.
     */
    private void reportError(String code, String message) {
        long startTime = System.currentTimeMillis();
        if (loadFinished) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710472567999L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Load state is cleared before listeners hear of the failure, and rank notices go out last
        // with this loader's price and the reason derived from the lower loader.
        this.clearLoadState();
        // The listener gets a single string: the code, a decoded separator, then the message.
        String errorLog = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
        this.notifyLoadFailed(errorLog);
        this.onPriceRankChanged();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472567999L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies two values from the SDK's report map into AdReporter. Both are logged whatever their
     * type, but each is stored only if it is a String. A null map does nothing.
     */
    public void handleReportParams(Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        if (params != null) {
            Object requestIdValue = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object extraValue = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestIdValue);
            LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + extraValue);
            if (requestIdValue instanceof String) {
                AdReporter.setBidRequestId((String) requestIdValue);
            }

            if (extraValue instanceof String) {
                AdReporter.setBidExtra((String) extraValue);
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the rank notices sent by onPriceRankChanged; it only logs.
     */
    private void onBidSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472567999L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the URLs sent by onPriceApplied; it logs a fixed message and ignores
     * the body.
     */
    private void fireTrackingUrl(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472567999L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call asks the SDK's ad manager for a new TTAdNative bound to this loader's context.
     */
    public TTAdNative createTtAdNative() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this.context);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adNative;
    }

    /**
     * Reads creative details from the object returned by fetchAdObject and passes title,
     * description, icon, image and link to AdReporter.
     */
    @Override
    public void reportCachedInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject info = null;
        // copy fields out of the extra info and report them, also when reading it fails
        try {
            // The cast throws if fetchAdObject returns something other than a JSONObject; the
            // catch below handles that together with JSON parse and put errors.
            JSONObject extraInfo = (JSONObject) this.fetchAdObject();
            if (extraInfo != null && extraInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The nested field is itself JSON text, and a decoded default is parsed when it is
                // missing; two more top-level fields are then copied into the parsed object.
                info = new JSONObject(extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Records the class of getAdObject's result to help diagnose the failure; this class
            // returns null there, so nothing is recorded unless a subclass overrides it.
            if (this.getAdObject() != null) {
                AdReporter.setAdObjectClassName(this.getAdObject().getClass().getName());
            }
        } finally {
            // Runs after both success and failure; if an error came after info was parsed, the
            // fields read so far are still reported.
            if (info != null) {
                AdReporter.setMaterialTitle(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.setMaterialDesc(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.setMaterialIcon(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.setMaterialImage(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.setMaterialLink(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710472568000L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fires every URL in sessionToken unchanged, only while the loader is active; a null parse
     * result sends nothing.
     */
    @Override
    public void onPriceApplied() {
        long startTime = System.currentTimeMillis();
        if (this.sessionToken != null && this.isActive()) {
            List<String> urls = JSON.parseArray(this.sessionToken, String.class);
            if (urls != null) {
                for (String url : urls) {
                    ((HttpRequestBuilder) HttpRequestBuilder.create(AppContext.getContext()).url(url)
                            .setListener(response -> fireTrackingUrl(response))
                            .setErrorListener(error -> onLossFailed(error)).build()).send();
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the onPriceApplied requests; it logs only and is never retried.
     */
    private void onLossFailed(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472567999L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static hand-off used by the bid callback; all price and URL storage happens in initPrice.
     */
    public static void reportBidResult(CsjBiddingAdapter csjBiddingAdapter, String adMarkup, Double bidPrice, String winNoticeUrls, String lossNoticeUrls) {
        long startTime = System.currentTimeMillis();

        csjBiddingAdapter.initPrice(adMarkup, bidPrice, winNoticeUrls, lossNoticeUrls);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always posts the failure to the main thread, so reportError, and the listener it notifies,
     * run there whichever thread the network reply came from.
     */
    public final void postError(String code, String message) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> reportError(code, message));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for sendTrackingUrls requests; it logs only.
     */
    private void onTrackingFailed(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472567999L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports the ad type as supported.
     */
    @Override
    public boolean isSupportedAdType() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Returns null here; reportCachedInfo only reads it when recording a failure.
     */
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Starts the bid only while the loader is active; otherwise it just calls onLoadReport. A
     * missing bid token fails at once with code 504 and sends no request.
     */
    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        if (this.isActive()) {
            if (TextUtils.isEmpty(this.getBidToken())) {
                this.postError(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710472568000L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            CsjBiddingRequester requester = CsjBiddingRequester.InstanceHolder.INSTANCE;
            String bidToken = this.getBidToken();
            String requestAppId = this.appSid;
            String requestCodeId = this.codeId;
            String requestExtra = this.extraParam;
            // The callback's methods hand results to the main thread through postToMainThread,
            // either directly or through postError, so adMarkup is only written there.
            ResultCallback2 callback = new ResultCallback2() {
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    // The reply's status is compared as text against a decoded success code; an
                    // empty status becomes "512".
                    String statusCode = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }

                    // Stored before the status check, so a failed reply also replaces any earlier
                    // markup.
                    CsjBiddingAdapter.this.adMarkup = resp.getAdm();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode)
                            && !TextUtils.isEmpty(CsjBiddingAdapter.this.adMarkup)) {
                        try {
                            // The price goes through String.valueOf before parsing; any exception
                            // from here to the report, such as a non-numeric price, turns the
                            // reply into a failure with code 512.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrls = resp.getWinNoticeUrlList_2();
                            ProtocolStringList lossNoticeUrls = resp.getLossNoticeUrlList_2();
                            CsjBiddingAdapter adapter = CsjBiddingAdapter.this;
                            // Both URL lists are serialized as JSON arrays, the same format the
                            // notice methods parse later with JSON.parseArray.
                            CsjBiddingAdapter.reportBidResult(adapter, adapter.adMarkup, price,
                                    JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                            long duration = System.currentTimeMillis() - startTime;
                            if (duration > 1710472567966L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                    }

                    // Failure path: the status code is passed on as is, with a decoded default
                    // message when the reply has no description.
                    String desc = resp.getDesc();
                    CsjBiddingAdapter.this.postError(statusCode,
                            TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1710472567966L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Moves reply handling to the main thread so state writes and listener calls
                // happen there.
                public void onSuccessResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    HandlerUtils.postToMainThread(() -> handleResponse(resp));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1710472567966L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long startTime = System.currentTimeMillis();
                    String message = TextUtils.isEmpty(error) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error;
                    CsjBiddingAdapter.this.postError(String.valueOf(510), message);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1710472567966L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    this.onSuccessResponse((CSJS2SBiddingBean.Resp) result);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1710472567966L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // With bidding enabled in AdConfigManager, the custom request also sends extraParam;
            // otherwise only the token, app id and code id are sent. Both paths share the same
            // callback.
            if (AdConfigManager.getInstance().isBiddingEnabled()) {
                requester.requestCustomBid(bidToken, requestAppId, requestCodeId, requestExtra, callback);
            } else {
                requester.requestBid(bidToken, requestAppId, requestCodeId, callback);
            }
        } else {
            this.onLoadReport();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568000L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
