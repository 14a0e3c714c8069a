/*
 * Subclass of the JSON ad request base that only supplies the request path: it looks up a host
 * value under a fixed key through getHostXmsensors. Its JSON-result and flush overrides hand
 * straight to the superclass and add no behaviour of their own.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class HostXmsensorsStore extends JsonAdRequestBase {
    /**
     * Decoded once when the class loads and shared by every instance as the lookup key.
     */
    private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public HostXmsensorsStore(Context context) {
        super(context);
    }

    @Override
    public void onJsonResult(JSONObject json) {
        long l = System.currentTimeMillis();
        super.onJsonResult(json);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1710472567745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long l = System.currentTimeMillis();
        super.flush();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1710472567745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRequestPath() {
        long l = System.currentTimeMillis();
        String hostXmsensors = getHostXmsensors(hostKey);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1710472567745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostXmsensors;
    }
}
