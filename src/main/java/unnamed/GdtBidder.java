/*
 * Builds a bid request for one video impression from app, screen, network and device identifiers,
 * sends it to a bidding endpoint, and returns the result to a ResultCallback2 as a
 * GDTS2SBiddingBean.Resp. requestBid is the entry point and picks one of two transports from
 * AccountManager2's bidding flag. The network path fills a plain BidRequest object, serializes it
 * to JSON and posts it through a shared request queue, then rebuilds the protobuf response field
 * by field from the JSON reply. The SDK path builds the protobuf Req directly and sends it through
 * ByteRequest, which hands back a Resp. Both paths report through callback.onSuccess or
 * callback.onError, and the one instance comes from getInstance.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton with a private constructor and no fields of its own, so all per-request data lives in
 * locals and in the listener lambdas. Concurrent bids therefore share no mutable state in this
 * class.
 */
public final class GdtBidder extends BaseApi {

    /**
     * Holder idiom: the instance is created when this nested class is first initialized, which is
     * the first call to its getInstance. JVM class initialization makes that creation happen once,
     * even across threads.
     */
    public static class SingletonHolder {
        private static final GdtBidder instance = new GdtBidder();

        private SingletonHolder() {
        }

        public static GdtBidder getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            GdtBidder gdtBidder = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472567874L) {
                System.out.println(currentTimeMillis2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return gdtBidder;
        }
    }

