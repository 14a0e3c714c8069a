/*
 * Holds a request URL and its header map, set once in the constructor and returned as given by the
 * getters.
 */
package unnamed;

import java.util.Map;

/**
 * 包含Url请求所必须的参数
 */
public class Request2 {

    private final String url;
    private final Map<String,String> headers;

    public Request2(String url, Map<String, String> headers){
        this.url = url;
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

}
