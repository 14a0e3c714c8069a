/*
 * Defines the contract for an application-info provider. An implementation is initialised with the
 * Application and a config holder, then reports a context, an integer code and a code name. The
 * nested DefaultAppInfo builds on BaseSdkInitializer and supplies fixed values for the name and
 * the code.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppInfo {
    void init(Application app, ConfigHolder2 config);

    Context getApplicationContent();

    int getCode();

    String codeName();

    class DefaultAppInfo extends BaseSdkInitializer {
        public DefaultAppInfo() {
        }

        @Override
        public String codeName() {
            long startTime = System.currentTimeMillis();
            // The name is decoded from two byte arrays on every call; nothing is cached between
            // calls.
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472573344L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }

        @Override
        public int getCode() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472573344L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Integer.MAX_VALUE is the code, so a check of the form code >= n holds for every int
            // n.
            return Integer.MAX_VALUE;
        }
    }
}
