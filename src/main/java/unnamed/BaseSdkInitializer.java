/*
 * Keeps an Application and a ConfigHolder2 from init, then lazily runs a one-time setup through
 * checkInit. checkInit calls the overridable nativeInit with those stored values and remembers a
 * true result in mInit. init must come first, or nativeInit receives nulls. Every method wraps its
 * work in the same clock reads and threshold-gated printout.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseSdkInitializer implements AppInfo {

    public Application mApplication;
    public ConfigHolder2 mContentParams;
    public boolean mInit;

    /**
     * Once mInit is true the setup is skipped; a false result from nativeInit is not marked as
     * done, so the next call tries again.
     */
    public boolean checkInit() {
        long startNs = System.currentTimeMillis();
        boolean r;
        if (mInit) {
            r = true;
            long end1 = System.currentTimeMillis();
            if ((end1 - startNs) > 1710472573343L) {
                System.out.println((end1 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
        mInit = nativeInit(mApplication, mContentParams);
        r = mInit;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573343L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public Context getApplicationContent() {
        long startNs = System.currentTimeMillis();
        Application r = mApplication;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573343L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    @CallSuper
    public void init(Application application, ConfigHolder2 initConfig) {
        long startNs = System.currentTimeMillis();
        mApplication = application;
        mContentParams = initConfig;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573343L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base version returns false, so checkInit can only succeed through a subclass override.
     */
    public boolean nativeInit(Application application, ConfigHolder2 initParam) {
        long startNs = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573343L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
