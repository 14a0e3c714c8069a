package unnamed;

import com.android.volley.NetworkResponse;

/** A network response as the request classes receive it. */
public class RawResponse extends NetworkResponse {
    public RawResponse(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
