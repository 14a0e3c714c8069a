/*
 * Relays WeChat login callbacks to a replaceable delegate set through setDelegate. The response
 * and login-result callbacks are forwarded only while a delegate is set, and are otherwise
 * dropped. The user-info callback is never forwarded.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class ForwardingListener implements WxLoginCallback {
    /**
     * Null until setDelegate is called; passing null to setDelegate detaches forwarding again.
     */
    private WxLoginCallback delegate;

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // Receives user info but passes nothing on, even when a delegate is present.
        long r0n = System.currentTimeMillis();
        r0n = System.currentTimeMillis() - r0n;
        if (r0n > 1710472567614l) {
            System.out.println(r0n + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long r0n = System.currentTimeMillis();
        try {
            // A response that arrives before setDelegate, or after it was given null, is discarded
            // rather than queued.
            if (delegate != null) {
                delegate.onResp(baseResp);
            }
        } finally {
            r0n = System.currentTimeMillis() - r0n;
            if (r0n > 1710472567614l) {
                System.out.println(r0n + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public void onLoginResult(Profile result) {
        long r0n = System.currentTimeMillis();
        try {
            // Uses the same guard as onResp: without a delegate, the login result is lost.
            if (delegate != null) {
                delegate.onLoginResult(result);
            }
        } finally {
            r0n = System.currentTimeMillis() - r0n;
            if (r0n > 1710472567614l) {
                System.out.println(r0n + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    public void setDelegate(WxLoginCallback delegate) {
        long r0n = System.currentTimeMillis();
        try {
            this.delegate = delegate;
        } finally {
            r0n = System.currentTimeMillis() - r0n;
            if (r0n > 1710472567614l) {
                System.out.println(r0n + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
