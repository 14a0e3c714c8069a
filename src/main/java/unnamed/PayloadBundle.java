package unnamed;

import java.util.Map;

public class PayloadBundle {
    // Package kind
    public int kind;
    // Additional metadata as key-value pairs
    public Map<String, String> headers;
    // Payload bytes
    public byte[] body;

    /**
     * Constructor with all fields.
     *
     * @param kind The package kind
     * @param headers Metadata headers map
     * @param body Payload content
     */
    public PayloadBundle(int kind, Map<String, String> headers, byte[] body) {
        this.kind = kind;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Constructor without headers.
     *
     * @param kind The package kind
     * @param body Payload content
     */
    public PayloadBundle(int kind, byte[] body) {
        this.kind = kind;
        this.body = body;
    }
}
