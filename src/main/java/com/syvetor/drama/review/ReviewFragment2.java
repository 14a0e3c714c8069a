/*
 * Builds a two-tab screen: each tab pairs a title, two icon resources and a fragment obtained by
 * ARouter route, and the same tab list feeds both a RecyclerView tab bar and a ViewPager. Clicking
 * a tab calls setCurrentItem, which pauses or resumes an embedded CSJVideoFragment, switches the
 * pager page and then refreshTabUI flips the selected flags and rebinds only the rows whose flag
 * changed. The selected flag on each ReviewTab is the shared state: the adapter reads it to pick
 * text color and icon.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DeviceInfoHelper;
import unnamed.FeatureFlags2;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.TabItem;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {

    private TabAdapter tabAdapter;
    private List<ReviewTab<LayoutBaseFragment>> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private AsyncListDiffer<ReviewTab<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    /**
     * Runs initView before initData because initData dereferences viewPager and rlTab, which are
     * null until the views are looked up.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setLightStatusBar(getActivity());
        initView(view);
        initData();
    }

    private void initView(View view){
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    private void initData() {
        // Clearing first keeps a recreated view from appending a second copy of each tab to the
        // retained list.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // The navigation result is cast to LayoutBaseFragment, so a route resolving to any other
        // type fails here with a ClassCastException.
        LayoutBaseFragment cameraFmt = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        ReviewTab<LayoutBaseFragment> tab = new ReviewTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), cameraFmt);
        tab.selectedIcon = R.drawable.review2_tab_look_sj_select;
        tab.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
        tabs.add(tab);

        // The route is given a string argument, built from a device id plus a suffix, and a false
        // boolean flag before the fragment is created.
        Object me = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound()) + StringDecoder.decode(new byte[]{}, new byte[]{})).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        LayoutBaseFragment meFmt = (LayoutBaseFragment) me;
        ReviewTab<LayoutBaseFragment> tab1 = new ReviewTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), meFmt);
        tab1.selectedIcon = R.drawable.review2_tab_look_wd_select;
        tab1.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tab1);

        // The span count equals the tab count, so each tab gets an equal column in a single row;
        // with the two tabs here that is two columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks use ReviewTab.equals, which includes the mutable selected flag, so a tab
        // differing only in selection is treated as a different item rather than a changed one.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<ReviewTab<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // The pager and the tab bar index the same list, so tab position i always shows page i.
        CommonFragmentAdapter fragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of tabs.size() - 1 keeps every page alive off screen; with two tabs the limit is
        // 1, so switching never destroys the other fragment.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Selecting position 0 at the end sets the first tab's selected flag and icon; until then
        // every tab renders as unselected.
        setCurrentItem(0);
    }

    /**
     * Touches only rows whose flag actually changes: going from tab 0 to tab 1 notifies rows 0 and
     * 1, while reselecting tab 1 notifies nothing.
     */
    private void refreshTabUI(int currentPosition){
        for(int i = 0; i < tabs.size(); i ++){
            if(i == currentPosition){
                if(!tabs.get(i).selected){
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
                continue;
            }
            if(tabs.get(i).selected){
                tabs.get(i).selected = false;
                tabAdapter.notifyItemChanged(i, null);
            }
        }
    }

    private void setCurrentItem(int position){
        // Resume the first video tab if it becomes visible, pause it otherwise
        for(int i = 0; i < tabs.size(); i ++){
            // The video is paused or resumed before the pager switches, so its playback state is
            // set ahead of the page change.
            Fragment fragment = ReviewTab.fragmentOf(tabs.get(i));
            if(fragment instanceof CSJVideoFragment){
                if(position == i){
                    ((CSJVideoFragment) fragment).onVideoResume();
                }else{
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                break;
            }
        }
        // The pager switch comes before the tab rows are refreshed, so the bar reflects the page
        // that is now current.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Holds one tab's display data and its page fragment; implements TabItem so
     * CommonFragmentAdapter can read the fragment and title from it.
     */
    public static final class ReviewTab<T extends BaseFragment> implements TabItem {
        public final String tabTitle;
        @DrawableRes
        public int selectedIcon;
        @DrawableRes public int unselectedIcon;
        /**
         * Written only by refreshTabUI; read by TabAdapter to choose between the selected and
         * unselected color and icon.
         */
        public boolean selected;
        private final T fragment;

        public ReviewTab(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Static accessor that lets setCurrentItem read the private fragment from a wildcard-typed
         * tab.
         */
        public static BaseFragment fragmentOf(ReviewTab<?> tab) {
            return tab.fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ReviewTab<?> reviewTab = (ReviewTab<?>) o;
            // Equality covers all five fields, including selected, so the same tab compares
            // unequal to itself once its selection toggles.
            return selectedIcon == reviewTab.selectedIcon && unselectedIcon == reviewTab.unselectedIcon && selected == reviewTab.selected && Objects.equals(tabTitle, reviewTab.tabTitle) && Objects.equals(fragment, reviewTab.fragment);
        }

        @Override
        public int hashCode() {
            // The hash uses the same fields as equals, so it also changes when selected flips; a
            // tab stored in a hash-based collection would not be found after that.
            return Objects.hash(tabTitle, fragment, selectedIcon, unselectedIcon, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }
    }

    public static final class TabAdapter extends BaseQuickAdapter<ReviewTab<LayoutBaseFragment>, BaseViewHolder>{

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReviewTab item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ReviewTab<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }
}
