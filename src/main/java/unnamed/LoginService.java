/*
 * Two calls that take a Context and report through an AlipayAuthListener.
 */
package unnamed;

import android.content.Context;

public interface LoginService {
    void cancelLogin(Context context, AlipayAuthListener callback);

    void startWeixinLogin(Context context, AlipayAuthListener callback);
}
