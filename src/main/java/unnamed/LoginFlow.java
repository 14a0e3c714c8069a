/*
 * Runs a login tied to an imprId and reports back through LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface LoginFlow {
    void loginWithCallback(String imprId, Context context, LoginCallback callback);
}
