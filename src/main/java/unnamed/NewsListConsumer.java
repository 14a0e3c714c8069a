/*
 * Forwards a loaded list to the fragment's onChannelListLoaded and returns null; any argument that
 * is not a List throws ClassCastException.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

public final class NewsListConsumer implements ObjectFunction {
    public final TabBaiduNewsFragment4 fragment;

    public NewsListConsumer(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object newsEntries) {
        this.fragment.onChannelListLoaded((List) newsEntries);
        return null;
    }
}
