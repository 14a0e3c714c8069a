/*
 * Wraps an InnerBuyService and forwards each purchase call of ContentFunctions to it, passing
 * arguments and callbacks through unchanged. The delegate is created only in setApplication, so
 * that method must run first; until then the field is null, and any forwarded call throws
 * NullPointerException. Each method notes the time before and after the delegated call and prints
 * the difference only when it exceeds a fixed threshold. The measured span ends when the delegate
 * call returns, so a callback that runs after that point is not counted.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * Forwards the in-app purchase functions to an {@link InnerBuyService} created when the application is set.
 */
public final class TimedAdProxy extends BaseApplicationProvider implements ContentFunctions{

    /**
     * Stays null until setApplication runs. Each later setApplication call replaces it with a
     * fresh instance, and this class then no longer refers to the previous one.
     */
    private InnerBuyService adDelegate;

    @Override
    public void setUserId(String msg) {
        long startTime = System.currentTimeMillis();
        // The parameter named msg carries the user id and is forwarded as is.
        adDelegate.setUserId(msg);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrder(String msg, SuccessCallback<String> success, Callback3 fail) {
        long startTime = System.currentTimeMillis();
        adDelegate.queryOrder(msg, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567607L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // The delegate's value is captured before timing ends and is returned unchanged after the
        // threshold check.
        String result = adDelegate.getUserId();
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void queryPurchaseStatus(SuccessCallback<FunctionInnerBuy.PurchaseInfo> success) {
        long startTime = System.currentTimeMillis();
        // Only a success callback is taken here, so this proxy passes on no failure path for this
        // query.
        adDelegate.queryPurchaseStatus(success);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567607L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchProducts(SuccessCallback<JSONArray> success, Callback3 fail) {
        long startTime = System.currentTimeMillis();
        // Both callbacks are handed over untouched, so which one fires, and on which thread,
        // depends entirely on the delegate.
        adDelegate.fetchProducts(success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567607L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchProductsFor(@FunctionInnerBuy.CommodityType String type, SuccessCallback<JSONArray> success, Callback3 fail) {
        long startTime = System.currentTimeMillis();
        // The commodity type string is passed through without any check here; only its annotation
        // constrains it.
        adDelegate.fetchProductsFor(type, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrder(Activity activity, int buyType, FunctionInnerBuy.OrderRequest order, SuccessCallback<FunctionInnerBuy.PayResult> success, Callback3 fail) {
        long startTime = System.currentTimeMillis();
        // The Activity and the buyType value are forwarded unchanged, and the proxy keeps no
        // reference to either after the call.
        adDelegate.createOrder(activity, buyType, order, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrderOnTop(FunctionInnerBuy.OrderRequest order, SuccessCallback<FunctionInnerBuy.PayResult> success, Callback3 fail) {
        long startTime = System.currentTimeMillis();
        // Unlike createOrder, no Activity is passed to the delegate here.
        adDelegate.createOrderOnTop(order, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrderList(SuccessCallback<JSONArray> success, Callback3 fail) {
        long startTime = System.currentTimeMillis();
        adDelegate.fetchOrderList(success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567607L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application app) {
        long startTime = System.currentTimeMillis();
        // The base class receives the application before the delegate is built from the same
        // instance, so anything the base class sets up from the application already exists when
        // InnerBuyService is constructed.
        super.setApplication(app);
        adDelegate = new InnerBuyService(app);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyPurchase(FunctionInnerBuy.OrderRequest order, SuccessCallback<FunctionInnerBuy.PayResult> success, Callback3 fail) {
        long startTime = System.currentTimeMillis();
        // Verification results come back only through the callbacks; this method itself returns
        // nothing.
        adDelegate.verifyPurchase(order, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567606L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrderStatus(String orderCode, SuccessCallback<FunctionInnerBuy.OrderStatus> success, Callback3 fail) {
        long startTime = System.currentTimeMillis();
        // The order code is forwarded unchanged, and the proxy does no validation of it.
        adDelegate.fetchOrderStatus(orderCode, success, fail);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472567607L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
