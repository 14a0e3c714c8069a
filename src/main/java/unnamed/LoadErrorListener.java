/*
 * Callback interface that receives a message string when loading fails.
 */
package unnamed;

public interface LoadErrorListener {
    void onLoadedError(String message);
}
