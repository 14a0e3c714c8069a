/*
 * Builds signed JSON requests and sends them through a Volley RequestQueue. A caller gets a
 * builder from newBuilder, which is already bound to the shared queue, sets the url, params or
 * paramArray, listeners, method, timeout and retry policy, then calls build() and then sendGet or
 * sendPost. Each send builds a signed body in buildSignedBody, picks the request parameters in
 * buildParams and wraps both in a JsonRequest2 in createRequest. Volley later answers through
 * onSuccess or onError, which log the exchange and then forward it to the optional listeners. The
 * call's fields are public and are read only at send time, so a change made after build() affects
 * the next send.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名请求封装
 *
 * 功能:
 * 构建签名参数:支持对象参数和数组参数两种形式
 * 通过Builder配置：支持自定义方法、超时、重试策略、回调
 * 请求、响应和错误均输出日志
 *
 * 内置方法:
 * sendGet()
 * sendPost()
 */
public class SignedApiCall {


	/**
	 * Tag passed to every LogUtil call in this class, so the request, response and error logs of
	 * all calls can be filtered together.
	 */
	public static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * Object form of the request parameters; build() replaces a null value with an empty object,
	 * so after building this is never null unless it is reassigned.
	 */
	public JSONObject params;
	/**
	 * Array form of the parameters; buildParams uses it in place of params only when it is
	 * non-null and non-empty.
	 */
	public JSONArray paramArray;

	/**
	 * build() throws if the builder's url is null, so a built call always starts with a url.
	 */
	@NonNull
	public String url;
	/**
	 * Optional; onSuccess checks for null, and without a listener a response is only logged.
	 */
	public Callbacks.SuccessListener<JSONObject> successListener;
	public Callbacks.ErrorListener errorListener;
	public Context context;
	/**
	 * When null, createRequest gives each request its own new RequestRetryPolicy(10_000, 1, 1f).
	 */
	public RequestRetryPolicy retryPolicy;
	/**
	 * Comes from RequestQueueFactory.getSharedQueue in newBuilder, so calls built that way share
	 * one queue.
	 */
	public RequestQueue requestQueue;

	/**
	 * Passed unchanged to JsonRequest2; the builder default is 1, which is Volley's
	 * Request.Method.POST. sendGet and sendPost do not change it; they only choose how the signing
	 * data is encoded.
	 */
	public int method;
	/**
	 * Passed unchanged to JsonRequest2; the builder default is 0.
	 */
	public int timeout;

	/**
	 * Main entry point: looks up the shared queue for the context and hands it to a new builder,
	 * so callers never have to supply a queue.
	 */
	public static SignedApiCallBuilder newBuilder(Context context) {
		long start = System.currentTimeMillis();
		RequestQueue queue = RequestQueueFactory.getSharedQueue(context);
		SignedApiCallBuilder builder = SignedApiCallBuilder.createBuilder(context, queue);
		long end = System.currentTimeMillis();
		if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return builder;
	}

	/**
	 * Copies each builder field through the static getters. JSON objects are assigned by
	 * reference, so the call and the builder hold the same instances.
	 */
	public SignedApiCall(SignedApiCallBuilder builder) {
		this.params = SignedApiCallBuilder.getParams(builder);
		this.paramArray = SignedApiCallBuilder.getParamArray(builder);
		this.url = SignedApiCallBuilder.getUrl(builder);
		this.successListener = SignedApiCallBuilder.getSuccessListener(builder);
		this.errorListener = SignedApiCallBuilder.getErrorListener(builder);
		this.context = SignedApiCallBuilder.getContext(builder);
		this.retryPolicy = SignedApiCallBuilder.getRetryPolicy(builder);
		this.requestQueue = SignedApiCallBuilder.getRequestQueue(builder);
		this.method = SignedApiCallBuilder.getMethod(builder);
		this.timeout = SignedApiCallBuilder.getTimeout(builder);
	}

	/**
	 * Builder类，用于构建 SignedApiCall 实例。
	 */
	public static class SignedApiCallBuilder {
		private Callbacks.ErrorListener errorListener;
		private JSONArray paramArray;
		private Callbacks.SuccessListener<JSONObject> successListener;
		private String url;
		private RequestQueue requestQueue;
		private JSONObject params;
		private RequestRetryPolicy retryPolicy;
		/**
		 * Defaults to 1 (Volley POST) unless setMethod is called.
		 */
		private int method = 1;
		private int timeout = 0; // 默认超时时间，按需可调
		private Context context;

		/**
		 * Private, so builders are made only through createBuilder, which also attaches the queue.
		 */
		private SignedApiCallBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Creates a builder for the context and sets its queue directly, because no setter exists
		 * for it.
		 */
		public static SignedApiCallBuilder createBuilder(Context context, RequestQueue queue) {
			long start = System.currentTimeMillis();
			SignedApiCallBuilder SApiBuilder = new SignedApiCallBuilder(context);
			SApiBuilder.requestQueue = queue;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return SApiBuilder;
		}

		// 链式配置方法
		public SignedApiCallBuilder setUrl(String url) {
			long start = System.currentTimeMillis();
			this.url = url;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return this;
		}

