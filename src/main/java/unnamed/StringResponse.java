/*
 * A Result with a String payload that exposes Result's no-arg, code, and code-plus-message
 * constructors.
 */
package unnamed;

public class StringResponse extends Result<String> {

    public static final int DEFAULT_CODE = 0;

    public StringResponse() {

    }

    public StringResponse(int code) {
        super(code);
    }

    public StringResponse(int code, String message) {
        super(code, message);
    }


}
