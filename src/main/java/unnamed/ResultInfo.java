/*
 * Mutable result that holds an integer code and a message, built either empty or with both values.
 */
package unnamed;

public class ResultInfo {

    private int code;
    private String message;

    public ResultInfo() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Joins decoded text pieces around the code and the message, then closes with a quote and
        // a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message + '\'' +
                '}';
    }

    public ResultInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