    /**
     * Fills a BidRequest, converts it to JSON and enqueues a POST. The callback is called from the
     * success or error listener once the queue delivers a result, or directly from the catch below
     * if conversion or enqueuing throws. deviceIp is used only on this path.
     */
    private void requestBidViaNetwork(String appId, String posId, String buyerId, String deviceIp, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        // The request id and the impression id are generated separately, so each bid's impid in
        // the reply can be matched to this impression rather than to the request.
        bidRequest.bidId = UniqueIdGenerator.generateUniqueId();

        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impId = UniqueIdGenerator.generateUniqueId();
        impression.bidFloorCurrency = StringCipher.decrypt(new byte[]{}, new byte[]{});

        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        // The video slot takes its size from the app's screen area.
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        // posId travels as the impression's tagId; it is the only value that tells the bidder
        // which placement is being sold.
        impression.tagId = posId;

        // Each request carries a list with exactly one impression.
        List<BidRequest.Impression> impList = new ArrayList<>();
        impList.add(impression);
        bidRequest.impressions = impList;

        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        bidRequest.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getUserAgent();
        // Device height is the full screen height, while width is the app screen width. The same
        // pairing is used on the SDK path, and parsed bids fall back to these two values.
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();

        // OpenRTB connection type codes
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // Maps the network type to a code: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6. Any other type,
        // including no connection or unknown, falls to 0, and code 3 is never produced.
        if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (type == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (type == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (type == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        device.ifa = DeviceInfo.getImei(AppConfig.getContext());
        // The MD5 is taken from ifa, which holds the value from getImei, so it must run after ifa
        // is assigned.
        device.didMd5 = Md5Utils.stringMd5(device.ifa);

        // This ip field is only filled on the network path; the SDK path sends no ip.
        device.ip = deviceIp;

        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringCipher.decrypt(new byte[]{}, new byte[]{});
        device.geo = geo;

        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringCipher.decrypt(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringCipher.decrypt(new byte[]{}, new byte[]{});
        device.language = StringCipher.decrypt(new byte[]{}, new byte[]{});

        BidRequest.Device.DeviceExt ext = new BidRequest.Device.DeviceExt();
        // OAID and Android ID go in the device extension alongside the IMEI-based ifa.
        ext.oaid = AppContext.getInstance().getOaid();
        ext.androidId = DeviceInfoUtil.getAndroidId(AppConfig.getContext());
        device.ext = ext;

        bidRequest.device = device;

        BidRequest.BidRequestExt extInfo = new BidRequest.BidRequestExt();
        // buyerId is sent in the request-level extension, not on the impression or device.
        extInfo.buyerId = buyerId;
        bidRequest.extension = extInfo;

        String url = StringCipher.decrypt(new byte[]{}, new byte[]{});
        try {
            // fastjson turns the BidRequest into a string, which is then parsed into an org.json
            // JSONObject because JsonBidRequest takes that type. If either step throws, the catch
            // below reports the error and no request is sent.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
            LogUtil.logVerboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + url);
            LogUtil.logInfo(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + jsonObject.toString());
            LogUtil.logVerboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));

            // Enqueues a POST on the shared queue. The first lambda handles a JSON reply and the
            // second handles a failed request.
            NetworkExecutor.getSharedQueue(AppConfig.getContext()).addRequest(new JsonBidRequest(
                    Request.Method.POST,
                    url,
                    jsonObject,
                    response -> {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        LogUtil.logVerboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        LogUtil.logInfo(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + url);
                        LogUtil.logInfo(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + response.toString());
                        LogUtil.logVerboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        try {
                            // Top-level string fields are read with optString and a default of "",
                            // so a missing key becomes an empty string instead of a null passed to
                            // a protobuf setter, which would throw.
                            GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(response.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                    .setBidid(response.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                    .setCur(response.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                    .setToken(response.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                    .setNbr(response.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""));
                            // If seatbid is missing or empty, the Resp is built with no seats and
                            // still goes to onSuccess, so callers must check the seat and bid
                            // counts themselves.
                            JSONArray seatbid = response.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            if (seatbid != null && seatbid.length() > 0) {
                                for (int index = 0; index < seatbid.length(); index++) {
                                    JSONObject seat = seatbid.optJSONObject(index);
                                    // Array elements that are not JSON objects come back as null
                                    // from optJSONObject and are skipped without error.
                                    if (seat != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder bidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                .setSeat(seat.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""));
                                        JSONArray bidArray = seat.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                        if (bidArray != null && bidArray.length() > 0) {
                                            for (int index2 = 0; index2 < bidArray.length(); index2++) {
                                                JSONObject bid = bidArray.optJSONObject(index2);
                                                if (bid != null) {
                                                    // The price is read as a string and parsed with
                                                    // Double.parseDouble. A non-numeric value throws
                                                    // NumberFormatException, which lands in the catch
                                                    // below and turns the whole reply into an error,
                                                    // dropping any seats already parsed. h and w default
                                                    // to the request's device size; for example, a bid
                                                    // with no h on a device sent with height 2340 gets h
                                                    // 2340.
                                                    bidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(Double.parseDouble(bid.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}))))
                                                            .setLurl(bid.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setNurl(bid.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setId(bid.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setImpid(bid.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setCid(bid.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setCrid(bid.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setBundle(bid.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setH(bid.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                                            .setW(bid.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), bidRequest.device.width))
                                                            .build());
                                                }
                                            }
                                        }
                                        // A seat is added even when its bid array was missing or
                                        // empty, so a seat can hold zero bids.
                                        respBuilder.addSeatbid(bidBuilder.build());
                                    }
                                }
                            }
                            // Reached once every seat and bid has been read. An exception anywhere
                            // in the parsing skips this call and goes to onError instead.
                            callback.onSuccess(respBuilder.build());
                        } catch (Exception e) {
                            // getMessage can be null, so callers should not rely on a non-null
                            // error string.
                            callback.onError(e.getMessage());
                        }
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1710472567875L) {
                            System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // A fixed default message is used when the error object is null; otherwise
                        // the error's own message is used, which may itself be null.
                        String exceptionMessage = StringCipher.decrypt(new byte[]{}, new byte[]{});
                        if (error != null) {
                            exceptionMessage = error.getMessage();
                        }
                        LogUtil.logVerboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        LogUtil.logInfo(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + url);
                        LogUtil.logInfo(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + exceptionMessage);
                        LogUtil.logVerboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        callback.onError(exceptionMessage);
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1710472567875L) {
                            System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
            ));
        } catch (Exception e) {
            // Failures here happen before any request is sent, so the callback runs before
            // requestBid returns.
            callback.onError(e.getMessage());
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1710472567875L) {
            System.out.println(currentTimeMillis4 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public accessor that delegates to the holder, so the instance is created lazily on first
     * use.
     */
    public static GdtBidder getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        GdtBidder instance = SingletonHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567875L) {
            System.out.println(currentTimeMillis2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Builds the protobuf Req directly and lets ByteRequest send it. Every input that can be null
     * goes through ProtoStrings.nullToEmpty, because protobuf string setters reject null. Unlike
     * the network path, no device ip and no MD5 of the identifier are sent.
     */
    private void requestBidViaSdk(String appId, String posId, String buyerId, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts at 0 so any network type not listed keeps 0, giving the same codes as the network
        // path.
        int networkType = 0;
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            networkType = 1;
        } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
            networkType = 2;
        } else if (type == NetworkUtils.NetworkType.NETWORK_2G) {
            networkType = 4;
        } else if (type == NetworkUtils.NetworkType.NETWORK_3G) {
            networkType = 5;
        } else if (type == NetworkUtils.NetworkType.NETWORK_4G) {
            networkType = 6;
        }


        // Each part of the Req (ext, app, imp, device) is built on its own first, then assembled
        // into the request below.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(ProtoStrings.nullToEmpty(buyerId))
                .build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(ProtoStrings.nullToEmpty(appId))
                .setBundle(ProtoStrings.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(ProtoStrings.nullToEmpty(AppUtils.getAppName()))
                .build();

        // As on the network path, the impression's video size comes from the app screen area and
        // the placement id goes in tagid.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .setTagid(ProtoStrings.nullToEmpty(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        GDTS2SBiddingBean.Device deviceBean = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(ProtoStrings.nullToEmpty(DeviceInfo.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(networkType)
                .setIfa(ProtoStrings.nullToEmpty(DeviceInfo.getImei(AppConfig.getContext())))
                .setMake(ProtoStrings.nullToEmpty(Build.MANUFACTURER))
                .setModel(ProtoStrings.nullToEmpty(Build.MODEL))
                .setOsv(ProtoStrings.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .setDevicetype(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .setLanguage(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(ProtoStrings.nullToEmpty(AppContext.getInstance().getOaid()))
                        .setAndroidId(ProtoStrings.nullToEmpty(DeviceInfoUtil.getAndroidId(AppConfig.getContext())))
                        .build())
                .build();

        // The builder is typed to Resp through its default instance, and the success listener
        // casts the response back to Resp before passing it on.
        ByteRequest.ProtoRequestBuilder<GDTS2SBiddingBean.Resp> builder =
                ByteRequest.newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance());
        // The Req holds one impression. mContext is the context passed to BaseApi in the
        // constructor. The URL is built from UrlBuilder's base URL plus two more parts.
        builder.setRequestMessage(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(deviceBean).build())
                .setUrl(UrlBuilder.buildUrl(UrlBuilder.getBaseUrl(),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setSuccessListener(response -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The JSON dump of the response is only built when logging is on, so the
                    // formatting cost is skipped otherwise.
                    if (LogUtil.getLoggable()) {
                        LogUtil.logInfo(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + JsonFormat.printToString((GDTS2SBiddingBean.Resp) response));
                    }
                    callback.onSuccess((GDTS2SBiddingBean.Resp) response);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1710472567875L) {
                        System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The error's message is passed on as is, so onError can receive null here
                    // too.
                    callback.onError(error.getMessage());
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1710472567875L) {
                        System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1710472567875L) {
            System.out.println(currentTimeMillis4 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567875L) {
            System.out.println(currentTimeMillis2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads the bidding flag on every call, so a change takes effect on the next request. When the
     * flag is off, deviceIp is ignored because the SDK path has no ip field.
     */
    public void requestBid(String appId, String posId, String buyerId, String deviceIp, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AccountManager2.getInstance().isBiddingEnabled()) {
            requestBidViaNetwork(appId, posId, buyerId, deviceIp, callback);
        } else {
            requestBidViaSdk(appId, posId, buyerId, callback);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567875L) {
            System.out.println(currentTimeMillis2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so the holder is the only creator. AppConfig must already hold a context before the
     * first getInstance call, because creating the holder runs this constructor.
     */
    private GdtBidder() {
        super(AppConfig.getContext());
    }
}