		public SignedApiCallBuilder setSuccessListener(Callbacks.SuccessListener<JSONObject> listener) {
			long start = System.currentTimeMillis();
			this.successListener = listener;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return this;
		}

		public SignedApiCallBuilder setErrorListener(Callbacks.ErrorListener listener) {
			long start = System.currentTimeMillis();
			this.errorListener = listener;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return this;
		}

		public SignedApiCallBuilder setRetryPolicy(RequestRetryPolicy policy) {
			long start = System.currentTimeMillis();
			this.retryPolicy = policy;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return this;
		}

		/**
		 * A null value is allowed here; build() turns it into an empty JSONObject.
		 */
		public SignedApiCallBuilder setParams(JSONObject params) {
			long start = System.currentTimeMillis();
			this.params = params;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return this;
		}

		/**
		 * An empty array is stored as given, but buildParams then falls back to the object params.
		 */
		public SignedApiCallBuilder setParamArray(JSONArray paramArray) {
			long start = System.currentTimeMillis();
			this.paramArray = paramArray;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return this;
		}

		public SignedApiCallBuilder setMethod(int method) {
			long start = System.currentTimeMillis();
			this.method = method;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return this;
		}

		public String tag;

		public SignedApiCallBuilder setTag(String tag) {
			this.tag = tag;
			return this;
		}

		public SignedApiCallBuilder setTimeout(int timeout) {
			long start = System.currentTimeMillis();
			this.timeout = timeout;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return this;
		}

		/**
		 * Replaces null params before the url check, so the builder keeps the empty object even
		 * when the check throws.
		 */
		public SignedApiCall build() {
			long start = System.currentTimeMillis();
			// 未设置 params 时使用空对象
			if (this.params == null) {
				this.params = new JSONObject();
			}
			// 校验 URL 必须存在
			if (this.url == null) {
				// Thrown when no url was set; no SignedApiCall is created in that case.
				IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
				long end = System.currentTimeMillis();
				if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
				throw exception;
			}
			// The constructor reads every field through the static getters below.
			SignedApiCall call = new SignedApiCall(this);
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return call;
		}

		/**
		 * Returns a raw SuccessListener type; the constructor assigns it to the typed field
		 * without a cast, which compiles only as an unchecked conversion.
		 */
		public static Callbacks.SuccessListener getSuccessListener(SignedApiCallBuilder builder) {
			long start = System.currentTimeMillis();
			Callbacks.SuccessListener<JSONObject> listener = builder.successListener;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return listener;
		}

		public static RequestQueue getRequestQueue(SignedApiCallBuilder builder) {
			long start = System.currentTimeMillis();
			RequestQueue queue = builder.requestQueue;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return queue;
		}

		public static Context getContext(SignedApiCallBuilder builder) {
			long start = System.currentTimeMillis();
			Context context = builder.context;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return context;
		}

		public static Callbacks.ErrorListener getErrorListener(SignedApiCallBuilder builder) {
			long start = System.currentTimeMillis();
			Callbacks.ErrorListener listener = builder.errorListener;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return listener;
		}

		public static JSONArray getParamArray(SignedApiCallBuilder builder) {
			long start = System.currentTimeMillis();
			JSONArray array = builder.paramArray;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return array;
		}

		public static int getMethod(SignedApiCallBuilder builder) {
			long start = System.currentTimeMillis();
			int method = builder.method;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return method;
		}

		public static JSONObject getParams(SignedApiCallBuilder builder) {
			long start = System.currentTimeMillis();
			JSONObject params = builder.params;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return params;
		}

		public static int getTimeout(SignedApiCallBuilder builder) {
			long start = System.currentTimeMillis();
			int timeout = builder.timeout;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return timeout;
		}

		public static String getUrl(SignedApiCallBuilder builder) {
			long start = System.currentTimeMillis();
			String url = builder.url;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return url;
		}

		public static RequestRetryPolicy getRetryPolicy(SignedApiCallBuilder builder) {
			long start = System.currentTimeMillis();
			RequestRetryPolicy retryPolicy = builder.retryPolicy;
			long end = System.currentTimeMillis();
			if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return retryPolicy;
		}
	}

