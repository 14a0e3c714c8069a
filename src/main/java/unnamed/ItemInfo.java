/*
 * Read-only accessors for a content item's fields, each returned as a String.
 */
package unnamed;

public interface ItemInfo {
    String getTitle();
    String getDescription();
    String getUrl();
    String getAuthor();
    String getDate();
    String getCover();
    String getCategory();
    String getId();
    String getContent();
}
