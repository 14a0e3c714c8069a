/*
 * Wraps a ServerJsonRequest built from an AdRequestBuilder and sets itself as that request's
 * success and error callback. It then passes each outcome to listeners on the main thread. A JSON
 * response goes unchanged to the default success listener taken at construction, then, if a parser
 * is set, through the parser to the typed success listener. Errors are normalized by
 * ErrorConverter and posted to the default and then the caller-set error listener. Parser and
 * listeners should be set before requestData or checkLoginAndRequest starts the call;
 * checkLoginAndRequest fetches user info first when no user id is known.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 封装ServerJsonRequest发起的请求，将{@link JSONObject}类型的响应回调数据转换为{@link T}实体
 *
 * @param <T> 实体类型
 */
public final class DataRequest<T> extends SignedApiCall
        implements Callbacks.SuccessListener, Callbacks.ErrorListener {

    /**
     * Typed listener for the parsed T; it is only reached when a parser is also set.
     */
    private // 请求处理
            Callbacks.SuccessCallback<T> successListener2;
    /**
     * Caller-set error listener, notified after defaultErrorListener within the same main-thread
     * task.
     */
    private Callbacks.ErrorListener errorListener2;

    /**
     * Last string returned by delegate.buildSignedBody; if a later call throws, the earlier value
     * (or null before any success) is returned again.
     */
    private String responseText;
    private final ServerJsonRequest delegate;
    /**
     * Maps the raw JSONObject to T; when null, only the default success listener sees responses.
     */
    private Transformer<T, JSONObject> parser;


    /**
     * Snapshot of the inherited successListener field taken after the superclass constructor has
     * run; later assignments to that field are not seen here.
     */
    private final Callbacks.SuccessCallback<JSONObject> defaultSuccessListener;
    private final Callbacks.ErrorListener defaultErrorListener;
    public DataRequest(AdRequestBuilder builder) {
        super(builder.requestHelper);
        delegate = new ServerJsonRequest(builder);
        defaultSuccessListener = successListener;
        defaultErrorListener = errorListener;
        // Registering this object as both callbacks routes every delegate result through onSuccess
        // and onError below.
        delegate.setSuccessCallback(this);
        delegate.setErrorCallback(this);
    }

    /**
     * These static getters are called from the posted Runnables, so the field is read when the
     * task runs on the main thread, not when it is posted.
     */
    public static Callbacks.SuccessCallback getDefaultSuccessListener(DataRequest dataRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        Callbacks.SuccessCallback listener = dataRequest.defaultSuccessListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the caller-set errorListener2, not the default error listener.
     */
    public static Callbacks.ErrorListener getErrorListener(DataRequest dataRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        Callbacks.ErrorListener listener = dataRequest.errorListener2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static Callbacks.SuccessCallback getSuccessListener2(DataRequest dataRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        Callbacks.SuccessCallback listener = dataRequest.successListener2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static Callbacks.ErrorListener getDefaultErrorListener(DataRequest dataRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        Callbacks.ErrorListener listener = dataRequest.defaultErrorListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }


    /**
     * Returns this so setters can be chained before the request starts.
     */
    public DataRequest<T> setParser(Transformer<T, JSONObject> parser) {
        long currentTimeMillis = System.currentTimeMillis();
        this.parser = parser;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DataRequest<T> setSuccessListener(Callbacks.SuccessCallback<T> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.successListener2 = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Returns DataRequest<?>, so a typed setParser or setSuccessListener call must come before
     * this one in a chain.
     */
    public DataRequest<?> setErrorListener(Callbacks.ErrorListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorListener2 = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 发起请求
     */
    public final void requestData() {
        long currentTimeMillis = System.currentTimeMillis();
        //调用 ServerJsonRequest 处理数据
        delegate.execute();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildParams() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = delegate.buildParams();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * 检查用户登录成功后，发起请求
     */
    public final void checkLoginAndRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // If UserService cannot be obtained, the method logs and returns: no request is sent and
        // no error listener is told.
        UserService userService = null;
        try {
            userService = ModuleManager.get(UserService.class);
        } catch (Exception e) {
            Logger4.logVerboseMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472573351L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // getUserInfo may return null; a null user or an empty id both lead to fetching user info
        // first.
        UserInfo userInfo = userService.getUserInfo();
        String userId = (userInfo == null) ? null : userInfo.getUserId();
        if (TextUtils.isEmpty(userId)) {
            // On success the request is sent once, whatever UserInfo came back; on failure the
            // fetch error passes through onErrorResponse, so listeners see it as this request's
            // error.
            userService.fetchUserInfo(new Callbacks.SuccessListener<UserInfo>() {
                @Override
                public void onSuccess(UserInfo response) {
                    long currentTimeMillis = System.currentTimeMillis();
                    requestData();//重试
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1710472573350L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long currentTimeMillis = System.currentTimeMillis();
                    DataRequest.this.onErrorResponse(error);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1710472573350L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        } else {
            // A user id is already known, so the request goes out at once.
            requestData();//request 再转发给 ServerJsonRequest 处理
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String buildSignedBody(boolean bodyCompress) {
        long currentTimeMillis = System.currentTimeMillis();
        // A failure while signing is only printed; the previous responseText is returned instead.
        try {
            // 处理请求数据体的签名
            responseText = delegate.buildSignedBody(bodyCompress);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String result = responseText;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573350L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Delegate callbacks land here and go to the same handlers used for direct responses and
     * errors.
     */
    @Override
    public void onSuccess(Object response) {
        onResponse(response);
    }

    @Override
    public void onError(VolleyError error) {
        onErrorResponse(error);
    }

    @Override
    public void onResponse(Object response) {
        long currentTimeMillis = System.currentTimeMillis();
        // The response is cast to JSONObject on the calling thread; any other type throws
        // ClassCastException here, before anything is posted.
        deliverResponse((JSONObject) response);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *
     * 网络请求后转发结果 进行解析
     */
    public void deliverResponse(final JSONObject response) {
        // Parsing runs on the calling thread and only listener calls are posted, with the default
        // listener first. If the parser throws, the default listener's task is already queued and
        // the typed listener gets nothing.
        long currentTimeMillis = System.currentTimeMillis();
        // 当网络响应数据到达时，进行分发，通知响应监听事件
        if (this.defaultSuccessListener != null) {
            MainThreads.post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    getDefaultSuccessListener(DataRequest.this).onResponse(response);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1710472573350L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // 进行数据解析，并通知监听事件
        if (parser != null) {
            // 解析返回数据，映射为T实体
            final T parsed = parser.transform(response);
            // The parser runs for every response once set, even when no typed listener is
            // registered; the parsed value is captured for the posted task.
            if (this.successListener2 != null) {
                MainThreads.post(new Runnable() {
                    @Override
                    public void run() {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        getSuccessListener2(DataRequest.this).onResponse(parsed);
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1710472573350L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        // The error is normalized on the calling thread, then both listeners are notified in one
        // main-thread task.
        final VolleyError parsed = ErrorConverter.normalizeError(error);
        MainThreads.post(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis1 = System.currentTimeMillis();
                // The default listener is notified before the caller-set one; either one is
                // skipped when it is null.
                if (getDefaultErrorListener(DataRequest.this) != null) {
                    getDefaultErrorListener(DataRequest.this).onErrorResponse(parsed);
                }
                if (getErrorListener(DataRequest.this) != null) {
                    getErrorListener(DataRequest.this).onErrorResponse(parsed);
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1710472573350L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消请求
     */
    public final void cancelRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the delegate is cancelled; tasks this class has already posted to the main thread
        // are not withdrawn here.
        delegate.cancel();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472573351L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
