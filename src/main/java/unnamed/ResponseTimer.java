/*
 * logResponse reads the clock twice and prints only when the gap exceeds a fixed threshold; it
 * does not touch its callback or response arguments.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ResponseTimer {
    public static void logResponse(WxLoginCallback callback, BaseResp resp) {
        long t1 = System.currentTimeMillis();
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568454L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
