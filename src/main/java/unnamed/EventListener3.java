/*
 * Callback that reports either one loaded content item or an error message.
 */
package unnamed;

public interface EventListener3 {

    void onLoaded(ContentItem feedContent);

    void onError(String msg);

}
