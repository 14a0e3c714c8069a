/*
 * Declares a generic callback that receives either a typed result or an error message.
 */
package unnamed;

public interface ResultCallback2<T> {
    void onSuccess(T result);
    void onError(String message);
}
