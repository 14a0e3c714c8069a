/*
 * Callback with a no-argument success notice and an error notice that carries a message string.
 */
package unnamed;

public interface ResultCallback5 {

    void onSuccess();

    void onError(String message);
}
