/*
 * A Volley JSON request that gzip-compresses the body built by its parent and adds one header to
 * the parent's headers. Both constructors pass every argument straight to the parent, and the
 * second one also passes a timeout. Each override times itself for a print-only branch.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class SignedJsonRequest extends JsonRequest2 {
    public SignedJsonRequest(int method, String url, JSONObject jsonRequest, String mark, ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, mark, listener, errorListener);
    }

    public SignedJsonRequest(int method, String url, JSONObject jsonRequest, String mark, ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener, int timeOutMills) {
        super(method, url, jsonRequest, mark, listener, errorListener, timeOutMills);
    }

    @Override
    public byte[] getBody() {
        long x = System.currentTimeMillis();
        // The parent's serialized bytes are compressed as a whole on every call, so repeated
        // getBody calls re-serialize and recompress.
        byte[] body = super.getBody();
        byte[] result = FileUtils5.gzipCompress(body);
        long y = System.currentTimeMillis() - x;
        if (y > 1710472568472L){
            System.out.println(y+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long x = System.currentTimeMillis();
        // The parent's map is modified in place and returned, so it must be mutable. An existing
        // entry under the same key is overwritten.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long y = System.currentTimeMillis() - x;
        if (y > 1710472568472L){
            System.out.println(y+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return headers;
    }

}
