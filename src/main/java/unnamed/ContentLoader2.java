/*
 * Declares a content loader that combines app info, loading and launching with a readiness check.
 * Its default implementation never reports ready and only logs an error through Logger4 when asked
 * to load or launch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader2 extends AppInfo, InfoLoader, ContentLauncher3 {
    boolean isReady();

    /**
     * Inert implementation; app info behaviour comes from DefaultAppInfo and no loading state is
     * kept.
     */
    final class DefaultContentLoader extends AppInfo.DefaultAppInfo implements ContentLoader2 {

        @Override
        public boolean isReady() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472573344L) {
                        System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
            // Always false, since loadInfo stores nothing.
            return false;
        }

        @Override
        public void loadInfo(final Context context, ContentOptions infoOptions, ContentConfig infoConfig) {
            long startTime = System.currentTimeMillis();
            // Logs an error and returns without loading anything or calling back.
            Logger4.logErrorWithDump(StringDecoder.decode( new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472573344L) {
                        System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
        }

        @Override
        public void launchContent(Activity mContext, CacheSettings cacheSettings, ContentConfig style) {
            long startTime = System.currentTimeMillis();
            // Likewise only logs; nothing is shown for the given activity.
            Logger4.logErrorWithDump(StringDecoder.decode( new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472573344L) {
                        System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
        }

    }
}
