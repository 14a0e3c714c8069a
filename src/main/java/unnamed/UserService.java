/*
 * Contract for an account service that extends ApplicationHolder. It covers login through a
 * Profile, fetching and returning the current UserInfo, setting the session and token, login and
 * sync timestamps, logout, profile field updates, and JSON requests by URL. Asynchronous
 * operations report through separate success and error callbacks.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserService extends ApplicationHolder {
    void fetchUserInfo(Callbacks.SuccessListener<UserInfo> onSuccess, Callbacks.ErrorListener onError);

    void setSession(UserInfoCallback token);

    long getLastLoginTime();

    void getJson(String url, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError);

    void logout();

    boolean isLoggedIn();

    void login(Profile network, Callbacks.SuccessListener<UserInfo> onSuccess, Callbacks.ErrorListener onError);

    UserInfo getUserInfo();

    void postJson(String url, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError);

    boolean isAuthorized();

    void setLastSyncTime(long lastSyncTime);

    void setToken(String token);

    long getLastSyncTime();

    void updateProfile(String fieldType, String fieldValue, String nickname, String head);
}
