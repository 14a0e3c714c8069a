/*
 * An OkHttp interceptor that may rewrite one JSON-valued request header and, when Logger4 is
 * enabled, logs each request and its response. intercept parses that header, or a default string
 * when it is absent or empty. If the JSON holds a given key, it drops that key and sends a copy of
 * the request carrying the rewritten header; otherwise the original request goes on. Logging reads
 * the method, the URL, one header and both bodies, taking the body text from copies so the bodies
 * themselves are left for the real send and read.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：okHttp的拦截器, 用来在指定模式下打印log
 */
public final class LoggingInterceptor implements Interceptor {
    /**
     * Returns the response body as text without consuming it, so whoever gets the Response can
     * still read the full body.
     */
    private String readResponseBody(@Nullable ResponseBody responseBody) {
        if (responseBody == null) {
            return "";
        }

        BufferedSource source = responseBody.source();
        Charset charset = null;
        long contentLength = responseBody.contentLength();

        try {
            // A failure here is ignored, so the log may then show only part of the body or none of
            // it.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException ioe) {
            // Cannot obtain body content
        }

        // The source's buffer now holds the body; reading from a clone below leaves these bytes in
        // place for the real reader.
        Buffer buffer = source.getBuffer();
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // charset returns the declared charset, or UTF-8 when the content type names none.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        // Only a declared length of 0 short-circuits; an unknown length of -1 still reads whatever
        // was buffered.
        if (contentLength == 0) {
            return "";
        }

        return buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    private void logResponse(Request request, Response response) {
        // Returning before any body is read means nothing is buffered or copied when logging is
        // off.
        if (!Logger4.isEnabled()) {
            return;
        }

        HttpUrl url = request.url();
        // The header value is null when the request lacks that header, and it is then logged as
        // null.
        String sid = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());
        String responseBody = readResponseBody(response.body());

        Logger4.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sid
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logRequest(Request request) {
        if (!Logger4.isEnabled()) {
            return;
        }

        HttpUrl url = request.url();
        String sid = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());

        Logger4.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sid
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the body into a separate buffer and decodes that copy; if writeTo fails the error is
     * logged and whatever reached the buffer is returned.
     */
    private String readRequestBody(@Nullable RequestBody requestBody) {
        if (requestBody == null) {
            return "";
        }

        final Buffer buffer = new Buffer();
        Charset charset = null;

        try {
            requestBody.writeTo(buffer);
        } catch (IOException ioe) {
            Logger4.logErrorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), ioe);
        }

        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        return buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response res;
        Request request = chain.request();

        Headers headers = request.headers();

        Request newRequest = null;

        try {
            // A missing or empty header is replaced by a default JSON string, so parsing still
            // happens.
            final String headerStrOld = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String headerStr = headerStrOld == null || headerStrOld.isEmpty()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : headerStrOld;
            final JSONObject jsonObject = new JSONObject(headerStr);

            // A new request is built only when the key is present; set replaces the header value
            // rather than adding a second one.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final Headers newHeaders = headers.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString()).build();
                newRequest = request.newBuilder().headers(newHeaders).build();
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and newRequest stays null, so the request is sent
            // unchanged.
            Logger4.logErrorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        Request currentRequest = newRequest != null ? newRequest : request;

        // Both log calls receive the incoming request, while the chain receives currentRequest.
        logRequest(request);
        // An IOException from proceed propagates to the caller and skips the response log.
        res = chain.proceed(currentRequest);
        logResponse(request, res);

        return res;
    }
}
