/*
 * Kotlin two-argument function that casts its arguments to a Fragment and a Runnable and passes
 * them to the stored fragment's onDpFragmentReady. Arguments of the wrong type fail with
 * ClassCastException, and invoke returns null.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

public final class FragmentRunnableCallback implements Function2<Object, Object, Unit> {
    public final TabBaiduNewsItemFragment fragment;

    public FragmentRunnableCallback(TabBaiduNewsItemFragment tabBaiduNewsItemFragment) {
        this.fragment = tabBaiduNewsItemFragment;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        Fragment fragment = (Fragment) obj;
        Runnable runnable = (Runnable) obj2;
        this.fragment.onDpFragmentReady(fragment, runnable);
        return null;
    }
}
