/*
 * Static ad helpers whose bodies do no work of their own: event tracking ignores its arguments and
 * the channel lookup returns an empty string.
 */
package unnamed;

import android.content.Context;

public class AdUtils {

    public static void trackEvent(Context context, String event) {
        long __start_time = System.currentTimeMillis();
        // The try block is empty, so only the timing check in finally runs.
        try {
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568897L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public static String getChannel(Context context) {
        long __start_time = System.currentTimeMillis();
        try {
            return "";
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568897L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

}
