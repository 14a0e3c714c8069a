/*
 * onFailure forwards to onError, so implementers supply only onSuccess and onError.
 */
package unnamed;

public interface PayListener {
    void onSuccess();

    void onError(int code, String message);

    default void onFailure(int code, String message) {
        onError(code, message);
    }
}
