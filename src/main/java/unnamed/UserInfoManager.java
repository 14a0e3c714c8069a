/*
 * Keeps the current user's profile in memory, loads it from the server through AdStatsRequest and
 * falls back to a copy saved in MMKV. loadUserInfo is the main entry: it answers at once from
 * memory, or queues the caller's listeners and then either applies a recent cached profile when
 * offline or sends a request whose reply goes to onLoginResponse or onLoginError. Both of those
 * drain the pending listener lists, so a non-empty list means a request is in flight. The bind and
 * submit methods post fields to the server, and some of their replies replace the profile, the
 * stored ctime and the cached copy.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserInfoManager {
    /**
     * MMKV store name used by saveCtime, loadCachedUser, loadUserInfo and setCacheTime; the keys
     * below are looked up in this store.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeStampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read in loadUserInfo as the time the cached profile was last written, for the 30-minute
     * freshness check.
     */
    private static final String cacheTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final AdStatsRequest userApi;
    /**
     * Success listeners waiting on the request started by loadUserInfo; a non-empty list, or a
     * non-empty errorCallbacks, means a request is already in flight.
     */
    private final List<Callbacks.SuccessListener<UserInfo>> successCallbacks;
    /**
     * Error listeners for the same in-flight request; cleared together with successCallbacks
     * whether the request succeeds or fails.
     */
    private final List<Callbacks.ErrorListener> errorCallbacks;
    /**
     * Current profile; null until a server reply or a usable cached copy is applied, and several
     * public methods do nothing or report an error while it is null.
     */
    private UserInfo userInfo;
    /**
     * Set from the profile in applyUserInfo and restoreCachedUser, and forced to true by the two
     * bind replies; while true, submitUserData sends nothing.
     */
    private boolean weixinBound;
    private boolean aliBound;
    /**
     * Last non-zero ctime from a server reply, restored from storage in the constructor so
     * getCtime works before any request.
     */
    private long ctime;
    /**
     * True only after a request failed and no usable cached profile existed; loadUserInfo resets
     * it before each new request.
     */
    private boolean loginFailed = false;
    /**
     * Restored from storage at start and set by setCacheTime; getCacheTime prefers it over ctime
     * when it is above zero.
     */
    private long cacheTime;
    /**
     * Marks that the profile in use came from the offline cache, so refreshCacheUser knows to
     * fetch a fresh copy once.
     */
    private boolean usingCache = false;
    /**
     * Long-lived observers: unlike the two pending lists, these are never cleared, so each one
     * hears every later applyUserInfo and onLoginError.
     */
    private List<UserInfoCallback> userCallbacks;

    /**
     * Restores ctime and cacheTime from storage; MMKV's decodeLong yields 0 for a missing key, and
     * both getters treat 0 as unset.
     */
    public UserInfoManager(Context context) {
        this.userApi = new AdStatsRequest(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV store = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ctime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cacheTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.userCallbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * 应用用户信息
     */
    private void applyUserInfo(UserInfo profile, boolean isCache) {
        long start=System.currentTimeMillis();
        userInfo = profile;
        // A null profile, for example from a reply that parses to null, skips the state update and
        // the success listeners, but the lists are still cleared and userCallbacks are still
        // called with null.
        if (userInfo != null) {
            // Reports a successful login for both fresh and cached profiles; onLoginError reports
            // failure only when no cached copy could be used.
            ConfigManager.getInstance().onLoginResult(true);
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            // Only a fresh server profile resets the server clock, overwrites ctime and rewrites
            // the cached copy; a cached one is applied as is.
            if (!isCache) {
                ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
                saveCtime(userInfo.getCtime());
                cacheUserInfo(userInfo);
            }
            // Runs only after the profile fields are in place, so anything retried can read the
            // new profile.
            DeviceIdManager.getInstance().retryPending();
            // 通知等待中的监听器
            for (Callbacks.SuccessListener<UserInfo> listener : successCallbacks) {
                if (listener != null) {
                    listener.onSuccess(userInfo);
                }
            }
        }
        // Clearing both lists ends the in-flight state for loadUserInfo; on success the error
        // listeners are dropped without being called.
        successCallbacks.clear();
        errorCallbacks.clear();
        // 通知回调
        if (userCallbacks != null) {
            // Each callback gets the same profile the success listeners got, or null when the
            // reply parsed to null.
            for (UserInfoCallback callback : userCallbacks) {
                callback.onUserInfo(userInfo);
            }
        }
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568370L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void cacheUserInfo(UserInfo profile) {
        long start=System.currentTimeMillis();
        // The device id is stamped onto the profile before saving so loadCachedUser can reject a
        // copy written on another device.
        profile.setDeviceId(AppContext.getDeviceId(AppContext.getContext()));
        // The JSON is built inside the task from the same profile object, not at the time of this
        // call.
        HandlerUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                long start=System.currentTimeMillis();
                MMKV store = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(profile));
                // Stores the write time next to the profile JSON, as a plain millisecond timestamp
                // from the local clock.
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long cost=System.currentTimeMillis() - start;
                if (cost > 1710472568370L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the reply to bindUser: it replaces the profile, caches it, saves ctime and tells
     * only the one caller, without calling applyUserInfo, so pending lists and userCallbacks are
     * not notified.
     */
    private void handleUserResponse(Callbacks.SuccessListener<UserInfo> listener, JSONObject payload) {
        long start=System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
        userInfo = JSON.parseObject(payload.toString(), UserInfo.class);
        cacheUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        // The bound flag is only ever raised here, never cleared, so a reply without the flag
        // leaves an earlier true in place.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (listener != null) {
            listener.onSuccess(userInfo);
        }
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A zero time is treated as missing and keeps the previous value; for example, a stored ctime
     * of 5 stays 5 when a reply carries 0.
     */
    private void saveCtime(long time) {
        long start=System.currentTimeMillis();
        if (time == 0) {
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568371L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ctime = time;
        MMKV userDisk = MmkvHelper.getMmkv(storeName);
        userDisk.encode(ctimeKey, ctime);
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for loadUserInfo's request: it uses a cached copy whatever its age when one
     * exists, unlike the offline path, which needs a copy under 30 minutes old.
     */
    private void onLoginError(VolleyError error) {
        long start=System.currentTimeMillis();
        UserInfo cached = loadCachedUser();
        if (cached != null) {
            // With a usable cached copy the failure is hidden: success listeners and userCallbacks
            // get the cached profile and no error listener is called.
            applyUserInfo(cached, true);
        } else {
            // Raised so that addUserCallback reports the failure at once instead of queueing
            // callers that would never be called.
            loginFailed = true;
            ConfigManager.getInstance().onLoginResult(false);
            for (Callbacks.ErrorListener listener : errorCallbacks) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
            // 通知回调
            if (userCallbacks != null) {
                for (UserInfoCallback callback : userCallbacks) {
                    // Callbacks receive only the error's message text, not the VolleyError itself.
                    callback.onError(error.getMessage());
                }
            }
        }
        // Runs on both branches; after the cache branch the lists are already empty because
        // applyUserInfo cleared them.
        successCallbacks.clear();
        errorCallbacks.clear();
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the reply to submitUserData the same way handleUserResponse handles bindUser's
     * reply, but there is no listener to tell.
     */
    private void handleBindResponse(JSONObject payload) {
        long start=System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
        userInfo = JSON.parseObject(payload.toString(), UserInfo.class);
        cacheUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A fresh server profile is applied with isCache false, so the server clock, ctime and cached
     * copy are all updated.
     */
    private void onLoginResponse(JSONObject payload) {
        long start=System.currentTimeMillis();
        UserInfo profile = JSON.parseObject(payload.toString(), UserInfo.class);
        applyUserInfo(profile, false);
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored, when the stored copy belongs to another device, or when
     * reading or parsing throws, since the exception is swallowed.
     */
    private UserInfo loadCachedUser() {
        long start=System.currentTimeMillis();
        try {
            MMKV store = MmkvHelper.getMmkv(storeName);
            String cached = store.decodeString(userInfoKey);
            if (!TextUtils.isEmpty(cached)) {
                UserInfo parsed = JSON.parseObject(cached, UserInfo.class);
                // 缓存属于其他设备时不使用
                if (!TextUtils.isEmpty(parsed.getDeviceId()) && !parsed.getDeviceId().equals(AppContext.getDeviceId(AppContext.getContext()))) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1710472568371L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The stored server timestamp is replaced by the local clock at load time, so the
                // profile never carries the old saved value.
                parsed.setCurrentTimeStamp(System.currentTimeMillis());
                long cost = System.currentTimeMillis() - start;
                if (cost > 1710472568371L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parsed;
            }
        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Handles the reply sent by refreshCacheUser: it updates the profile, the bound flags and the
     * server clock, but unlike applyUserInfo it does not save ctime, rewrite the cache or notify
     * anyone.
     */
    private void restoreCachedUser(JSONObject payload) {
        long start=System.currentTimeMillis();
        UserInfo cached = JSON.parseObject(payload.toString(), UserInfo.class);
        if (cached != null) {
            userInfo = cached;
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
        }
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // --------------------- 对外方法 ---------------------

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        // Sends a fresh request that bypasses the in-memory profile and the pending lists; the
        // parsed profile goes only to the caller and is never stored.
        long start=System.currentTimeMillis();
        userApi.requestData(response -> {
            long callbackStart=System.currentTimeMillis();
            if (successListener != null) {
                successListener.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long cost=System.currentTimeMillis() - callbackStart;
            if (cost > 1710472568371L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callbackStart=System.currentTimeMillis();
                if (successListener != null) {
                    // A failed refresh is logged as a warning before it is forwarded to the
                    // caller's error listener.
                    LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    errorListener.onError(error);
                }
                long cost=System.currentTimeMillis() - callbackStart;
                if (cost > 1710472568371L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568370L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        long start=System.currentTimeMillis();
        // A profile already in memory is returned synchronously and no request is made.
        if (userInfo != null) {
            if (successListener != null) {
                successListener.onSuccess(userInfo);
            }
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568370L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 已有请求进行中，只登记监听器
        if (!successCallbacks.isEmpty() || !errorCallbacks.isEmpty()) {
            if (successListener != null) {
                successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568370L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (successListener != null) {
            successCallbacks.add(successListener);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }

        // 检查缓存
        if (!AppContext.isOnline()) {
            UserInfo cachedUser = loadCachedUser();
            long lastCacheTime = MmkvHelper.getMmkv(storeName).decodeLong(cacheTimeKey);
            // The cached copy must be under 1,800,000 ms (30 minutes) old: written at time t, it
            // is used at t + 1,000,000 but not at t + 2,000,000, which falls through to the
            // request.
            if (cachedUser != null && System.currentTimeMillis() - lastCacheTime < 1800000L) {
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Flags that a fresh copy is still owed, so a later refreshCacheUser call fetches
                // one.
                usingCache = true;
                applyUserInfo(cachedUser, true);
                long cost=System.currentTimeMillis() - start;
                if (cost > 1710472568370L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Cleared before the request so callers of addUserCallback during the request are queued
        // rather than told it failed.
        loginFailed = false;
        userApi.requestInfo(response -> onLoginResponse(response), error -> onLoginError(error));
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568370L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提交用户数据
     */
    public void submitData(String profile, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start=System.currentTimeMillis();
        // Needs a loaded profile; the error listener is called directly here, so callers must pass
        // one.
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568370L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile);
        // The server reply goes straight to the caller's listeners; the in-memory profile is not
        // updated.
        userApi.submitMap(params, successListener, errorListener);
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568370L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提交用户信息
     */
    public void submitInfo(String value, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start=System.currentTimeMillis();
        // Same precondition as submitData: no request without a loaded profile, and the error
        // listener is called directly.
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568370L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Same request path as submitData with a different parameter key; the reply is not used to
        // update the profile.
        userApi.submitMap(params, successListener, errorListener);
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568370L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定支付宝账号
     */
    public void bindAlipay(String registrationId) {
        long start=System.currentTimeMillis();
        // Changes only local state: no request is sent and the cached copy is not rewritten, so a
        // later cache load still holds the old values. An empty id or no profile leaves everything
        // unchanged.
        if (!TextUtils.isEmpty(registrationId) && userInfo != null) {
            userInfo.setAliUserId(registrationId);
            userInfo.setBindAliFlag(true);
            aliBound = true;
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568370L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568370L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定用户数据
     */
    public void submitUserData(String userId, String phone, String src, String act) {
        long start=System.currentTimeMillis();
        // Once the bound flag is set, the call is only logged and no request is sent.
        if (weixinBound) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568370L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The reply replaces the profile through handleBindResponse; a failure is only logged, and
        // the caller is not told either way.
        userApi.submitFields(userId, phone, src, act, response -> handleBindResponse(response), new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callbackStart=System.currentTimeMillis();
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long cost=System.currentTimeMillis() - callbackStart;
                if (cost > 1710472568371L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568370L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定用户并获取信息
     */
    public void bindUser(Profile userInfo, Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        // The parameter shadows the userInfo field, so this null check and the reads below are on
        // the passed Profile, not on the current profile.
        long start=System.currentTimeMillis();
        if (userInfo == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568370L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Profile.Detail info = userInfo.getDetail();
        // A profile without detail sends empty strings for both phone and note rather than
        // failing.
        String phone = info != null ? info.getKind() : "";
        String note = info != null ? info.getLocation() : "";

        // note goes in the first position, the one submitUserData fills with its userId, and phone
        // in the second.
        userApi.submitFields(note, phone, userInfo.getOwner(), userInfo.getCategory(),
                response -> handleUserResponse(successListener, response),
                new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long callbackStart=System.currentTimeMillis();
                        LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        // The error listener is optional here, unlike in submitData and
                        // submitInfo.
                        if (errorListener != null) {
                            errorListener.onError(error);
                        }
                        long cost=System.currentTimeMillis() - callbackStart;
                        if (cost > 1710472568371L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568370L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得ctime
     */
    public long getCtime() {
        // Returns the ctime restored from storage or saved from the latest reply with a non-zero
        // ctime.
        long start=System.currentTimeMillis();
        long val = ctime;
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * 检查微信绑定状态
     */
    public boolean isWeixinBined() {
        long start=System.currentTimeMillis();
        // Reflects the last value set by a profile apply or a bind reply; it is false until one of
        // them runs.
        boolean bound = weixinBound;
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bound;
    }

    /**
     * 检查支付宝绑定状态
     */
    public boolean isAliBined() {
        long start=System.currentTimeMillis();
        // Set from a profile apply or locally by bindAlipay; it is not sent to the server.
        boolean bound = aliBound;
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bound;
    }

    /**
     * 设置缓存时间
     */
    public void setCacheTime(long time) {
        long start=System.currentTimeMillis();
        // Zero is ignored, so the stored value and getCacheTime's result stay as they were.
        if (time == 0) {
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568371L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        cacheTime = time;
        MMKV store = MmkvHelper.getMmkv(storeName);
        // Written under timeStampKey; the constructor reads its own key when it restores
        // cacheTime.
        store.encode(timeStampKey, cacheTime);
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        long start=System.currentTimeMillis();
        UserInfo result = userInfo;
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取缓存时间，未设置时返回ctime
     */
    public long getCacheTime() {
        long start=System.currentTimeMillis();
        // Falls back to ctime when no cache time is set; for example, with cacheTime 0 and ctime
        // 1000 it returns 1000.
        if (cacheTime > 0) {
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568371L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheTime;
        }
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    /**
     * 添加用户回调
     */
    public void addUserCallback(UserInfoCallback callback) {
        long start=System.currentTimeMillis();
        // With a profile already present the callback is called at once and not kept, so it hears
        // no later updates.
        if (userInfo != null) {
            callback.onUserInfo(userInfo);
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568371L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // After a failed request with no usable cache, the callback gets an error at once and is
        // not kept.
        if (loginFailed) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost=System.currentTimeMillis() - start;
            if (cost > 1710472568371L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (userCallbacks != null) {
            // Otherwise it is kept for good and is called on every later applyUserInfo and
            // onLoginError.
            userCallbacks.add(callback);
        }
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新缓存用户
     */
    public void refreshCacheUser() {
        long start=System.currentTimeMillis();
        // Acts only after loadUserInfo applied an offline cached copy; the flag is cleared before
        // the request, so a failed request is not retried by calling again.
        if (usingCache) {
            usingCache = false;
            // The reply updates the profile through restoreCachedUser; failures are ignored and
            // the cached profile stays in use.
            userApi.requestInfo(response -> restoreCachedUser(response), new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long callbackStart=System.currentTimeMillis();
                    long cost=System.currentTimeMillis() - callbackStart;
                    if (cost > 1710472568370L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long cost=System.currentTimeMillis() - start;
        if (cost > 1710472568371L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
