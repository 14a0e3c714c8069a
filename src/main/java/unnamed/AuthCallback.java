/*
 * Receives the outcome of an auth request: a UserInfo2 on success, or a message on failure.
 */
package unnamed;

public interface AuthCallback {
    void onSuccess(UserInfo2 info);

    void onFailure(String message);
}
