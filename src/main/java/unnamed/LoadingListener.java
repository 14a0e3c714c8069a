/*
 * Listener told when loading starts or stops, and when dismissed.
 */
package unnamed;

public interface LoadingListener {


    void onLoadingChanged(boolean isLoading);


    void onDismiss();
}
