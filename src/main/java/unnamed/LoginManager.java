/*
 * Single shared login entry point, reached through getInstance. Each start method turns the given
 * Context into an Activity, falling back to the top of ActivityStack, and returns without calling
 * any listener when neither gives one. startAccountLogin and startWeixinLogin then check a
 * permission through AppUtils2 and either report an error or hand the Activity and listener to
 * WeChatAuthHelper or AlipayAuthHelper. loginWithCallback wraps startAccountLogin.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements  LoginCapability, LoginService, LoginFlow {
    /**
     * The instance is created when the JVM initializes LoginManagerHolder on the first call; every
     * call returns that same object.
     */
    public static LoginManager getInstance() {
        return LoginManagerHolder.getInstance();
    }

    @Override
    public void startQuickLogin(Context context, final LoginListener2 loginListener) {
        // A null context ends the call before the listener is used, so no outcome is reported.
        if(context == null) return;
        Activity currentActivity = ActivityUtils.getActivityByContext(context);
        if(currentActivity == null) {
            currentActivity = ActivityStack.getInstance().getTopActivity();
            if(currentActivity == null) {
                return;
            }
        }
        // No permission check runs here, unlike startAccountLogin.
        WeChatAuthHelper.removeAuthorization(currentActivity, loginListener);
    }

    @Override
    public void loginWithCallback(String impr_id, Context context, @Nullable final LoginCallback callback) {
        // When this check fails, nothing is called on callback, not even onLoginStart.
        if (AppUtils2.hasPermissionIn(context)) {
            if (callback != null) {
                callback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // The overrides call super first, so the base LoginListener behaviour runs before
            // callback is told anything.
            startAccountLogin(context, new LoginListener() {
                @Override
                public void onSuccess(LoginResult accountInfo) {
                    // Success reaches only the base implementation; callback gets no success
                    // notice.
                    super.onSuccess(accountInfo);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if(callback != null) {
                        // Cancel and error both map to the same no-argument onError, so callback
                        // cannot tell them apart.
                        callback.onError();
                    }
                }

                @Override
                public void onError(String reason) {
                    super.onError(reason);
                    if(callback != null) {
                        callback.onError();
                    }
                }
            });
        }
    }

    @Override
    public void startAccountLogin(Context context, LoginListener2 loginListener) {
        if(context == null) return;
        Activity currentActivity = ActivityUtils.getActivityByContext(context);
        if(currentActivity == null) {
            currentActivity = ActivityStack.getInstance().getTopActivity();
            if(currentActivity == null) {
                return;
            }
        }
        // The permission is checked on the resolved Activity, while loginWithCallback checks the
        // passed context.
        if (!AppUtils2.hasPermissionIn(currentActivity)) {
            // Returning here means fetchUserInfo never runs without the permission.
            loginListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeChatAuthHelper.fetchUserInfo(currentActivity, loginListener);
    }

    @Override
    public void cancelLogin(Context context, AlipayAuthListener callback) {
    }

    @Override
    public void startWeixinLogin(Context context, AlipayAuthListener callback) {
        //获取Activity
        if(context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if(activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if(activity == null) {
                return;
            }
        }
        // The callback gets either this error or is passed on to AlipayAuthHelper.authenticate,
        // never both.
        if(!AppUtils2.checkLocationPermission()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AlipayAuthHelper.authenticate(activity, callback);
        }
    }

    /**
     * Only LoginManagerHolder calls this, so the holder's instance is the one LoginManager created
     * here.
     */
    private LoginManager() {
    }

    private static class LoginManagerHolder {
        private static final LoginManager instance = new LoginManager();

        private LoginManagerHolder() {
        }

        public static LoginManager getInstance() {
            return instance;
        }
    }
}
