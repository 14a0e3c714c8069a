package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

public final class ListCallback implements m90 {

    public final TabBaiduNewsFragment fragment;

    public ListCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        fragment.onTabsLoaded((List) item);
        return null;
    }

}
