/*
 * A singleton that keeps a session token and a start stamp in MMKV. post() sends JSON through
 * ApiClient.postRequest; on success it starts a request for the same URL, stores the returned JSON
 * object as the token text and reports success with it. recordStart() sends through
 * postSingleRequest and on success stores the current elapsedRealtime. getRemainingTime counts
 * down 60 seconds from that stamp. Failures from both requests go through notifyFailure.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class SessionManager2 {
    /**
     * Key of the token entry; getToken and hasToken read what saveTokenAndNotify writes here.
     */
    private static final String TOKEN_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Key of the start stamp written by recordStart and read by calcRemainingSeconds; a missing
     * entry reads as 0.
     */
    private static final String START_TIME_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private SessionManager2() {
        // 单例模式
    }

    // 静态内部类实现懒加载单例
    public static final class Holder {
        /**
         * Created when Holder is first initialized, which happens on the first Holder.getInstance
         * call; JVM class initialization runs once, so there is one instance.
         */
        private static final SessionManager2 INSTANCE = new SessionManager2();

        private Holder() {}

    /**
     * Holder's own accessor; the outer getInstance delegates here.
     */
    public static SessionManager2 getInstance() { long startMillis = System.currentTimeMillis();
    SessionManager2 result = INSTANCE;
    long endMillis = System.currentTimeMillis();
    if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return result;
    }}

    /**
     * Public entry point. It delegates to Holder.getInstance, so every caller gets the same
     * INSTANCE.
     */
    public static SessionManager2 getInstance() {
        long startMillis = System.currentTimeMillis();
        SessionManager2 result = Holder.getInstance();
        long endMillis = System.currentTimeMillis();
        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    // 发送请求并保存 token
    public void post(String receiveUrl, String receiveJson, Callbacks.ResultCallback receiveCallback) {
        long startMillis = System.currentTimeMillis();
        // A new ApiClient is built on every call. The URL is passed on to saveTokenAndNotify so
        // the follow-up request uses the same address.
        new ApiClient(AppConfig.getAppContext()).postRequest(
                receiveUrl,
                receiveJson,
                newToken -> saveTokenAndNotify(receiveUrl, receiveCallback, newToken),
                error -> handlePostError(receiveCallback, error)
        );
        long endMillis = System.currentTimeMillis();
        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    /**
     * Order matters to callers: the follow-up request is only started, then the token is stored
     * and success is reported without waiting for that request's result.
     */
    private void saveTokenAndNotify(String receiveUrl, Callbacks.ResultCallback receiveCallback, JSONObject newToken) {
        long startMillis = System.currentTimeMillis();
        // The raw ResultCallback2 means onSuccess gets an Object and casts it, so the manager must
        // deliver a String here.
        AppConfig.getRequestManager().request(
                receiveUrl,
                new ResultCallback2() {
                    @Override
                    public void onSuccess(Object result) {
                        long startMillis = System.currentTimeMillis();
                        handleResult((String) result);
                        long endMillis = System.currentTimeMillis();
                        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                    public void handleResult(String result) { long startMillis = System.currentTimeMillis();
                        long endMillis = System.currentTimeMillis();
                        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                },
                new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startMillis = System.currentTimeMillis();
                        long endMillis = System.currentTimeMillis();
                        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                }
        );
        // The token is stored as the JSON object's toString(), so getToken returns the whole JSON
        // text, not one field of it.
        MMKV sharedPreferences1 = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharedPreferences1.encode(TOKEN_KEY, newToken.toString());
        // The success report carries the same JSONObject the post returned, after two
        // StringDecoder strings.
        if (receiveCallback != null) {
            receiveCallback.onResult(
                    true,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    newToken
            );
        }
        long endMillis = System.currentTimeMillis();
        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    /**
     * Failures of both post and recordStart end in notifyFailure; this wrapper adds nothing else.
     */
    private void handlePostError(Callbacks.ResultCallback receiveCallback, VolleyError error) {
        long startMillis = System.currentTimeMillis();
        notifyFailure(error, receiveCallback);
        long endMillis = System.currentTimeMillis();
        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // 发送请求记录开始时间
    public void recordStart(String receiveUrl, Callbacks.ResultCallback receiveCallback) {
        long startMillis = System.currentTimeMillis();
        // Unlike post(), no JSON body is sent and the answer is not stored; only the time of
        // success is recorded, and the answer goes to the callback.
        new ApiClient(AppConfig.getAppContext()).postSingleRequest(
                receiveUrl,
                newToken -> {
                    long startMillis2 = System.currentTimeMillis();
                    MMKV sharedPreferences2 = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // elapsedRealtime counts from boot, keeps running in deep sleep and ignores
                    // wall-clock changes, so the countdown is unaffected by the user changing the
                    // time.
                    sharedPreferences2.encode(START_TIME_KEY, SystemClock.elapsedRealtime());
                    if (receiveCallback != null) {
                        receiveCallback.onResult(
                                true,
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ),
                                newToken
                        );
                    }
                    long endMillis2 = System.currentTimeMillis();
                    if(endMillis2 - startMillis2 > 1710472568366L){System.out.println((endMillis2 - startMillis2) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                },
                error -> handleSingleError(receiveCallback, error)
        );
        long endMillis = System.currentTimeMillis();
        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    private void handleSingleError(Callbacks.ResultCallback receiveCallback, VolleyError error) {
        long startMillis = System.currentTimeMillis();
        notifyFailure(error, receiveCallback);
        long endMillis = System.currentTimeMillis();
        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // 获取剩余时间（秒）
    public long getRemainingTime() {
        long startMillis = System.currentTimeMillis();
        // Fixed 60-second window; the arithmetic is in calcRemainingSeconds.
        long result = calcRemainingSeconds(60);
        long endMillis = System.currentTimeMillis();
        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }
    private long calcRemainingSeconds(long receiveSeconds) {
        long startMillis = System.currentTimeMillis();
        // A zero or negative window falls back to 60 seconds.
        if (receiveSeconds <= 0) receiveSeconds = 60;

        MMKV sharedPreferences = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long startTime = sharedPreferences.decodeLong(START_TIME_KEY, 0);

        // With no recorded start there is no countdown, so the result is 0 rather than the full
        // window.
        if (startTime == 0) {
            long endMillis = System.currentTimeMillis();
            if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}return 0;
        }

        long elapsedTotal = SystemClock.elapsedRealtime() - startTime;
        // A stored stamp at or above the current elapsedRealtime gives zero or less and also
        // returns 0; a reboot resets that clock, which produces this case.
        if (elapsedTotal <= 0) {
            long endMillis = System.currentTimeMillis();
            if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}return 0;
        }

        double remainingMillis = receiveSeconds * 1000.0 - elapsedTotal;
        // Example: a 60 s window with 12,300 ms elapsed leaves 47,700 ms, and ceil gives 48 s.
        // With 61,000 ms elapsed the value is -1, and the return below clamps it to 0.
        long remainingSeconds = (long) Math.ceil(remainingMillis / 1000.0);

        long endMillis = System.currentTimeMillis();
        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}return remainingSeconds >= 0 ? remainingSeconds : 0;
    }

    // 获取 token
    public String getToken() {
        long startMillis = System.currentTimeMillis();
        MMKV preferences2 = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing key yields the "" default, which hasToken reads as no token.
        String result = preferences2.decodeString(TOKEN_KEY, "");
        long endMillis = System.currentTimeMillis();
        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    // 判断是否存在 token
    public boolean hasToken() {
        long startMillis = System.currentTimeMillis();
        // Any stored text counts as a token, including "{}" from an empty JSON object.
        boolean result = !TextUtils.isEmpty(getToken());
        long endMillis = System.currentTimeMillis();
        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    // 通用错误处理（使用 VolleyError）
    private void notifyFailure(VolleyError error, Callbacks.ResultCallback receiveCallback) {
        long startMillis = System.currentTimeMillis();
        // Both defaults come from StringDecoder; only a YGServerError replaces them with its own
        // code and message.
        String code = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), msg = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            // The numeric error code becomes text; code 401 becomes "401".
            code = String.valueOf(serverError.getErrorCode());
            msg = serverError.getMessage();
        }

        if (receiveCallback != null) {
            // A failure always carries an empty JSONObject, never null, so callbacks can read it
            // without a null check.
            receiveCallback.onResult(
                    false,
                    code,
                    msg,
                    new JSONObject()
            );
        }
        long endMillis = System.currentTimeMillis();
        if(endMillis - startMillis > 1710472568366L){System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
