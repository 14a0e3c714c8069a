/*
 * Implements FunctionInnerBuy on top of ApiEndpoints requests, with a small purchase cache kept in
 * memory and in MMKV. The constructor restores status, order token, last check time and the user
 * key they were saved under. queryPurchaseStatus and queryOrder answer from that cache when they
 * can and call the server only otherwise, writing server answers back to memory and storage.
 * createOrder hands the server reply to PurchaseCallback, which starts the payment and later
 * reaches this class again through the static bridges, which update the private state and report
 * pay events. setUserId must be called before createOrder, fetchOrderList or verifyPurchase,
 * because those requests send the stored userId.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {
    /**
     * Keys and the store name used by persistBuyStatus and clearCache.
     */
    private static final String keyBuyStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyLastCheck = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyOrderToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyUserId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * User key saved with the cached purchase state, read once in the constructor.
     * queryPurchaseStatus compares it with a freshly built key and drops the cache when they
     * differ. It is null when nothing was stored, and TextUtils.isEmpty then skips the check.
     */
    private String expectedUserId;
    private Application application;
    /**
     * Purchase status. Any value above 0 is served by queryPurchaseStatus from memory without a
     * server call.
     */
    private long buyStatus;
    /**
     * Wall-clock milliseconds of the last successful server status check. The value 0 means no
     * check has been made, which forces a server query while buyStatus is 0.
     */
    private long lastCheckTime;
    /**
     * Sends every request this class makes; each response and error goes to the listener passed
     * with the call.
     */
    private ApiEndpoints orderApi;
    /**
     * Order id of the known purchase. When it is non-empty, queryOrder decides every query locally
     * by comparing against it.
     */
    private String orderToken;
    /**
     * Set only by setUserId and null until then; sent as the user of order, order-list and verify
     * requests.
     */
    private String userId;

    public InnerBuyService(Application application) {
        this.application = application;
        this.orderApi = new ApiEndpoints(application);
        // Restores the cached state. buyStatus and orderToken fall back to 0 and empty when
        // absent. lastCheckTime falls back to MMKV's default of 0, and expectedUserId to null.
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.buyStatus = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.lastCheckTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.orderToken = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.expectedUserId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the key that ties cached purchase state to this install. It concatenates one
     * device-param field, the package name and the network-availability flag as text, so value D,
     * package P and true give "DPtrue". A change of that flag alone yields a different key, and
     * queryPurchaseStatus then clears the cache.
     */
    private String buildUserId() {
        long _t = System.currentTimeMillis();
        try {
            JSONObject config = UrlBuilder2.buildDeviceParams(this.application);
            String optString = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return optString + AppContext.getPackageName() + AppContext.getAppConfig().isNetworkAvailable();
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge used by PurchaseCallback and the verify callback. It writes the status to
     * memory and storage through persistBuyStatus.
     */
    public static void updateBuyStatus(InnerBuyService innerBuyService, long j) {
        long _t = System.currentTimeMillis();
        try {
            innerBuyService.persistBuyStatus(j);
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567621L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge to buildUserId, used when the status callback stores the key next to the
     * server answer.
     */
    public static String getUserKey(InnerBuyService innerBuyService) {
        long _t = System.currentTimeMillis();
        try {
            return innerBuyService.buildUserId();
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567621L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sets the status in memory only and returns it. Unlike updateBuyStatus it writes nothing to
     * storage, so the caller must persist the value itself.
     */
    public static long setBuyStatus(InnerBuyService innerBuyService, long j) {
        long _t = System.currentTimeMillis();
        try {
            innerBuyService.buyStatus = j;
            return j;
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567621L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Memory-only setter that returns the value set; the status callback writes the time to
     * storage right after.
     */
    public static long setLastCheckTime(InnerBuyService innerBuyService, long j) {
        long _t = System.currentTimeMillis();
        try {
            innerBuyService.lastCheckTime = j;
            return j;
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567621L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static long getLastCheckTime(InnerBuyService innerBuyService) {
        long _t = System.currentTimeMillis();
        try {
            return innerBuyService.lastCheckTime;
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567621L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Memory-only setter that returns the token. queryOrder and the status callback store the
     * token themselves after calling it.
     */
    public static String setOrderToken(InnerBuyService innerBuyService, String str) {
        long _t = System.currentTimeMillis();
        try {
            innerBuyService.orderToken = str;
            return str;
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567621L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lets PurchaseCallback pass the application to the WeChat pay launcher.
     */
    public static Application getApplication(InnerBuyService innerBuyService) {
        long _t = System.currentTimeMillis();
        try {
            return innerBuyService.application;
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567621L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge for PayCallback and ActivityPayCallback to report a pay outcome. The arguments
     * are order token, pay type, status code (200 on success) and message.
     */
    public static void reportPayEvent(InnerBuyService innerBuyService, String str, int i, int i2, String str2) {
        long _t = System.currentTimeMillis();
        try {
            innerBuyService.reportEvent(str, i, i2, str2);
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567621L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Puts the four values into one JSON object and sends it as a single named event through
     * AppConfig.reportEvent. A JSONException only prints its trace; the event is still sent with
     * whatever fields were put before the failure.
     */
    private void reportEvent(String orderToken, int payType, int stat, String msg) {
        long _t = System.currentTimeMillis();
        try {
            JSONObject param = new JSONObject();
            try {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderToken);
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat);
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ModuleManager.get(AppConfig.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Erases every key in the named purchase store, not only the ones this class writes. The
     * in-memory fields are reset separately by the caller.
     */
    private void clearCache() {
        long _t = System.currentTimeMillis();
        try {
            MmkvHelper.getMmkv(storeName).clearAll();
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Updates the in-memory status, then stores it with the current user key, so a later
     * queryPurchaseStatus under a different key discards it. The order token and check time are
     * not written here.
     */
    private void persistBuyStatus(long buyStatus) {
        long _t = System.currentTimeMillis();
        try {
            this.buyStatus = buyStatus;
            MMKV mmkv = MmkvHelper.getMmkv(storeName);
            mmkv.encode(keyBuyStatus, buyStatus);
            mmkv.encode(keyUserId, buildUserId());
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only stores the id; no request is made and nothing is persisted, so the value is lost with
     * this instance.
     */
    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public void setUserId(String userId) {
        long _t = System.currentTimeMillis();
        try {
            this.userId = userId;
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Tells whether orderId is the paid order. An empty id gives error -1, or nothing at all if
     * errorListener is null. A cached token answers with no network call: success on a match and
     * error 2 otherwise. In the other cases the server decides: status 1 gives success, 2 and 3
     * give errors with those codes, any other value gives error 0, and a transport failure gives
     * 500 with the Volley message.
     */
    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public void queryOrder(String orderId, final SuccessCallback<String> successListener, final Callback3 errorListener) {
        long _t = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(orderId)) {
                if (errorListener != null) {
                    errorListener.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                return;
            }
            // From here on both listeners are called without null checks, so callers must pass
            // both.
            if (!TextUtils.isEmpty(this.orderToken)) {
                if (this.orderToken.equals(orderId)) {
                    successListener.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    errorListener.onResult(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
            }
            this.orderApi.submitRequired(orderId, new Callbacks.SuccessListener() {
                public void onSuccess(JSONObject response) {
                    long _t1 = System.currentTimeMillis();
                    try {
                        // optInt yields 0 when the field is missing or not numeric, which falls
                        // through to the generic error 0.
                        int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (status == 1) {
                            // The id is kept in memory and storage, so later queries for it take
                            // the local branch above. A query for any other id then gets error 2
                            // without reaching the server.
                            InnerBuyService.setOrderToken(InnerBuyService.this, orderId);
                            MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
                            successListener.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else if (status != 2) {
                            if (status != 3) {
                                errorListener.onResult(new ApiError(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            } else {
                                errorListener.onResult(new ApiError(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                        } else {
                            errorListener.onResult(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } finally {
                        long jl = System.currentTimeMillis() - _t1;
                        if (jl > 1710472567619L) {
                            System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long _t1 = System.currentTimeMillis();
                    try {
                        onSuccess((JSONObject) o);
                    } finally {
                        long jl = System.currentTimeMillis() - _t1;
                        if (jl > 1710472567619L) {
                            System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError err) {
                    long _t1 = System.currentTimeMillis();
                    try {
                        // Every transport failure becomes code 500, whatever the HTTP status was;
                        // only the message comes from Volley.
                        errorListener.onResult(new ApiError(500, err.getMessage()));
                    } finally {
                        long jl = System.currentTimeMillis() - _t1;
                        if (jl > 1710472567619L) {
                            System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public String getUserId() {
        long _t = System.currentTimeMillis();
        try {
            return this.userId;
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always answers through successListener and never through an error path. The answer is a
     * cached positive status, a cached zero status from the current time slot, the server answer,
     * or status 0 with an empty order id on a network failure.
     */
    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public void queryPurchaseStatus(final SuccessCallback<FunctionInnerBuy.PurchaseInfo> successListener) {
        long _t = System.currentTimeMillis();
        try {
            // The cached purchase belongs to another user key: drop it and ask the server again.
            if (!TextUtils.isEmpty(this.expectedUserId) && !buildUserId().equals(this.expectedUserId)) {
                clearCache();
                this.buyStatus = 0L;
                this.orderToken = "";
                this.lastCheckTime = 0L;
            }
            // A positive status is treated as final: while the user key matches it is returned
            // from memory and never refreshed from the server.
            if (this.buyStatus > 0) {
                FunctionInnerBuy.PurchaseInfo result = new FunctionInnerBuy.PurchaseInfo();
                result.setStatus(this.buyStatus);
                result.setOrderId(this.orderToken);
                successListener.onSuccess(result);
                return;
            }
            long currTime = System.currentTimeMillis();
            // With status 0, a check already made in the same ServerClock slot returns the cached
            // zero and token instead of asking again. lastCheckTime 0 skips this branch, so a
            // first call always reaches the server.
            if (this.lastCheckTime > 0 && ServerClock.isSameTimeSlot(currTime, this.lastCheckTime)) {
                FunctionInnerBuy.PurchaseInfo result2 = new FunctionInnerBuy.PurchaseInfo();
                result2.setStatus(this.buyStatus);
                result2.setOrderId(this.orderToken);
                successListener.onSuccess(result2);
                return;
            }
            this.orderApi.submitEmpty(new Callbacks.SuccessListener() {
                public void onSuccess(JSONObject response) {
                    long _t1 = System.currentTimeMillis();
                    try {
                        String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long buyStatus = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A token equal to one fixed string is replaced by empty, so that value
                        // never reaches the cache or the caller.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(token)) {
                            token = "";
                        }
                        FunctionInnerBuy.PurchaseInfo result = new FunctionInnerBuy.PurchaseInfo();
                        result.setStatus(buyStatus);
                        result.setOrderId(token);
                        // Memory is updated first so that getLastCheckTime returns the time just
                        // set. The store then receives status, token, check time and the current
                        // user key, which becomes the key compared on the next start.
                        InnerBuyService.setBuyStatus(InnerBuyService.this, buyStatus);
                        InnerBuyService.setOrderToken(InnerBuyService.this, token);
                        InnerBuyService.setLastCheckTime(InnerBuyService.this, System.currentTimeMillis());
                        MMKV cache = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cache.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), buyStatus);
                        cache.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                        cache.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyService.getLastCheckTime(InnerBuyService.this));
                        cache.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyService.getUserKey(InnerBuyService.this));
                        successListener.onSuccess(result);
                    } finally {
                        long jl = System.currentTimeMillis() - _t1;
                        if (jl > 1710472567619L) {
                            System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long _t1 = System.currentTimeMillis();
                    try {
                        onSuccess((JSONObject) o);
                    } finally {
                        long jl = System.currentTimeMillis() - _t1;
                        if (jl > 1710472567619L) {
                            System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError err) {
                    long _t1 = System.currentTimeMillis();
                    try {
                        // A network failure does not update lastCheckTime or buyStatus, so the
                        // next call queries the server again.
                        FunctionInnerBuy.PurchaseInfo result = new FunctionInnerBuy.PurchaseInfo();
                        result.setStatus(0L);
                        result.setOrderId("");
                        successListener.onSuccess(result);
                    } finally {
                        long jl = System.currentTimeMillis() - _t1;
                        if (jl > 1710472567619L) {
                            System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as fetchProductsFor with a null channel.
     */
    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public void fetchProducts(SuccessCallback<JSONArray> successListener, Callback3 errorListener) {
        long _t = System.currentTimeMillis();
        try {
            fetchProductsFor(null, successListener, errorListener);
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public void fetchProductsFor(String channel, final SuccessCallback<JSONArray> successListener, final Callback3 errorListener) {
        long _t = System.currentTimeMillis();
        try {
            this.orderApi.submitWithText(channel, response -> {
                long _t1 = System.currentTimeMillis();
                try {
                    JSONArray products = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (products != null) {
                        successListener.onSuccess(products);
                    } else {
                        errorListener.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                } finally {
                    long jl = System.currentTimeMillis() - _t1;
                    if (jl > 1710472567621L) {
                        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, err -> {
                long _t1 = System.currentTimeMillis();
                try {
                    errorListener.onResult(ApiError.fromVolleyError(err));
                } finally {
                    long jl = System.currentTimeMillis() - _t1;
                    if (jl > 1710472567620L) {
                        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Accepts only pay types 0, 1 and 2; any other value gives error -1 before a request is sent.
     * Type 0 is sent as 1, so 0 and 1 both take the WeChat branch in PurchaseCallback and 2 takes
     * the reward-ad branch. request must be non-null. The server reply goes to a PurchaseCallback
     * holding this service, both callbacks, the adjusted type and the activity.
     */
    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public void createOrder(Activity activity, int payType, FunctionInnerBuy.OrderRequest request, final SuccessCallback<FunctionInnerBuy.PayResult> successCallback, final Callback3 errorCallback) {
        long _t = System.currentTimeMillis();
        try {
            if (payType != 0 && payType != 1 && payType != 2) {
                errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            if (payType == 0) {
                payType = 1;
            }
            this.orderApi.submitWithFields(this.userId, request.getProductId(), request.getCount(), payType, request.getExtra(), new PurchaseCallback(this, errorCallback, payType, successCallback, activity), err -> {
                long _t1 = System.currentTimeMillis();
                try {
                    // The failure is logged with its code and a prefixed message before it reaches
                    // errorCallback, so the log holds the same code the caller sees.
                    ApiError error = ApiError.fromVolleyError(err);
                    AdStatReporter.logStatusCode(error.getErrorCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMessage());
                    errorCallback.onResult(error);
                } finally {
                    long jl = System.currentTimeMillis() - _t1;
                    if (jl > 1710472567621L) {
                        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the current top activity and pay type 1. PurchaseCallback reads the activity only for
     * type 2, so it is not used on this path.
     */
    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public void createOrderOnTop(FunctionInnerBuy.OrderRequest request, SuccessCallback<FunctionInnerBuy.PayResult> successListener, Callback3 errorListener) {
        long _t = System.currentTimeMillis();
        try {
            createOrder(ActivityUtils.getTopActivity(), 1, request, successListener, errorListener);
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Requests the orders of userId and returns the list field. A missing field, or a non-array
     * value there, gives error -1, and transport errors are converted by ApiError.fromVolleyError.
     */
    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public void fetchOrderList(final SuccessCallback<JSONArray> successListener, final Callback3 errorListener) {
        long _t = System.currentTimeMillis();
        try {
            this.orderApi.submitPartial(this.userId, response -> {
                long _t1 = System.currentTimeMillis();
                try {
                    JSONArray lists = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (lists != null) {
                        successListener.onSuccess(lists);
                    } else {
                        errorListener.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                } finally {
                    long jl = System.currentTimeMillis() - _t1;
                    if (jl > 1710472567620L) {
                        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, err -> {
                long _t1 = System.currentTimeMillis();
                try {
                    errorListener.onResult(ApiError.fromVolleyError(err));
                } finally {
                    long jl = System.currentTimeMillis() - _t1;
                    if (jl > 1710472567620L) {
                        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fails at once with -1 unless one specific package is installed. Otherwise it submits the
     * product with type 2. From the reply it persists the status with the user key, decrypts one
     * field and passes the result to AdLoader2.initSdk, and it returns the order token as a
     * PayResult.
     */
    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public void verifyPurchase(FunctionInnerBuy.OrderRequest request, final SuccessCallback<FunctionInnerBuy.PayResult> successListener, final Callback3 errorListener) {
        long _t = System.currentTimeMillis();
        try {
            if (!AppUtils3.isPackageInstalled(this.application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                errorListener.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                this.orderApi.submitTyped(this.userId, request.getProductId(), 2, new Callbacks.SuccessListener() {
                    public void onSuccess(JSONObject response) {
                        long _t1 = System.currentTimeMillis();
                        try {
                            if (response == null) {
                                errorListener.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                                return;
                            }
                            String encoded = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long buyStatus = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The status is persisted before decryption, so it is kept even when
                            // decryption or initSdk throws and the caller receives error -1.
                            InnerBuyService.updateBuyStatus(InnerBuyService.this, buyStatus);
                            try {
                                String decoded = CryptoUtils.decrypt(encoded);
                                ModuleManager.get(AdLoader2.class).initSdk(AppContext.getContext(), decoded);
                                FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                                result.setOrderId(token);
                                successListener.onSuccess(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                                errorListener.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                        } finally {
                            long jl = System.currentTimeMillis() - _t1;
                            if (jl > 1710472567618L) {
                                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long _t1 = System.currentTimeMillis();
                        try {
                            onSuccess((JSONObject) o);
                        } finally {
                            long jl = System.currentTimeMillis() - _t1;
                            if (jl > 1710472567618L) {
                                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }, err -> {
                    long _t1 = System.currentTimeMillis();
                    try {
                        errorListener.onResult(ApiError.fromVolleyError(err));
                    } finally {
                        long jl = System.currentTimeMillis() - _t1;
                        if (jl > 1710472567621L) {
                            System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Converts the whole response to OrderStatus with fastjson, matching fields by name. A null
     * parse result gives error -1, and transport errors are converted by ApiError.fromVolleyError.
     */
    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public void fetchOrderStatus(String orderId, final SuccessCallback<FunctionInnerBuy.OrderStatus> successListener, final Callback3 errorListener) {
        long _t = System.currentTimeMillis();
        try {
            this.orderApi.submitOptional(orderId, new Callbacks.SuccessListener() {
                public void onSuccess(JSONObject response) {
                    long _t1 = System.currentTimeMillis();
                    try {
                        String responseStr = response.toString();
                        FunctionInnerBuy.OrderStatus orderStatus = JSON.parseObject(responseStr, FunctionInnerBuy.OrderStatus.class);
                        if (orderStatus != null) {
                            successListener.onSuccess(orderStatus);
                        } else {
                            errorListener.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } finally {
                        long jl = System.currentTimeMillis() - _t1;
                        if (jl > 1710472567618L) {
                            System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long _t1 = System.currentTimeMillis();
                    try {
                        onSuccess((JSONObject) o);
                    } finally {
                        long jl = System.currentTimeMillis() - _t1;
                        if (jl > 1710472567618L) {
                            System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError err) {
                    long _t2 = System.currentTimeMillis();
                    try {
                        errorListener.onResult(ApiError.fromVolleyError(err));
                    } finally {
                        long jl = System.currentTimeMillis() - _t2;
                        if (jl > 1710472567618L) {
                            System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567620L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
