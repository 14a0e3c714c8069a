/*
 * Callback reporting either a loaded ContentInfo list or a load error, each with a string.
 */
package unnamed;

import java.util.List;

public interface ContentLoadListener2 {
    void onLoadedContent(String str, List<ContentInfo> list);

    void onLoadedContentError(String str);
}
