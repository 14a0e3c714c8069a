/*
 * Joins AppInfo and ContentLauncher2 into one interface and supplies an implementation whose
 * launch ignores its activity, request and content config, logging one error with a dump through
 * Logger4 and timing that call with the system clock.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface AdLoader4 extends AppInfo, ContentLauncher2 {

    final class AdLoaderImpl extends AppInfo.DefaultAppInfo implements AdLoader4 {

        // 不执行加载，仅上报一条错误信息
        @Override
        public void launch(Activity activity, RequestConfig container, ContentConfig config) {
		long debugStart = System.currentTimeMillis();
              Logger4.logErrorWithDump(
			  StringDecoder.decode(new byte[]{}, new byte[]{}));
                long debugEnd = System.currentTimeMillis();  if (debugEnd - debugStart > 1710472573346L) { System.out.println((debugEnd - debugStart) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }
}
