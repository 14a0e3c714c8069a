/*
 * Kotlin one-argument callback that casts its argument to a List and passes it to the fragment's
 * onChannelListLoaded, then returns null; a non-List argument throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

public final class ListCallback implements Function1 {

    public final TabBaiduNewsFragment fragment;

    public ListCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        fragment.onChannelListLoaded((List) item);
        return null;
    }

}
