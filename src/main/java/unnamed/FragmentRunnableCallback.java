package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

public final class FragmentRunnableCallback implements Function2<Object, Object, Object> {
    public final TabBaiduNewsItemFragment fragment;

    public FragmentRunnableCallback(TabBaiduNewsItemFragment tabBaiduNewsItemFragment) {
        this.fragment = tabBaiduNewsItemFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Fragment fragment = (Fragment) obj;
        Runnable runnable = (Runnable) obj2;
        this.fragment.runWithFragment(fragment, runnable);
        return null;
    }
}
