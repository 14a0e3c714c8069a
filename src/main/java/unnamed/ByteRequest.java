/*
 * Builds Volley requests that send a serialized protobuf message as the HTTP body and parse the
 * reply back into a protobuf of the caller's chosen type. Callers start with newBuilder, which
 * binds a request queue and a prototype. They may then set a request message and call enableBinary
 * before buildRequest copies those settings into a ByteRequest. createRequest turns that into a
 * ProtoRequest whose success and error callbacks pass back through deliverSuccess and
 * deliverError, which log and then reach the inherited listeners. On reply, ProtoRequest keeps the
 * raw bytes, then either parses them straight into the prototype's type or first unwraps a
 * NetProtobuf.Response envelope and checks its result code.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * 自定义请求，集成proto与json
 */
public class ByteRequest<T extends Message> extends BaseRequest<ByteRequest<T>, T> {

    /**
     * Message serialized as the HTTP body. It may be null: getBody then returns null and the logs
     * print an empty string in its place.
     */
    private final Message requestMessage;
    /**
     * Used only as a factory for the reply type. Each reply is merged into a fresh builder from
     * newBuilderForType, so this object's own field values never appear in a delivered reply.
     */
    private final T prototype;
    /**
     * When true, the reply body is the message itself. When false, the body is a
     * NetProtobuf.Response envelope whose data field holds the message.
     */
    private boolean binary;

