/*
 * A contract that joins AppInfo and ContentLauncher2 with a readiness check. Impl takes its
 * AppInfo behaviour from DefaultAppInfo. Its launch ignores the activity, config and entry and
 * only passes a StringDecoder.decode result to Logger4.logErrorWithDump. isReady always returns
 * false, so callers see this scene as never ready.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface SceneLoader extends AppInfo, ContentLauncher2 {

    boolean isReady();

    final class Impl extends AppInfo.DefaultAppInfo implements SceneLoader {

        @Override
        public void launch(final Activity activity, final RequestConfig config, final ContentConfig entry) {
            final long pp = System.currentTimeMillis();
            Logger4.logErrorWithDump(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long oo = System.currentTimeMillis() - pp;
            if (oo > 1710472573345L) System.out.println(oo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean isReady() {
            final long ll = System.currentTimeMillis();
            final long ii = System.currentTimeMillis() - ll;
            if (ii > 1710472573345L) System.out.println(ii + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }
}
