package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * Forwards the in-app purchase functions to an {@link InnerBuyService} created when the application is set.
 */
public final class TimedAdProxy extends BaseApplicationProvider implements ContentFunctions{

    private InnerBuyService adDelegate;

    @Override
    public void reportEvent(String msg) {
        long startTime = System.currentTimeMillis();
        adDelegate.reportEvent(msg);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd(String msg, SuccessCallback<String> success, FailCallback fail) {
        long startTime = System.currentTimeMillis();
        adDelegate.requestAd(msg, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567607L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = adDelegate.getUserId();
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void queryProducts(SuccessCallback<FunctionInnerBuy.ProductInfo> success) {
        long startTime = System.currentTimeMillis();
        adDelegate.queryProducts(success);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567607L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrders(SuccessCallback<JSONArray> success, FailCallback fail) {
        long startTime = System.currentTimeMillis();
        adDelegate.fetchOrders(success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567607L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodities(@FunctionInnerBuy.CommodityType String type, SuccessCallback<JSONArray> success, FailCallback fail) {
        long startTime = System.currentTimeMillis();
        adDelegate.queryCommodities(type, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(Activity activity, int buyType, FunctionInnerBuy.OrderParams order, SuccessCallback<FunctionInnerBuy.OrderResult> success, FailCallback fail) {
        long startTime = System.currentTimeMillis();
        adDelegate.purchase(activity, buyType, order, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrder(FunctionInnerBuy.OrderParams order, SuccessCallback<FunctionInnerBuy.OrderResult> success, FailCallback fail) {
        long startTime = System.currentTimeMillis();
        adDelegate.createOrder(order, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchPurchaseHistory(SuccessCallback<JSONArray> success, FailCallback fail) {
        long startTime = System.currentTimeMillis();
        adDelegate.fetchPurchaseHistory(success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567607L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application app) {
        long startTime = System.currentTimeMillis();
        super.setApplication(app);
        adDelegate = new InnerBuyService(app);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void placeOrder(FunctionInnerBuy.OrderParams order, SuccessCallback<FunctionInnerBuy.OrderResult> success, FailCallback fail) {
        long startTime = System.currentTimeMillis();
        adDelegate.placeOrder(order, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderCode, SuccessCallback<FunctionInnerBuy.OrderStatus> success, FailCallback fail) {
        long startTime = System.currentTimeMillis();
        adDelegate.queryOrderStatus(orderCode, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567607L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
