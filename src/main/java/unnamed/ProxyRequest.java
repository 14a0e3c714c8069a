/*
 * Builds JSON request bodies for URLs obtained from getHostCommerceNew and hands each to
 * requestBuilder with method code 1 and 15000 as the first RetryPolicy argument. postWithParams
 * encrypts the params with CryptoUtils and falls back to the plain object if anything fails;
 * postPayload and postObject send params as they are, with or without a true flag. Each method
 * logs a formatted copy of its data under reportKey, postWithParams only in debug mode.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyRequest extends BaseApi {

    /**
     * Log tag for every chunked debug dump in this class.
     */
    private static final String reportKey =StringDecoder.decode(new byte[]{}, new byte[]{});

    public ProxyRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568362L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * 参数经加密后放入请求体，加密失败时改放原始参数
     */
    public void postWithParams(String module, JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errlistener) {
        long startTime = System.currentTimeMillis();

        String posturl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();
        // For module m and params p, the module field is always set; with p present the body also
        // gets CryptoUtils.encrypt(p.toString()) and a true flag, and with p null the body holds
        // the module alone.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), module);
            if (params != null) {
                String content = CryptoUtils.encrypt(params.toString());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // Logs module and plaintext params built in a separate object, so the unencrypted copy
        // never enters the request body; logging errors are swallowed so they cannot stop the
        // request from being built.
        if (AppContext.isDebugMode()) {
            try {
                if (null != params) {
                    JSONObject jo = new JSONObject();
                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), module);
                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                    LogUtil.logDebugChunked(reportKey, TextJsonUtil.formatJson(jo.toString()));
                }
            } catch (Exception e) {
            }
        }

        RetryPolicy policy = new RetryPolicy(15000, 1, 1f);
        requestBuilder()
                .url(posturl)
                .body(jsonObject)
                .retryPolicy(policy)
                .successListener(listener)
                .errorListener(errlistener)
                .method(1)
                .withDefaults()
                .build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568362L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postPayload(JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errlistener) {
        long startTime = System.currentTimeMillis();

        String posturl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();
        try {
            // Params go in unencrypted next to the true flag; with org.json, putting a null params
            // removes that key, leaving just the flag.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike postWithParams this log is not gated on debug mode, so the full payload is logged
        // on every call.
        LogUtil.logDebugChunked(reportKey, TextJsonUtil.formatJson(jsonObject.toString()));

        RetryPolicy policy = new RetryPolicy(15000, 1, 1f);
        requestBuilder()
                .url(posturl)
                .body(jsonObject)
                .retryPolicy(policy)
                .successListener(listener)
                .errorListener(errlistener)
                .method(1)
                .withDefaults()
                .build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568362L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void postObject(JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errlistener) {
        long startTime = System.currentTimeMillis();

        String posturl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();
        try {
            // Params alone under one key with no flag; a null params leaves an empty object, which
            // is still logged and sent.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.logDebugChunked(reportKey, TextJsonUtil.formatJson(jsonObject.toString()));

        RetryPolicy policy = new RetryPolicy(15000, 1, 1f);
        requestBuilder()
                .url(posturl)
                .body(jsonObject)
                .retryPolicy(policy)
                .successListener(listener)
                .errorListener(errlistener)
                .method(1)
                .withDefaults()
                .build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568362L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
