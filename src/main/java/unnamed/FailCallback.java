/*
 * Callback that receives a failure as an integer code and a message.
 */
package unnamed;

public interface FailCallback {
    void onFail(int code, String message);
}
