/*
 * Hosts one news channel page. newInstance packs a channel, a refresh flag and two
 * content-position strings into arguments, and onViewCreated reads them back and calls
 * refreshData. The first refreshData asks the content provider for a content fragment, passing
 * this page inside a FragmentRunnableCallback. onDpFragmentReady then stores the delivered
 * fragment and runnable and shows the fragment in id_dp_content. Later refreshData calls run that
 * runnable instead of loading again, as long as the shown fragment is still added.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.FragmentRunnableCallback;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {


    /**
     * These argument keys are shared by newInstance and onViewCreated, so writing and reading
     * always use identical keys.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set in showDpFragment even when this page is not added, so refreshData can see it later.
     */
    private Fragment dpFragment;

    private String channel;
    private boolean needRefresh;
    private String contentPosName;
    private String contentPosId;
    private Runnable refreshFragmentRunnable;

    /**
     * The fragment is shown before the runnable is stored, so both are set by the time this
     * returns.
     */
    private Unit setDpFragmentAndRunnable(Fragment dpFragment, Runnable runnable) {
        showDpFragment(dpFragment);
        refreshFragmentRunnable = runnable;
        return null;
    }


    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh, String contentPosName,
                                                       String contentPosId) {
        Bundle args = new Bundle();
        args.putString(CHANNEL, channle);
        args.putBoolean(NEED_REFRESH, needRefresh);
        args.putString(CONTENT_POS_NAME, contentPosName);
        args.putString(CONTENT_POS_ID, contentPosId);

        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showDpFragment(Fragment dpFragment) {
        this.dpFragment = dpFragment;
        // While this page is not attached, the content fragment is only remembered and no
        // transaction is started.
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String s1 = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                // replace removes any fragment already in the container.
                // commitNowAllowingStateLoss applies the change immediately, even after state has
                // been saved.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, dpFragment).commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else {
            if (getView() != null) {

            }
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    /**
     * FragmentStatePagerAdapter hands stored page state to this method. With the empty body that
     * state is dropped, so a recreated page rebuilds itself from its arguments.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState savedState) {
        // Saved state is ignored
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, the fields keep their defaults (null strings and false) and no load
        // is started.
        if (getArguments() == null) {
            return;
        }

        //读取Args参数
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);

        refreshData();
    }

    /**
     * There are three outcomes. Example: on the first call dpFragment is null, so a channel "a|b"
     * leads to loadNewsFragment. Once onDpFragmentReady has supplied a fragment that is added,
     * later calls only run the stored runnable. An empty or null channel with no ready fragment
     * does nothing.
     */
    public void refreshData() {
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
        } else if (!TextUtils.isEmpty(channel)) {
            //第三个参数为频道id
            ComponentManager.Companion.getInstance().getContentProvider()
                    .loadNewsFragment(getContext(), contentPosId, channel, needRefresh, 2,
                            new FragmentRunnableCallback(this));
        }

    }


    /**
     * Stores the delivered fragment and its refresh runnable through setDpFragmentAndRunnable,
     * then returns null as Unit.
     */
    public Unit onDpFragmentReady(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        setDpFragmentAndRunnable(dpFragment, refreshFragmentRunnable);
        return null;
    }
}
