/*
 * Contract for buying a commodity. The caller fills a PayParams, picks a pay mode and hears the
 * answer through two BooleanCallbacks of JSONObject.
 */
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import androidx.annotation.IntDef;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.BooleanCallback;

/** In-app purchase of a commodity. */
public interface ISyhInnerBuyService {

    /** Way of paying: 1 WeChat, 2 Alipay. */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({1, 2})
    @interface PayMode {
    }

    /** What is bought. */
    class PayParams {
        /**
         * Both fields keep Java defaults until set, a null id and a count of 0;
         * SyhInnerBuyServiceImpl copies them as they are.
         */
        private String commodityId;
        private int count;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    void pay(Activity activity, PayParams params, @PayMode int payMode, BooleanCallback<JSONObject> onSuccess,
             BooleanCallback<JSONObject> onFail);
}
