/*
 * Two login entry points; each reports its outcome through the given LoginListener2.
 */
package unnamed;

import android.content.Context;

public interface LoginCapability {
    void startQuickLogin(Context context, LoginListener2 loginListener);

    void startAccountLogin(Context context, LoginListener2 loginListener);
}