    /**
     * Copies the three proto settings out of the builder once. Reassigning the builder's fields
     * after buildRequest therefore does not affect this request.
     */
    public ByteRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = ProtoRequestBuilder.getRequestMessage(builder);
        this.prototype = (T) ProtoRequestBuilder.getPrototype(builder);
        this.binary = ProtoRequestBuilder.isBinary(builder);
        timeout = 0;
    }

    /**
     * This is the only way to obtain a builder, because the builder's constructor is private. The
     * queue is whatever RequestQueueFactory.getSharedQueue returns for the context. The prototype
     * is stored through withRequest, which returns the same builder instance, so the two local
     * builder references point to one object.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T prototype) {
        long startTime = System.currentTimeMillis();
        ProtoRequestBuilder<T> builder = new ProtoRequestBuilder<T>(context,
                RequestQueueFactory.getSharedQueue(context));
        ProtoRequestBuilder<T> builderWithRequest = ProtoRequestBuilder.withRequest(builder, prototype);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568476L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builderWithRequest;
    }

    /**
     * Wraps the two private deliver methods in listener objects that capture requestUrl, so that
     * completion logging can show which string the request was created with. The resulting
     * ProtoRequest is returned without being added to a queue here.
     */
    @Override
    public Request<?> createRequest(final String requestUrl, final JSONObject jsonRequest) {
        long startTime = System.currentTimeMillis();
        ProtoRequest<T> protoRequest;
        final NetworkManager.SuccessListener<T> successListener = new NetworkManager.SuccessListener<T>() {
            @Override
            public void onSuccess(T response) {
                deliverSuccess(requestUrl, response);
            }
        };

        final NetworkManager.ErrorListener errorListener = new NetworkManager.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                deliverError(requestUrl, error);
            }
        };

        // requestUrl sits in ProtoRequest's authToken position. When it is non-empty, getHeaders
        // sends it as the value of the one header it builds.
        protoRequest = new ProtoRequest<T>(method, url, requestUrl, requestMessage, prototype, binary, successListener, errorListener);

        // A policy held in the inherited token field takes priority. Otherwise a fixed policy is
        // built from 10 * 1000 = 10000, 1 and 1F, which the existing comment describes as timeout
        // and retry settings.
        if (token != null) {
            protoRequest.setRetryPolicy(token);
        } else {
            // 设置超时和重连
            protoRequest.setRetryPolicy(new RetryPolicy(10 * 1000, 1, 1F));
        }

        // The verbose request dump runs only when logging is enabled. It prints the method and
        // url, then either the inherited jsonArray or, if that is null, the request message
        // printed as JSON by JsonFormat, then requestUrl.
        if (LogUtil.getLoggable()) {
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            if (jsonArray != null) {
                LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568476L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return protoRequest;

    }

    /**
     * Reached from ProtoRequest's error path through the listener built in createRequest. Network
     * failures, parse failures and non-zero envelope codes all arrive here. It logs the request
     * context and the error message, using an empty message when error is null, then forwards the
     * same error object unchanged.
     */
    private void deliverError(String requestUrl, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.getLoggable()) {
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            String errorMsg = (error != null ? error.getMessage() : "");
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // If no inherited errorListener is set, the error is dropped after logging.
        if (errorListener != null) {
            errorListener.onError(error);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568476L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of deliverError. It receives the reply already parsed into T by
     * ProtoRequest.deliverProto, logs it with the same request context, then hands it to the
     * inherited successListener.
     */
    private void deliverSuccess(String requestUrl, Message response) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.getLoggable()) {
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            // The reply is printed as JSON only when it is non-null and its simple class name
            // matches neither of the two excluded names. Otherwise a fixed line is logged instead
            // of the message body.
            if (response != null
                    && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            } else {
                LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The call goes through the raw listener type, so it compiles whatever type parameter the
        // inherited field declares. Nothing is delivered when the field is null.
        if (successListener != null) {
            ((NetworkManager.SuccessListener) successListener).onSuccess(response);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568476L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * proto消息请求
     */
    public static class ProtoRequest<T extends Message> extends Request<byte[]> {

        /**
         * Envelope code that means success in parseResponse; any other code is turned into a
         * YGServerError. ProtoRequest's response type is the raw reply body, and parsing into T
         * waits until deliverResponse.
         */
        public static final int RESULT_OK = 0;

        /**
         * Guards the read of listener in deliverProto.
         */
        private final Object lock = new Object();
        private final MessageLite requestBody;
        private final NetworkManager.SuccessListener<T> listener;
        private final T prototype;
        private final boolean binary;

        /**
         * Sent as a header value by getHeaders when non-empty. createRequest fills it with its
         * requestUrl argument.
         */
        private final String authToken;

        /**
         * ifNeedBinary is stored as binary and selects the parsing path in parseResponse.
         * errorListener goes to the Volley base class, and that is the listener the deliverError
         * calls in parseResponse reach.
         */
        public ProtoRequest(int method, String url, String authToken, MessageLite requestMessage,
                            T prototype, boolean ifNeedBinary, NetworkManager.SuccessListener<T> listener, @Nullable NetworkManager.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestBody = requestMessage;
            this.listener = listener;
            this.prototype = prototype;
            this.binary = ifNeedBinary;
        }

        /**
         * Returns the same fixed content type for every request. The binary flag does not change
         * it; binary affects only how the reply is parsed.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bodyContentType;
        }

        /**
         * Serializes the request message again on each call. With no message it returns null,
         * which Volley treats as having no body to write.
         */
        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            byte[] bytes = null;
            if (requestBody != null) {
                bytes = requestBody.toByteArray();
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1710472568476L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bytes;
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bytes;
        }

        /**
         * Does no protobuf work. It only pairs the raw bytes with cache metadata that
         * HttpHeaderParser derives from the response headers. Any exception is caught and returned
         * as a ParseError response, so Volley routes it to the error listener instead of
         * deliverResponse.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                Response<byte[]> parseSucceeded = NetworkManager.success(
                        response.data, HttpHeaderParser.parseCacheHeaders(response));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1710472568476L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parseSucceeded;
            } catch (Exception e) {
                Response<byte[]> parseFailed  = NetworkManager.error(new ParseError(e));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1710472568476L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parseFailed;
            }
        }

        /**
         * Hands the raw bytes to parseResponse. Protobuf decoding errors found there are reported
         * through deliverError rather than thrown to Volley.
         */
        @Override
        public void deliverResponse(byte[] bytes) {
            long startTime = System.currentTimeMillis();
            parseResponse(bytes);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * With a non-empty authToken, returns a new map holding only that one header, so nothing
         * from super.getHeaders() is merged in. With a null or empty token, falls back to the
         * base-class headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1710472568476L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * With binary set, the whole body is decoded as T. Otherwise the body is first parsed as a
         * NetProtobuf.Response, and only its data field is decoded as T, and only when the
         * envelope code is RESULT_OK.
         */
        public void parseResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            try {
                if (binary) {
                    deliverProto(ByteString.copyFrom(response));
                } else {
                    NetProtobuf.Response responseObject = NetProtobuf.Response.parseFrom(response);
                    if (LogUtil.getLoggable()) {
                        // i is the data size in whole thousands of bytes, by integer division. For
                        // example, 7999 bytes gives 7, so the whole envelope is logged as JSON;
                        // 8000 bytes gives 8, so only that number is logged with fixed text around
                        // it.
                        int i = responseObject.getData().size() / 1000;
                        if (i <= 7) {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(responseObject));
                        } else {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // A code of 0 sends the data field on to be decoded as T. Any other code
                    // builds a YGServerError carrying the envelope's code and msg and sends it to
                    // the error listener, so the success listener is never called for that reply.
                    if (responseObject.getCode() == RESULT_OK) {//网络请求OK
                        deliverProto(responseObject.getData());
                    } else {
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(responseObject.getCode());
                        serverError.setMessage(responseObject.getMsg());
                        deliverError(serverError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogUtil.getLoggable()) {
                    e.printStackTrace();
                }
                // The ParseError keeps the original stack trace, so that logs point at the
                // decoding failure. This catch also covers mergeFrom failures thrown from
                // deliverProto on either path.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 解析响应数据
         *
         * @param message 响应数据
         * @throws InvalidProtocolBufferException 异常
         */
        private void deliverProto(ByteString message) throws InvalidProtocolBufferException {
            // Builds a fresh message of the prototype's type and merges the bytes into it.
            // Malformed bytes throw InvalidProtocolBufferException, which parseResponse turns into
            // a ParseError. When listener is null the bytes are never decoded, so a corrupt
            // payload goes unreported.
            long startTime = System.currentTimeMillis();
            if (listener != null) {
                NetworkManager.SuccessListener<T> successListener;
                synchronized (lock) {
                    successListener = listener;
                }
                // On the envelope path, message is the envelope's data field. On the binary path,
                // it is the entire response body copied into a ByteString.
                Message.Builder builder = prototype.newBuilderForType();
                successListener.onSuccess((T) builder.mergeFrom(message).build());
            }

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Collects the proto settings on top of the url, JSON body and queue held by
     * BaseRequestBuilder. Its static accessors take raw builders so that the ByteRequest
     * constructor can read the private fields.
     */
    public static class ProtoRequestBuilder<T extends Message> extends BaseRequest.BaseRequestBuilder {

        private Message requestMessage;
        private T prototype;
        private boolean binary = false;

        /**
         * Reachable only from ByteRequest.newBuilder, which also stores the prototype before
         * returning the builder.
         */
        private ProtoRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public static Message getRequestMessage(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message requestMessage = builder.requestMessage;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestMessage;
        }

        public static Message getPrototype(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message prototype = builder.prototype;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prototype;
        }

        /**
         * Returns the same builder that was passed in, because setPrototype returns this after
         * storing the prototype.
         */
        public static ProtoRequestBuilder withRequest(ProtoRequestBuilder builder, Message prototype) {
            long startTime = System.currentTimeMillis();
            ProtoRequestBuilder protoRequestBuilder = builder.setPrototype(prototype);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return protoRequestBuilder;
        }

        private ProtoRequestBuilder<T> setPrototype(T prototype) {
            long startTime = System.currentTimeMillis();
            this.prototype = prototype;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Read once by the ByteRequest constructor. It defaults to false until enableBinary is
         * called.
         */
        public static boolean isBinary(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            boolean binary = builder.binary;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return binary;
        }

        /**
         * 真正的创建request
         */
        public ByteRequest<T> buildRequest() {
            // Replaces a null inherited jsonObject with an empty JSONObject before checking the
            // url. A null url throws IllegalArgumentException, and no request is built. Each
            // successful call creates a new ByteRequest from the builder's current state, so one
            // builder can produce several independent requests.
            long startTime = System.currentTimeMillis();
            // 请求为空，创建默认请求
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1710472568476L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            ByteRequest byteRequest = new ByteRequest<T>(this);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return byteRequest;
        }

        /**
         * Accepts any Message subtype, independent of T, because the request and reply message
         * types usually differ. Calling it again replaces the earlier message, and it may be
         * skipped entirely to send no body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestMessage(M message) {
            long startTime = System.currentTimeMillis();
            this.requestMessage = message;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 实现基类中的方法
         */
        @Override
        public BaseRequest build2() {
            // Lets code that holds only the base builder type get the same ByteRequest that
            // buildRequest returns, including its url check and exception.
            long startTime = System.currentTimeMillis();
            BaseRequest baseRequest = buildRequest();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseRequest;
        }

        /**
         * 是否启用binary
         */
        public ProtoRequestBuilder<T> enableBinary() {
            // Binary parsing cannot be turned back off on this builder once enabled. Until this is
            // called, replies are parsed through the NetProtobuf.Response envelope.
            long startTime = System.currentTimeMillis();
            binary = true;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568476L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
