/*
 * Callbacks a task reports through: failure, progress, messages and completion.
 */
package unnamed;

public interface AdEventListener2 {
    void onFailure(String message);

    void onProgress(int progress);

    void onMessage(String message);

    void onComplete();
}
