/*
 * An empty LoginListener2 base in which onLoginSuccess forwards to onSuccess. Overriding onSuccess
 * also stops the interface default from calling back into onLoginSuccess, which would otherwise
 * loop.
 */
package unnamed;

public class LoginListener implements LoginListener2 {
    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        onSuccess(loginResult);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String reason) {
    }
}
