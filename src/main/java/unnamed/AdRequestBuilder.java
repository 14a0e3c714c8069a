/*
 * Collects the settings of one network request through chained setters and turns them into a
 * DataRequest. Most setters pass their value straight to a SignedApiCall builder made in the
 * constructor, while putExtra keeps string pairs in the builder's own map. build hands the whole
 * builder to the DataRequest constructor, so both requestHelper and extras are reachable from
 * there. Every method also times its own body and prints only past a fixed threshold, which never
 * changes the value returned.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdRequestBuilder {

    /**
     * Created once per builder by the constructor and never replaced. Every setter except putExtra
     * writes into it.
     */
    public final SignedApiCall.SignedApiCallBuilder requestHelper;
    /**
     * Stays null until the first putExtra call, so any reader must handle a builder that has no
     * extras.
     */
    public Map<String, String> extras;

    /**
     * The only way to get an instance, since the constructor is private. Each call yields a fresh
     * builder with its own SignedApiCall builder.
     */
    public static AdRequestBuilder create(Context context) {
        long _startTimeMillis = System.currentTimeMillis();
        AdRequestBuilder builder = new AdRequestBuilder(context);
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573351L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    private AdRequestBuilder(Context context) {
        requestHelper = SignedApiCall.newBuilder(context);
    }


    /**
     * Whatever the parameter name suggests, the value becomes the retry policy of the underlying
     * call builder. The same builder is returned so calls can be chained.
     */
    public AdRequestBuilder setListener(RequestRetryPolicy listener) {
        long _startTimeMillis = System.currentTimeMillis();
        requestHelper.setRetryPolicy(listener);
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573351L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }


    /**
     * The int goes unchanged to setMethod on the call builder.
     */
    public AdRequestBuilder setRequestType(int type) {
        long _startTimeMillis = System.currentTimeMillis();
        requestHelper.setMethod(type);
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573351L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The map is created on first use. A repeated key overwrites the earlier value, and HashMap
     * accepts null as both key and value.
     */
    public AdRequestBuilder putExtra(String key, String value) {
        long _startTimeMillis = System.currentTimeMillis();
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573351L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }


    public AdRequestBuilder setJsonCallback(RequestCallbacks.JsonBlock<JSONObject> listener) {
        long _startTimeMillis = System.currentTimeMillis();
        requestHelper.setSuccessListener(listener);
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573351L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }


    /**
     * Sets a JSON array as the request parameters, while setJsonParams below passes a JSONObject
     * through a separate setter.
     */
    public AdRequestBuilder setArrayParams(JSONArray paramsArray) {
        long _startTimeMillis = System.currentTimeMillis();
        requestHelper.setParamArray(paramsArray);
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573351L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }


    /**
     * Passes this builder itself, not a copy of its settings, to the DataRequest constructor. The
     * type parameter T is chosen by the caller and is not checked here.
     */
    public <T> DataRequest<T> build() {
        long _startTimeMillis = System.currentTimeMillis();
        DataRequest<T> request = new DataRequest<T>(this);
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573351L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    public AdRequestBuilder setJsonParams(JSONObject params) {
        long _startTimeMillis = System.currentTimeMillis();
        requestHelper.setParams(params);
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573351L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }


    /**
     * The tag string is stored as the URL of the call builder.
     */
    public AdRequestBuilder setTag(String tag) {
        long _startTimeMillis = System.currentTimeMillis();
        requestHelper.setUrl(tag);
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573351L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }


    public AdRequestBuilder setErrorCallback(RequestCallbacks.ExceptionBlock listener) {
        long _startTimeMillis = System.currentTimeMillis();
        requestHelper.setErrorListener(listener);
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573351L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }


    /**
     * The number is passed to setTimeout, so it acts as the call's timeout rather than as a count.
     */
    public AdRequestBuilder setCount(int modifyType) {
        long _startTimeMillis = System.currentTimeMillis();
        requestHelper.setTimeout(modifyType);
        long _rt = System.currentTimeMillis() - _startTimeMillis;
        if (_rt > 1710472573351L) {
            System.out.println(_rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
