package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The update check request: url, method, params and headers. */
public class Tokenizer {
    private String url;
    private String method = "GET";
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();

    public Tokenizer setUrl(String url) {
        this.url = url;
        return this;
    }

    /** The check request's address, as given by RequestBuilder2. */
    public Tokenizer setInput(String input) {
        return setUrl(input);
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
