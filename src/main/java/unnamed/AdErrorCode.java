/*
 * Error result type that adds only constructors over Result, passing the code and message straight
 * through.
 */
package unnamed;

public class AdErrorCode extends Result {

    public static final int DEFAULT_CODE = 0;

    public AdErrorCode() {
    }

    public AdErrorCode(int code) {
        super(code);
    }

    public AdErrorCode(int code, String msg) {
        super(code, msg);
    }

}
