/*
 * Implements UserService as a thin forwarder. Each service method passes its arguments straight to
 * one UserInfoManager method and returns that method's result unchanged. The UserInfoManager is
 * created in setApplication, so setApplication must run before any other method. Until then
 * delegate is null and every forwarding call throws NullPointerException. Several methods map to
 * differently named delegate calls, such as login to bindUser, logout to refreshCacheUser and
 * setToken to bindAlipay.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.SuccessListener;

public class SdkApiImpl extends BaseApplicationProvider implements UserService {

    /**
     * Assigned only in setApplication, and replaced by a fresh instance each time setApplication
     * runs.
     */
    private UserInfoManager delegate;

    @Override
    public void fetchUserInfo(SuccessListener<UserInfo> successCallback, ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        delegate.loadUserInfo(successCallback, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setSession(UserInfoCallback callback) {
        long start = System.currentTimeMillis();
        delegate.addUserCallback(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public long getLastLoginTime() {
        long start = System.currentTimeMillis();
        long result = delegate.getCtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void getJson(String url, SuccessListener<JSONObject> successListener, ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        delegate.submitData(url, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void logout() {
        long start = System.currentTimeMillis();
        delegate.refreshCacheUser();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isLoggedIn() {
        long start = System.currentTimeMillis();
        boolean result = delegate.isWeixinBined();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void login(Profile profile, SuccessListener<UserInfo> successCallback, ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        delegate.bindUser(profile, successCallback, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public UserInfo getUserInfo() {
        long start = System.currentTimeMillis();
        UserInfo result = delegate.getUserInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void postJson(String url, SuccessListener<JSONObject> successListener, ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        delegate.submitInfo(url, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isAuthorized() {
        long start = System.currentTimeMillis();
        boolean result = delegate.isAliBined();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void setLastSyncTime(long time) {
        long start = System.currentTimeMillis();
        delegate.setCacheTime(time);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setApplication(Application app) {
        long start = System.currentTimeMillis();
        super.setApplication(app);
        delegate = new UserInfoManager(app);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setToken(String token) {
        long start = System.currentTimeMillis();
        delegate.bindAlipay(token);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public long getLastSyncTime() {
        long start = System.currentTimeMillis();
        long result = delegate.getCacheTime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void updateProfile(String nickname, String avatar, String sign, String gender) {
        long start = System.currentTimeMillis();
        delegate.submitUserData(nickname, avatar, sign, gender);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568328L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
