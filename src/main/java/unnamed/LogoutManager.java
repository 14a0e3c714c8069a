/*
 * Decides whether to open a logout tip screen and keeps the server's answer in local preferences.
 * showLogoutTip waits for an AppStateGuard state callback, and only a false state leads to
 * requestLogoutCheck. That method answers true at once from a stored flag, or else asks the server
 * through the shared CommerceRequest. applyServerConfig stores three server values through
 * saveLogoutState before it returns the audit flag. Preference stores are opened anew on each
 * call, while the request client lives as long as the singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

/**
 * 注销相关逻辑的单例入口。
 * <p>
 * 内部持有一个 {@link CommerceRequest} 负责网络请求，
 * 使用 {@link PrefsStore} 在本地保存查询结果。
 *
 * @see LogoutTipActivity
 */
public class LogoutManager {

    /**
     * 注销状态查询的回调接口。
     */
    public interface BooleanCallback {
        /**
         * 查询完成时回调。
         *
         * @param result 查询结果
         */
        void onResult(boolean result);
    }

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile lets other threads see a fully built instance through the unlocked first check of
     * double-checked locking.
     */
    private static volatile LogoutManager instance;
    private final CommerceRequest httpClient;

    private LogoutManager(Context context) {
        // 使用 Application 级 Context，避免持有 Activity 引用。
        this.httpClient = new CommerceRequest(context.getApplicationContext());
    }

    /**
     * 获取单例。使用 double-checked locking 保证线程安全。
     */
    public static LogoutManager getInstance(Context context) {
        // The unlocked check skips the lock once the instance exists; the Context given on later
        // calls is then ignored.
        if (instance == null) {
            synchronized (LogoutManager.class) {
                // A second check under the lock stops two threads that both saw null from building
                // two instances.
                if (instance == null) {
                    instance = new LogoutManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 查询注销状态并回调结果。
     * <p>
     * 如果本地存储中已记录为 true，直接回调 true；
     * 否则走网络查询，查询结果会被持久化到本地。
     *
     * @param callback 结果回调
     */
    public void requestLogoutCheck(BooleanCallback callback) {
        PrefsStore codec = new PrefsStore(
                AppContext.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        boolean cachedState = codec.getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );

        // Only a stored true ends the check early; a stored false or missing value goes to the
        // network again on every call.
        if (cachedState) {
            callback.onResult(true);
            return;
        }

        // 本地未记录，走网络查询。
        httpClient.requestCommerceOld(data -> applyServerConfig(callback, data), null);
    }

    /**
     * 解析服务器返回的注销配置，持久化结果并回调。
     */
    private void applyServerConfig(BooleanCallback callback, JSONObject data) {
        boolean needsLogoutAudit = data.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );

        boolean isTipShown = data.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );

        // The timestamp is read only when the audit flag is true; for example, audit false with a
        // timestamp in the data still stores 0.
        long tipTimestamp = needsLogoutAudit
                ? data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)
                : 0;

        // Storing comes before the callback, so code run from the callback already sees the saved
        // values.
        saveLogoutState(needsLogoutAudit, isTipShown, tipTimestamp);

        // 先持久化结果，再回调。
        callback.onResult(needsLogoutAudit);
    }

    /**
     * 读取本地保存的注销提示状态。
     *
     * @return 本地记录的值，未记录时为 false
     */
    public boolean isLogoutTipShown() {
        // Gives false when the key has no stored value.
        return new PrefsStore(
                AppContext.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );
    }

    /**
     * 将注销状态持久化到本地存储。
     */
    public void saveLogoutState(boolean needsLogoutAudit, boolean isTipShown, long tipTimestamp) {
        PrefsStore notificationStore = new PrefsStore(
                AppContext.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        notificationStore.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                needsLogoutAudit
        );

        notificationStore.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                isTipShown
        );

        notificationStore.putLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                tipTimestamp
        );
    }

    /**
     * 通过 {@link AppStateGuard} 获取状态回调，必要时查询注销状态并打开注销提示页。
     */
    public void showLogoutTip(Activity activity) {
        AppStateGuard.getInstance().handleCallback(new LoadingListener() {
            @Override
            public void onLoadingChanged(boolean shouldShowLogoutTip) {
                // A true state ends here with no check and no screen; only false goes on to query
                // logout status.
                if (shouldShowLogoutTip) {
                    return;
                }

                // 状态为 false 时才查询注销状态，结果为 true 则打开提示页。
                requestLogoutCheck(shouldShow -> {
                    if (shouldShow) {
                        // The captured activity is used when the result arrives, which can be
                        // after a network round trip.
                        LogoutTipActivity.start(activity);
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 向服务器拉取配置数据。
     *
     * @param successCallback 成功回调，携带后端返回的 JSON 数据
     * @param errorListener   失败回调
     */
    public void fetchConfig(Callbacks.SuccessListener<JSONObject> successCallback,
                            Callbacks.ErrorListener errorListener) {
        // Uses requestCommerceNew, not the requestCommerceOld call used by requestLogoutCheck, and
        // passes both listeners straight through.
        httpClient.requestCommerceNew(successCallback, errorListener);
    }
}
