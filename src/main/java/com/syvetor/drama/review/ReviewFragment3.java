/*
 * Builds a review screen with a row of tab buttons above a ViewPager of child fragments. On view
 * creation the status bar is set light, the views are bound, and initData fills one shared tabs
 * list with four or five TabItem entries, most of them built through ARouter routes. That list
 * backs both the RecyclerView tab strip and the pager adapter, so index i is the same tab in both.
 * A tab click calls setCurrentItem, which moves the pager and then has refreshTabUI flip the
 * selected flags and rebind only the rows that changed.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import unnamed.DownloadConstants;
import unnamed.FeatureFlags2;
import unnamed.FragmentTab;
import unnamed.ProcessGuard;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;

/**
 * Registers this fragment under the route path, so other code can build it through ARouter instead
 * of calling its constructor.
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {


    private ViewPager viewPager;
    private RecyclerView rlTab;
    /**
     * Single source of tab order, shared by the strip adapter and the pager adapter; reordering or
     * removing entries here changes both at once.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private TabAdapter tabAdapter;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The superclass runs first, and initView must come before initData, because initData
        // dereferences viewPager and rlTab.
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setLightStatusBar(getActivity());
        initView(view);
        initData();
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    private void initData() {
        // onViewCreated can run again on the same instance after its view is destroyed, so
        // clearing first keeps a second pass from appending duplicate tabs.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // navigation() returns the routed object as Object, so it is cast here; a route that
        // resolves to anything other than a LayoutBaseFragment throws ClassCastException at this
        // line.
        LayoutBaseFragment fragmentRecommend = (LayoutBaseFragment) ARouter
                .getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabItem<LayoutBaseFragment> tabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragmentRecommend);
        tabItem.selectedIconRes = R.drawable.review2_tab_look_tq_select;
        tabItem.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tabItem);
        // Built like the first page, except that its two boolean extras are passed as true then
        // false, where the first page passes false then true.
        LayoutBaseFragment fragmentNews = (LayoutBaseFragment) ARouter
                .getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> tabItem2 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragmentNews);
        tabItem2.selectedIconRes = R.drawable.review2_tab_look_ys_select;
        tabItem2.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(tabItem2);

        // Baidu news tab only when its id is configured
        if (!TextUtils.isEmpty(DownloadConstants.baiduNewsAppId)) {
            // Even with the id configured, the tab is skipped when either ProcessGuard check
            // returns true for the current context.
            if (!ProcessGuard.isGroupDProcess(getContext())
                    && !ProcessGuard.isGroupAProcess(getContext())) {
                // This page is created directly by its own factory rather than through the router,
                // and its index is 2 only when the condition above holds.
                TabItem<LayoutBaseFragment> fragmentSj = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
                fragmentSj.selectedIconRes = R.drawable.review2_tab_look_sj_select;
                fragmentSj.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
                tabs.add(fragmentSj);
            }
        }


        // When the conditional tab is skipped, this page shifts from index 3 to index 2, so code
        // must not assume fixed tab positions.
        LayoutBaseFragment fragmentAverse = (LayoutBaseFragment) ARouter
                .getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();

        TabItem<LayoutBaseFragment> tabItem4 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragmentAverse);
        tabItem4.selectedIconRes = R.drawable.review2_tab_look_mw_select;
        tabItem4.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(tabItem4);

        LayoutBaseFragment fragmentWd = (LayoutBaseFragment) ARouter
                .getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();

        TabItem<LayoutBaseFragment> tabItem5 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragmentWd);
        tabItem5.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        tabItem5.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabItem5);

        // The span count equals the tab count, so all tabs share one row in equal-width cells:
        // four spans without the conditional tab, five with it.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks use TabItem.equals, which includes the mutable selected flag, so an item
        // whose selection changed counts as a different item, not just changed content.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });
        // Built over the same tabs list, so pager page i shows tabs.get(i).getFragment() and has
        // tabs.get(i).title() as its title.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // With five tabs the limit is 4, so every page stays alive after first creation and
        // switching tabs never destroys a child fragment.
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
        // Only taps drive selection; the pager's change listener above does nothing, so swiping
        // pages does not update the tab highlight.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Every tab starts with selected false, so this first call marks tab 0 and rebinds its
        // row.
        setCurrentItem(0);
    }

    /**
     * Notifies only rows whose flag actually flips. For example, moving from 1 to 3 clears tab 1
     * and sets tab 3, giving two notifications, and re-selecting the current tab gives none.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }

        }
    }

    /**
     * The pager moves before the flags change, and both use the same index because the pager and
     * the strip share one list.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Pairs a tab's title and icons with the fragment it shows, and exposes them through
     * FragmentTab for the pager adapter. Its selected flag is the only state that changes after
     * setup.
     */
    public static final class TabItem<T extends BaseFragment> implements FragmentTab {
        public final String tabTitle;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        /**
         * Written only by refreshTabUI and read by TabAdapter to choose the color and icon.
         */
        public boolean selected;
        private final T fragment;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Compares every field, including selected and the fragment by its own equals, so two tabs
         * with the same title but different fragments are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes && unselectedIconRes == tabItem.unselectedIconRes && selected == tabItem.selected
                    && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same fields as equals, including selected, so the hash changes whenever
            // selection changes.
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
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

    /**
     * Binds each tab row from its TabItem. Rows are created with an empty list, and the data
     * arrives later through setNewDiffData in initData.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

}
