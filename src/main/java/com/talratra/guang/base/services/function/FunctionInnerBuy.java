/*
 * Declares the in-app purchase operations; results arrive through a SuccessCallback typed to each
 * result and failures through a Callback3. The nested classes are plain holders for requests and
 * results.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import androidx.annotation.StringDef;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.Callback3;
import unnamed.SuccessCallback;

/** In-app purchase: products, orders and their status, as the shop service offers them. */
public interface FunctionInnerBuy {

    String getUserId();

    void setUserId(String userId);

    void fetchProducts(SuccessCallback<JSONArray> successListener, Callback3 errorListener);

    /**
     * Same result type as fetchProducts, plus a channel argument.
     */
    void fetchProductsFor(String channel, SuccessCallback<JSONArray> successListener, Callback3 errorListener);

    void fetchOrderList(SuccessCallback<JSONArray> successListener, Callback3 errorListener);

    /**
     * fetchOrderStatus yields an OrderStatus object, while queryOrder yields a plain String for
     * the same order id input.
     */
    void fetchOrderStatus(String orderId, SuccessCallback<OrderStatus> successListener, Callback3 errorListener);

    void queryOrder(String orderId, SuccessCallback<String> successListener, Callback3 errorListener);

    /**
     * Takes no error listener, so callers cannot learn of a failure through this signature.
     */
    void queryPurchaseStatus(SuccessCallback<PurchaseInfo> successListener);

    /**
     * The only variant that takes an Activity and a payType; createOrderOnTop and verifyPurchase
     * take just the request.
     */
    void createOrder(Activity activity, int payType, OrderRequest request, SuccessCallback<PayResult> successCallback, Callback3 errorCallback);

    void createOrderOnTop(OrderRequest request, SuccessCallback<PayResult> successListener, Callback3 errorListener);

    void verifyPurchase(OrderRequest request, SuccessCallback<PayResult> successListener, Callback3 errorListener);

    /** Kind of commodity asked for. */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({})
    @interface CommodityType {
    }

    /**
     * Mutable request holder; count reads 0 and the strings null until set.
     */
    class OrderRequest {
        private String productId;
        private int count;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /**
     * Holds only the order id of a created or verified order.
     */
    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Status is a long here but an int in OrderStatus, so copying it from PurchaseInfo to
     * OrderStatus needs a cast.
     */
    class PurchaseInfo {
        private String orderId;
        private long status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }
    }

    /**
     * Unlike the other holders, its fields are public and have no accessors.
     */
    class OrderStatus {
        public String orderId;
        public int status;
    }
}
