/*
 * Relays the outcome of a WeChat payment started by PurchaseCallback back to the createOrder
 * caller. On error it logs the code, passes an ApiError with the same code and message to the
 * error callback, then reports the pay event. On success it logs the order token, gives the
 * success callback a PayResult holding that token, then reports the event with status 200 and an
 * empty message.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayCallback implements PayListener {
    /**
     * Token from the createOrder response; it becomes the PayResult order id and the order field
     * of the reported event.
     */
    public final String orderToken;
    public final PurchaseCallback purchaseCallback;

    public PayCallback(PurchaseCallback purchaseCallback, String orderToken) {
        this.purchaseCallback = purchaseCallback;
        this.orderToken = orderToken;
    }

    @Override
    public void onError(int code, String message) {
        long _t = System.currentTimeMillis();
        try {
            AdStatReporter.logStatusCode(code, message);
            this.purchaseCallback.errorCallback.onResult(new ApiError(code, message));
            InnerBuyService.reportPayEvent(this.purchaseCallback.service, this.orderToken, this.purchaseCallback.payType, code, message);
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567617L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onSuccess() {
        long _t = System.currentTimeMillis();
        try {
            AdStatReporter.logText(this.orderToken);
            FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
            result.setOrderId(this.orderToken);
            this.purchaseCallback.successCallback.onSuccess(result);
            // The success report comes after the caller's callback, so an exception thrown by that
            // callback skips it.
            InnerBuyService.reportPayEvent(this.purchaseCallback.service, this.orderToken, this.purchaseCallback.payType, 200, "");
        } finally {
            long jl = System.currentTimeMillis() - _t;
            if (jl > 1710472567617L) {
                System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
