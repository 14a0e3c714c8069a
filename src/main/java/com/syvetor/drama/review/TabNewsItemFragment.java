/*
 * Shows one channel's news by asking the component manager's Dp provider for a fragment and
 * nesting it in id_dp_content. The channel and refresh flag travel in arguments set by newInstance
 * and are read in onViewCreated, which starts the load with a callback. The callback passes the
 * loaded fragment to showDpFragment. That method configures the fragment with needRefresh and
 * swaps it in, but only while this fragment is still added.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.ChannelParams;
import unnamed.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class TabNewsItemFragment extends LayoutBaseFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    /**
     * The empty body means any saved state handed in before the fragment is added is not applied,
     * so each instance starts only from its arguments.
     */
    @Override
    public void setInitialSavedState(SavedState state) {

    }

    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle args = new Bundle();
        args.putString(CHANNEL, channle);
        args.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copied from the arguments in onViewCreated and later read by showDpFragment when it
     * configures the loaded fragment.
     */
    private boolean needRefresh = false;

    private int retryCount;
    private boolean hasDoneReplaceDpRefresh;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments there is no channel, so no load starts and the content container stays
        // empty.
        if (getArguments() == null) {
            return;
        }

        final String channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        // Debug text is built but never output
        StringDecoder.decode(new byte[]{}, new byte[]{});
        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null).toString();

        // The callback receives the loaded fragment and forwards it to showDpFragment, returning
        // null as the Unit result.
        ComponentManager.Companion.getInstance().getDpProvider()
                .loadNewsFragment(getContext(), channel, new ChannelParams("", ""), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                showDpFragment(fragment);
                return null;
            }
        });
    }

    private void showDpFragment(final Fragment dpFragment) {
        // The callback may arrive after this fragment has been detached, and using the child
        // fragment manager then would fail, so the work is done only while the fragment is added.
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                new StringBuilder().append(this).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                // The fragment is configured before it is attached by the transaction below.
                ComponentManager.Companion.getInstance().getDpProvider().setupDpFragment(dpFragment, needRefresh, 1);
                // replace swaps out any page already in the container, and
                // commitNowAllowingStateLoss runs at once without throwing if state was already
                // saved.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, dpFragment).commitNowAllowingStateLoss();
                StringDecoder.decode(new byte[]{-56, -81, -125, -41, -83, -87}, new byte[]{45, 52, 57, 48, 49, 54, 53, 57, 56, 54});
                new StringBuilder().append(this).append(StringDecoder.decode(new byte[]{121, 85, 91, 126, 84, 65, 70, 112, 76, 83, 64, 114, 75, 81, 86, 91, 80, 87, 76, 22, 76, 80, 93, 16, 66, 94, 90, 78, 124, 70, 107, 70, 88, 87, 92, 83, 91, 77, 24, 82, 66, 90, 92, 30}, new byte[]{45, 52, 57, 48, 49, 54, 53, 57, 56, 54})).toString();
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // When this fragment is not added, the loaded fragment is dropped, whether or not a
            // view still exists.
            if (getView() != null) {
                return;
            }

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = this + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
