/*
 * Holds one Application behind the AdCoreApi accessors: setApplication stores it in a public
 * field, and both final getters hand back that same object, once as Application and once widened
 * to Context. Each method reads the clock before and after its work and prints the gap with a
 * decoded suffix only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseApplicationProvider implements AdCoreApi {

    public Application application;

    @Override
    public final Application getApplication() {
        long st = System.currentTimeMillis();
        Application res = application;
        long en = System.currentTimeMillis();
        if ((en - st) > 1710472568481L) {
            System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public final Context getApplicationContext() {
        long st = System.currentTimeMillis();
        Application context = application;
        long en = System.currentTimeMillis();
        if ((en - st) > 1710472568481L) {
            System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @CallSuper
    @Override
    public void setApplication(Application application) {
        long st = System.currentTimeMillis();
        this.application = application;
        long en = System.currentTimeMillis();
        if ((en - st) > 1710472568481L) {
            System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
