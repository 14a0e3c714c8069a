package unnamed;

/**
 * Asks whether a task snapshot can be swiped or moved; reports swipes.
 */
public interface SelectionCallback {

    boolean canSwipe(DownloadTask3.TaskSnapshot view);

    void onSwiped(DownloadTask3.TaskSnapshot view);

    boolean canMove( DownloadTask3.TaskSnapshot view);

}
