/*
 * Delegates to Volley's header parser, which yields null when the response forbids caching with
 * no-cache or no-store.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * 从响应头读出缓存信息
 */
public class CacheHeaderReader {

    public static Cache.Entry read(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
