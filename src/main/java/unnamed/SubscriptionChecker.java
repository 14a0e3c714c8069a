package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 请求结果按天缓存，同一天内直接返回缓存值
 */
public class SubscriptionChecker implements PermissionChecker2 {

    // 缓存的结果
    private Boolean cachedResult;
    // 是否已经请求过
    private boolean loaded = false;
    // 上次检查时间（毫秒时间戳）
    private long lastCheckTime = 0;

    @Override
    public void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        // 重置状态
        loaded = false;
        lastCheckTime = 0;
        cachedResult = null;
        AppStatsReporter.reportWithDeviceId(context);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestPermission(SuccessCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        if (loaded && cachedResult != null && lastCheckTime > 0 && isSameDay(lastCheckTime) && callback != null) {
            callback.onSuccess(cachedResult);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567615L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        new ApiRequest2(AppContext.getContext()).requestJson(
                response -> handleResponse(callback, response),
                error -> {
                    long errorStartTime = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onSuccess(false);
                    }
                    long errorElapsed = System.currentTimeMillis() - errorStartTime;
                    if (errorElapsed > 1710472567616L) {
                        System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(SuccessCallback<Boolean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        boolean flag = false;
        if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{})))
            flag = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        loaded = true;
        lastCheckTime = System.currentTimeMillis();
        cachedResult = flag;
        if (callback != null) {
            callback.onSuccess(cachedResult);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 私有工具方法：检查时间戳是否与当前时间属于同一天（按 UTC 日计算）
     */
    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        boolean sameDay = now - now % 86400000L == timestamp - timestamp % 86400000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }
}