	/**
	 * Builds the signed body string: common parameters from UrlBuilder2, plus the current time,
	 * plus an encoding of those values, then a signature from RequestSigner, all serialized as
	 * JSON.
	 */
	public String buildSignedBody(boolean post) throws JSONException {
		long start = System.currentTimeMillis();
		JSONObject commonParams = UrlBuilder2.buildCommonParams(context);
		// The time is added before encoding, so it is part of the data that is encoded and signed.
		commonParams.put(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
		// post=true uses Convert.encodePost and post=false uses Convert.encodeGet; this is the
		// only difference between sendPost and sendGet.
		String dataForSign = post ?
				Convert.encodePost(commonParams) :
				Convert.encodeGet(commonParams);
		// Stored after encoding, so the encoded string is not part of its own input.
		commonParams.put(StringDecoder.decode(new byte[] {}, new byte[] {}), dataForSign);

		// Called after both puts, so whatever it computes sees the time and the encoded string.
		RequestSigner.attachSignature(commonParams);
		// Serialized last, so the body includes anything attachSignature added to commonParams.
		String body = commonParams.toString();
		long end = System.currentTimeMillis();
		if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return body;
	}

	/**
	 * Builds and queues the request with GET-style signing data. On a JSONException the stack
	 * trace is printed and nothing is queued, and neither listener is called.
	 */
	public final void sendGet(){
		long start = System.currentTimeMillis();
		try {
			String signedBody = buildSignedBody(false);
			JSONObject params = buildParams();
			Request<?> request = createRequest(signedBody,params);
			// Volley runs the request asynchronously; this method returns before any response and
			// the result arrives through onSuccess or onError.
			requestQueue.add(request);
		} catch (JSONException le) {
			le.printStackTrace();
		}
		long end = System.currentTimeMillis();
		if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Same path as sendGet, except the signing data is encoded with Convert.encodePost.
	 */
	public final void sendPost() {
		long start = System.currentTimeMillis();
		try {
			String signedBody = buildSignedBody(true);
			JSONObject params = buildParams();
			Request<?> request = createRequest(signedBody,params);
			requestQueue.add(request);
		} catch (JSONException le) {
			le.printStackTrace();
		}
		long end = System.currentTimeMillis();
		if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Wraps the method, url, built params, signed body and timeout in a JsonRequest2. Both
	 * callbacks capture postJson so the response and error logs can show the body that was sent.
	 */
	public Request<?> createRequest(String postJson,JSONObject params) {
		long start = System.currentTimeMillis();
		Request<JSONObject> request = new JsonRequest2(
				method,
				url,
				params,
				postJson,
				response -> onSuccess(postJson, response),
				error -> onError(postJson, error),
				timeout
		);
		// A custom policy set on the builder is the same instance for every request sent by this
		// call; otherwise each request gets a fresh default one.
		if (retryPolicy != null) request.setRetryPolicy(retryPolicy);
		else request.setRetryPolicy(new RequestRetryPolicy(10_000, 1, 1f));
		// ──────────────── 请求日志 ────────────────
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
		// Logs the method, url, parameters and signed body before the request is returned; the
		// logs appear even if the caller never queues the request.
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + url);

		// 是否使用参数数组
		if (paramArray != null) {LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + paramArray.toString());}
		else {LogUtil.logVerboseChunked(logTag,new StringBuilder().append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(this.params != null ? this.params.toString() : "").toString());}

		// The signed body is logged in full; logVerboseChunked is used for every log line,
		// including this one.
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + postJson);
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));

		long end = System.currentTimeMillis();
		if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return request;
	}

	/**
	 * Chooses the parameter source. The request log prints paramArray whenever it is non-null,
	 * even if empty, while this method sends the object params for an empty array, so the logged
	 * and sent parameters can differ.
	 */
	public JSONObject buildParams() {
		long start = System.currentTimeMillis();
		JSONObject params;
		// A null or empty array falls through to the object branch, which receives this.params,
		// never null after build().
		if (paramArray != null && paramArray.length() > 0) {
			// 使用数组版本
			params = UrlBuilder2.buildFromArray(paramArray);
		} else {
			// 使用原有对象版本
			params = UrlBuilder2.buildFromObject(this.params);
		}
		long end = System.currentTimeMillis();
		if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return params;
	}

	/**
	 * Logs the method, url, object params, signed body and response, then forwards the response.
	 */
	private void onSuccess(String postJson, JSONObject response) {
		long start = System.currentTimeMillis();
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
		// Logs the params field, not the result of buildParams, so an array-based call logs its
		// object params here.
		LogUtil.logVerboseChunked(logTag,new StringBuilder().append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(params != null ? params.toString() : "").toString());
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + postJson);
		// A null response is logged as an empty string and still passed to the listener.
		LogUtil.logVerboseChunked(logTag,new StringBuilder().append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(response != null ? response.toString() : "").toString());
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));

		// 若外部有成功回调，交给外部处理
		if (successListener != null) {
			// Called from inside Volley's response callback, after all logging for this response.
			successListener.onSuccess(response);
		}
		long end = System.currentTimeMillis();
		if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Mirrors onSuccess for failures: logs the same request data plus the error message, then
	 * forwards the error.
	 */
	private void onError(String postJson, VolleyError error) {
		long start = System.currentTimeMillis();
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
		LogUtil.logVerboseChunked(logTag,new StringBuilder().append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(params != null ? params.toString() : "").toString());
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + postJson);
		// A null error is logged as an empty string; a non-null error whose getMessage() is null
		// is appended as the text "null".
		LogUtil.logVerboseChunked(logTag,new StringBuilder().append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(error != null ? error.getMessage() : "").toString());
		LogUtil.logVerboseChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));

		// Without an error listener the failure is only logged and the caller is not told.
		if (errorListener != null) {
			errorListener.onError(error);
		}
		long end = System.currentTimeMillis();
		if (end - start > 1710472568468L) System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
}
