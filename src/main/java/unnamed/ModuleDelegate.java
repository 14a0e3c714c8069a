/*
 * Application provider that forwards initialization and permission requests to a
 * SubscriptionChecker it creates when the application is set. setApplication must run first,
 * because the delegate is null until then and initialize or requestPermission would throw
 * NullPointerException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class ModuleDelegate extends BaseApplicationProvider implements CacheKeys {

    private SubscriptionChecker delegate;

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // The base provider records the application before the delegate exists.
        super.setApplication(application);
        // 代理真正初始化的类
        delegate = new SubscriptionChecker();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initialize(Context context) {
        long start = System.currentTimeMillis();
        delegate.initialize(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestPermission(SuccessCallback<Boolean> callback) {
        long start = System.currentTimeMillis();
        // The callback goes to the delegate unchanged, so the result comes only from
        // SubscriptionChecker.
        delegate.requestPermission(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
