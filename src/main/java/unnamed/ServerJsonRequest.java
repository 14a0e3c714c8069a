/*
 * Sends a POST request through a shared OkHttp client and turns the JSON reply into success or
 * error callbacks. The constructor takes its helper and extra fields from an AdRequestBuilder.
 * execute builds the request from the inherited url, a body from buildParams and a header holding
 * buildSignedBody's output, then enqueues it. The reply is parsed on OkHttp's callback thread: a
 * code equal to successCode hands the data object to successListener, while a missing body, bad
 * JSON or any other code goes to errorListener as a VolleyError. cancel stops the call and drops
 * both listeners, so later replies reach no one.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerJsonRequest extends SignedApiCall {

	/**
	 * Set by execute so cancel can stop the in-flight call; cancel sets it back to null.
	 */
	private Call call;
	/**
	 * Kept for its extras map, which buildSignedBody merges into the signed body.
	 */
	private AdRequestBuilder params2;
	/**
	 * Value of the reply's code field that means success. optInt yields 0 for a missing or
	 * non-numeric field, so such replies also count as success.
	 */
	private int successCode = 0;

	/**
	 * Static bridge that lets the anonymous OkHttp callback reach the private deliverError.
	 */
	public static void onRequestFailure(ServerJsonRequest serverJsonRequest, Exception exception) {
		long methodStartTime = System.currentTimeMillis();
		serverJsonRequest.deliverError(exception);
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	
	/**
	 * The builder's requestHelper goes to the superclass, and the builder itself is kept for its
	 * extras.
	 */
	public ServerJsonRequest(AdRequestBuilder params2) {
		super(params2.requestHelper);
		this.params2 = params2;
	}
	
	/**
	 * Enqueues asynchronously and returns before any listener runs, so listeners must be set
	 * before calling it.
	 */
	public final void execute() {
		long methodStartTime = System.currentTimeMillis();
		// The whole request, including body and header, is built here on the caller's thread.
		Call call = HttpClientHolder.getClient().newCall(buildRequest());
		this.call = call;
		this.call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				long methodStartTime = System.currentTimeMillis();
				onRequestFailure(ServerJsonRequest.this, e);
				long elapsed = System.currentTimeMillis() - methodStartTime;
				if (elapsed > 1710472573349L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
				}
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				long methodStartTime = System.currentTimeMillis();
				// The reply to a cancelled call is ignored, so no listener sees it after cancel.
				if (call.isCanceled()) {
					long elapsed = System.currentTimeMillis() - methodStartTime;
					if (elapsed > 1710472573349L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
					}
					return;
				}
				handleResponse(ServerJsonRequest.this, response);
				long elapsed = System.currentTimeMillis() - methodStartTime;
				if (elapsed > 1710472573349L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
				}
			}
		});
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	
	@Override
	public String buildSignedBody(boolean throwExceptionOnError) throws JSONException {
		long methodStartTime = System.currentTimeMillis();
		String body = super.buildSignedBody(throwExceptionOnError);
		Map<String, String> extras = params2.extras;
		if (!TextUtils.isEmpty(body) && extras != null) {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(body);
				Set<String> strings = extras.keySet();
				Iterator<String> iterator = strings.iterator();
				while (iterator.hasNext()) {
					String next = iterator.next();
					if (!jsonObject.has(next)) {
						jsonObject.put(next, extras.get(next));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			String objString = jsonObject.toString();
			long elapsed = System.currentTimeMillis() - methodStartTime;
			if (elapsed > 1710472573349L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			}
			return objString;
		}
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return body;
	}
	
	/**
	 * May be called more than once, and a call that is already cancelled is left alone. Both
	 * listeners are cleared in every case, so deliverError and parseResponse then notify nobody.
	 */
	public final void cancel() {
		long methodStartTime = System.currentTimeMillis();
		if ((this.call != null) && !this.call.isCanceled()) {
			this.call.cancel();
			this.call = null;
		}
		this.errorListener = null;
		this.successListener = null;
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	
	/**
	 * The body is the string form of buildParams, sent with a media type obtained from
	 * StringDecoder.
	 */
	private RequestBody buildRequestBody() {
		long methodStartTime = System.currentTimeMillis();
		RequestBody create = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[] {  }, new byte[] {  })), buildParams().toString());
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return create;
	}
	
	@Override
	public JSONObject buildParams() {
		long methodStartTime = System.currentTimeMillis();
		JSONObject params = super.buildParams();
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return params;
	}
	
	/**
	 * Combines the inherited url, the POST body and the header from buildHeaders. buildHeaders
	 * produces its string through buildSignedBody, separately from the body text.
	 */
	private Request buildRequest() {
		long methodStartTime = System.currentTimeMillis();
		Request.Builder builder = new Request.Builder();
		builder.url(this.url);
		builder.post(buildRequestBody());
		builder.headers(buildHeaders());
		Request request = builder.build();
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return request;
	}
	
	/**
	 * Does nothing after cancel or when no error listener is set. If ErrorConverter yields null,
	 * the error is dropped without notice.
	 */
	private void deliverError(Exception e) {
		long methodStartTime = System.currentTimeMillis();
		if (this.errorListener == null) {
			long elapsed = System.currentTimeMillis() - methodStartTime;
			if (elapsed > 1710472573349L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			}
			return;
		}
		VolleyError volleyError = ErrorConverter.toVolleyError(e);
		if (volleyError != null) {
			this.errorListener.onError(volleyError);
		}
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	
	/**
	 * A failure in buildSignedBody is only logged, and the request then goes out with no headers.
	 * Otherwise the whole string becomes one header value, and addUnsafeNonAscii lets it carry
	 * non-ASCII characters that the plain add method would reject.
	 */
	private Headers buildHeaders() {
		long methodStartTime = System.currentTimeMillis();
		String signature = null;
		try {
			signature = buildSignedBody(false);
		} catch (Exception e) {
			Logger4.logErrorThrowable(StringDecoder.decode(new byte[] {  }, new byte[] {  }), e);
		}
		if ((signature != null) && !signature.isEmpty()) {
			Headers.Builder builder = new Headers.Builder();
			builder.addUnsafeNonAscii(StringDecoder.decode(new byte[] {  }, new byte[] {  }), signature);
			Headers headers = builder.build();
			long elapsed = System.currentTimeMillis() - methodStartTime;
			if (elapsed > 1710472573349L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			}
			return headers;
		}
		Headers of = Headers.of();
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return of;
	}
	
	/**
	 * A null body is reported as a NullPointerException. An IOException while reading the bytes is
	 * thrown to the caller instead of being delivered.
	 */
	private void parseResponse(Response response) throws IOException {
		long methodStartTime = System.currentTimeMillis();
		ResponseBody body = response.body();
		if (body == null) {
			deliverError(new NullPointerException(StringDecoder.decode(new byte[] {  }, new byte[] {  })));
			long elapsed = System.currentTimeMillis() - methodStartTime;
			if (elapsed > 1710472573349L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			}
			return;
		}
		// FileUtils5 turns the raw bytes, whether gzipped or not, into text.
		String text = FileUtils5.decodeGzipOrPlainText(body.bytes());
		try {
			JSONObject jsonObject = new JSONObject(text);
			int code = jsonObject.optInt(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			if (code == successCode) {
				// If the reply has no such object, data is null and the listener still receives
				// that null.
				JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
				Callbacks.SuccessListener<JSONObject> successListener = this.successListener;
				if (successListener != null) {
					successListener.onSuccess(data);
				}
			} else {
				// Any other code is wrapped, together with the reply's message, in a YGServerError
				// and sent through deliverError.
				String message = jsonObject.optString(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
				YGServerError serverError = new YGServerError();
				serverError.setErrorCode(code);
				serverError.setMessage(message);
				deliverError(serverError);
			}
		} catch (JSONException e) {
			// Malformed text is delivered as the JSONException itself.
			deliverError(e);
		}
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	
	/**
	 * Static bridge that lets the OkHttp callback reach the private parseResponse.
	 */
	public static void handleResponse(ServerJsonRequest serverJsonRequest, Response response) throws IOException {
		long methodStartTime = System.currentTimeMillis();
		serverJsonRequest.parseResponse(response);
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	
	/**
	 * Replaces any earlier success listener; cancel clears it again.
	 */
	public void setSuccessCallback(Callbacks.SuccessListener<JSONObject> successListener) {
		long methodStartTime = System.currentTimeMillis();
		this.successListener = successListener;
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	
	/**
	 * Replaces any earlier error listener; cancel clears it again.
	 */
	public void setErrorCallback(Callbacks.ErrorListener errorListener) {
		long methodStartTime = System.currentTimeMillis();
		this.errorListener = errorListener;
		long elapsed = System.currentTimeMillis() - methodStartTime;
		if (elapsed > 1710472573349L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}

}
