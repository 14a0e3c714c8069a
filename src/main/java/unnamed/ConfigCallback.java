/*
 * Receives bind info. onFailure forwards to onError, which ignores the message unless overridden.
 */
package unnamed;

public interface ConfigCallback {
    void onSuccess(UserBindInfo info);

    default void onError(String message) {
    }

    default void onFailure(String message) {
        onError(message);
    }
}
