/*
 * Builds a screen with a bottom tab strip (a RecyclerView laid out as a one-row grid) kept in step
 * with a ViewPager of child fragments. initData fills one shared list of TabItem objects and hands
 * it to both the tab adapter and the pager adapter, so a tab's index is also its page index. Three
 * pages come from ARouter routes with string and boolean extras, and a news page is inserted
 * second unless process and channel checks exclude it. Tapping a tab calls setCurrentItem, which
 * moves the pager and then flips each tab's selected flag.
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
import unnamed.DownloadConstants;
import unnamed.FeatureFlags2;
import unnamed.ProcessGuard;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;

/**
 * 审核主界面Fragment，底部Tab切换各页面
 */

@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    /**
     * Assigned in initView. initData dereferences it, so initView must run first.
     */
    private RecyclerView rlTab;
    private ViewPager viewPager;

    /**
     * Shared by TabAdapter, CommonFragmentAdapter and refreshTabUI. Its order fixes both the strip
     * position and the pager index of every tab.
     */
    private final List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private TabAdapter tabAdapter;

    public ReviewFragment4() {

    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status bar styling is applied before the views are bound.
        StatusBarUtils.setLightStatusBar(getActivity());
        // initView has to come before initData, because initData uses rlTab and viewPager without
        // null checks.
        initView(view);
        initData();
    }

    private void initData() {
        // Emptied first so that a second onViewCreated on the same instance rebuilds the list
        // instead of appending duplicate tabs.
        tabs.clear();
        // The adapter is attached while it is still empty. The rows arrive later through
        // setNewDiffData, once the list is complete.
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // 要展示的 Fragment 可自行添加

        LayoutBaseFragment v = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        // The routed fragment is cast to LayoutBaseFragment, so a route resolving to another type
        // fails here with ClassCastException.
        TabItem<LayoutBaseFragment> report = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        report.selectedIconRes = R.drawable.review4_topic_sel;
        report.normIconRes = R.drawable.review4_topic_nor;
        tabs.add(report);

        // This yields three or four tabs. The news tab is skipped for a group D process, or when
        // isKsdjZiXunHideChannel reports true.
        if (!ProcessGuard.isGroupDProcess(getContext()) && !isKsdjZiXunHideChannel()) {
            TabItem<LayoutBaseFragment> news = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            news.selectedIconRes = R.drawable.review4_new_sel;
            news.normIconRes = R.drawable.review4_new_nor;
            tabs.add(news);
        }

        // Built the same way as the first page, with the same false-then-true order of boolean
        // extras.
        LayoutBaseFragment data = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> find = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        find.selectedIconRes = R.drawable.review4_text_sel;
        find.normIconRes = R.drawable.review4_text_nor;
        tabs.add(find);

        // Unlike the other routed pages, this one passes the two boolean extras in the reverse
        // order (true, then false).
        LayoutBaseFragment mineGa = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> mine = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineGa);
        mine.selectedIconRes = R.drawable.review4_mine_sel;
        mine.normIconRes = R.drawable.review4_mine_nor;
        tabs.add(mine);
        // The span count equals the tab count, so every tab gets one equal-width cell in a single
        // row. For example, 4 tabs give 4 columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The diff runs against the adapter's empty list, so every tab is delivered as an
        // insertion.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                // Identity here is full equality, including the mutable selected flag, so a tab
                // whose flag changed would count as a different item.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });
        // Receives the same list instance, which keeps page i aligned with strip row i.
        CommonFragmentAdapter baseAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(baseAdapter);
        // Keeps every page alive: with 4 tabs the limit is 3, so all other pages stay in range
        // from any position. ViewPager raises values below 1 to 1, which covers the single-tab
        // case.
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
                // The adapter position can be passed straight through because both adapters share
                // the order of tabs.
                setCurrentItem(position);
            }
        });

        // Every tab starts unselected, so this call marks tab 0 and shows page 0.
        setCurrentItem(0);
    }

    private void initView(View root) {
        viewPager = root.findViewById(R.id.viewPager);
        rlTab = root.findViewById(R.id.rl_tab);
    }

    private boolean isKsdjZiXunHideChannel() {
        // True only when the build channel matches the decoded constant and the process is one of
        // groups A, B, C or D.
        return DownloadConstants.CHANNEL.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && (ProcessGuard.isGroupAProcess(getContext()) || ProcessGuard.isGroupDProcess(getContext()) || ProcessGuard.isGroupCProcess(getContext()) || ProcessGuard.isGroupBProcess(getContext()));
    }

    /**
     * Sets the flag at checkIndex and clears it everywhere else, notifying only the rows whose
     * flag actually flipped. For example, moving from 0 to 2 with 4 tabs notifies rows 0 and 2 and
     * leaves rows 1 and 3 alone. An index outside the list leaves no tab selected. A null payload
     * means RecyclerView rebinds the row in full.
     */
    private void refreshTabUI(int checkIndex) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == checkIndex) {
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

    private void setCurrentItem(int position) {
        // The pager moves first, and then the highlight follows. ViewPager clamps an out-of-range
        // position to its page count.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Pairs a title, two icon resources and a selection flag with one fragment. The fragment and
     * title are exposed through the interface methods.
     */
    public static final class TabItem<T extends BaseFragment> implements unnamed.TabItem {
        public final String title;
        /**
         * This flag is part of equals and hashCode, so toggling it changes the hash. Do not keep a
         * TabItem in a hash-based collection while toggling it.
         */
        public boolean selected;
        /**
         * The icon resources are not constructor arguments and are assigned after construction.
         */
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int normIconRes;
        private final T fragment;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            // All five fields must match. The fragments are compared with their own equals through
            // Objects.equals.
            return selectedIconRes == tabItem.selectedIconRes && normIconRes == tabItem.normIconRes && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIconRes, normIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }

    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            // Each row inflates the tab layout, and the adapter starts with an empty list.
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<TabItem<LayoutBaseFragment>>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // This handles partial binds. After the super call it redraws the same title, color
            // and icon as convert.
            super.convertPayloads(helper, item, payloads);

            int tvTabText = R.id.tv_tab_text;

            helper.setText(tvTabText, item.title);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // recognised color.
            helper.setTextColor(tvTabText, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));

            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item) {
            // This handles full binds, including the null-payload notifications from refreshTabUI.
            int tvTabText = R.id.tv_tab_text;

            helper.setText(tvTabText, item.title);
            helper.setTextColor(tvTabText, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));

            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normIconRes);
        }
    }
}
