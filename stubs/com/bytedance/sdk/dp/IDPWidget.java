// Stand-in for the Pangle content ("dp") SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void refresh();

    void backRefresh();

    void scrollToTop();

    boolean canBackPress();

    void destroy();

    void seekTo(long time);

    void setCurrentDramaIndex(int index);

    int getCurrentDramaIndex();

    void setCurrentPage(int page);
}
