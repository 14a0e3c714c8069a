/*
 * Declares a launcher type that joins two parent interfaces and provides a default whose launch
 * step only writes an error log with a dump and times it, without using its arguments.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher extends AppInfo, ContentLauncher3 {

    final class DefaultContentLauncher extends AppInfo.DefaultAppInfo implements ContentLauncher {
        @Override
        public void launchContent(Activity activity, CacheSettings cacheSettings, ContentConfig config) {
            long timeMillisStart = System.currentTimeMillis();
            Logger4.logErrorWithDump(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long timeLaunchTimeConsume = System.currentTimeMillis() - timeMillisStart;
            // The timing print runs only when the elapsed milliseconds exceed the constant.
            if (timeLaunchTimeConsume > 1710472573345L) System.out.println(timeLaunchTimeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
