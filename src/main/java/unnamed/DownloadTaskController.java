/*
 * Two operations: enqueue a CardModel, and cancel.
 */
package unnamed;

public interface DownloadTaskController {
    void enqueue(CardModel model);
    void cancel();
}
