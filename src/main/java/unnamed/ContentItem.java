/*
 * Declares what each content unit exposes: its view, display metadata and a destroy hook.
 */
package unnamed;

import android.view.View;

/**
 * 内容单元
 */
public interface ContentItem {

    View getView();

    String getTitle();

    String getSourceName();

    long getPublishTime();

    int getCommentCount();

    void onDestroy();

}
