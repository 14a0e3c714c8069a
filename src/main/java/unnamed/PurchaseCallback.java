/*
 * Handles the server's reply to createOrder and starts the payment the reply describes. It
 * persists the returned status, decrypts the pay info and passes it to the WeChat launcher for
 * type 1 or to AdLoader2.showRewardAd for type 2. For the final outcome it wraps itself in
 * PayCallback or ActivityPayCallback, which read these public final fields to call the caller back
 * and report the event.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PurchaseCallback implements Callbacks.SuccessListener {
    public final Callback3 errorCallback;
    public final Activity activity;
    public final int payType;
    public final InnerBuyService service;
    public final SuccessCallback successCallback;

    public PurchaseCallback(InnerBuyService innerBuyService, Callback3 callback3, int i, SuccessCallback successCallback, Activity activity) {
        this.service = innerBuyService;
        this.errorCallback = callback3;
        this.payType = i;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    /**
     * A null response gives error -1. The status is persisted before decryption, so it is kept
     * even if a later step fails. A pay type other than 1 or 2 decrypts the info but launches
     * nothing and calls neither callback.
     */
    public void onResult(JSONObject response) {
        long _t = System.currentTimeMillis();
        try {
            if (response == null) {
                this.errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            String orderToken = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String payInfo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long buyStatus = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InnerBuyService.updateBuyStatus(this.service, buyStatus);
            try {
                String decoded = CryptoUtils.decrypt(payInfo);
                if (this.payType == 1) {
                    // The token is passed to the wrapper so that the eventual PayResult and the
                    // event report name this order.
                    ModuleManager.get(WechatEventHandler.class).launchWxPay(InnerBuyService.getApplication(this.service), decoded, new PayCallback(this, orderToken));
                } else if (this.payType == 2) {
                    ModuleManager.get(AdLoader2.class).showRewardAd(this.activity, decoded, orderToken, new ActivityPayCallback(this, orderToken));
                }
            } catch (Exception e) {
                AdStatReporter.logStatusCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567617L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        long _t = System.currentTimeMillis();
        try {
            onResult((JSONObject) o);
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567617L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
