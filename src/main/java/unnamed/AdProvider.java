/*
 * Supplies an ad source without serving ads itself. Its name is the signed-in user's current city,
 * and its priority and cache count are fixed at -1. Each load request fails at once through the
 * callback when one is given. Every method runs its body in try/finally, so the elapsed time is
 * measured whether the body returns or throws.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AdProvider extends BaseApplicationProvider implements AdSourceProvider {
    @Override
    public String getSourceName() {
        long __start_time = System.currentTimeMillis();
        try {
            // UserService is fetched from ModuleManager on each call, and a null user yields a
            // null name instead of an exception.
            UserInfo userInfo = ModuleManager.get(UserService.class).getUserInfo();
            return userInfo != null ? userInfo.getCurrentCity() : null;
        } finally {
            // The finally block runs on both return and throw, so slow calls are reported either
            // way.
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568328L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public int getPriority(Context context) {
        long __start_time = System.currentTimeMillis();
        try {
            return -1;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568328L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public void setApplication(Application application) {
        long __start_time = System.currentTimeMillis();
        try {
            // Passes the application straight to the base provider.
            super.setApplication(application);
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568328L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public void loadAd(Context context, ResultCallback2<Boolean> callback) {
        long __start_time = System.currentTimeMillis();
        try {
            if (callback != null) {
                // Only onError is ever called here, so a caller waiting for a Boolean result never
                // gets one; a null callback makes the whole call a no-op.
                callback.onError(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568328L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public int getCacheCount(Context context) {
        long __start_time = System.currentTimeMillis();
        try {
            return -1;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568328L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
