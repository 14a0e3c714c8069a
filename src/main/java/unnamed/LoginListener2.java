/*
 * A login outcome callback. The default onSuccess forwards to onLoginSuccess, so an implementer
 * needs only the three abstract methods.
 */
package unnamed;

public interface LoginListener2 {
    void onLoginSuccess(LoginResult loginResult);

    void onCancel();

    void onError(String reason);

    default void onSuccess(LoginResult loginResult) {
        onLoginSuccess(loginResult);
    }
}
