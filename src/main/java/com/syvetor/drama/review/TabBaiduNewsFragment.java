/*
 * Builds a tabbed news screen. When the view is created it may resize a status-bar spacer, based
 * on a fragment argument, and then asks the ComponentManager content provider for news channels,
 * using a request whose param comes from WeatherConfigHolder's build config. The channel list
 * comes back through onChannelListLoaded, which passes it to populateTabs. Each entry that
 * contains the separator becomes a TabInfo with its own item fragment. The collected list backs a
 * TabPagerAdapter on the ViewPager, and the TabLayout mirrors that pager.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarUtils;
import unnamed.WeatherConfigHolder;
import unnamed.NewsRequest;
import unnamed.ListCallback;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabBaiduNewsFragment extends LayoutBaseFragment {

    private ViewPager viewPager;
    private TabLayout newTopTab;

    /**
     * This list is reused across loads: populateTabs clears it before refilling it, and the
     * adapter holds this same list reference rather than a copy.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View v_divider = view.findViewById(R.id.v_divider);

        // The key read here must match the one newInstance writes. Missing arguments or a false
        // flag leave the status-bar view at its layout height.
        if (getArguments() != null
                && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            View statusBar = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            // This runs in onViewCreated, before the first layout pass, so changing the height
            // field of the existing params takes effect without a setLayoutParams call.
            layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        }

        v_divider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        NewsRequest newFeedRequest = new NewsRequest();
        newFeedRequest.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        newFeedRequest.param = WeatherConfigHolder.getInstance().getBuildConfig().getValue();
        // No tabs are built here; the ListCallback wrapping this fragment is the only route back
        // with a result.
        ComponentManager.Companion.getInstance().getContentProvider()
                .loadNewsChannels(getContext(), newFeedRequest, new ListCallback(this));
    }

    /**
     * A null list leaves the existing tabs and adapter untouched. The method returns null in every
     * case.
     */
    private Unit populateTabs(List list) {
        if (list != null) {
            SHOW_TABS.clear();
            for (Object obj : list) {
                String topic = (String) obj;
                // Entries without the separator are skipped, so the pager can end up with fewer
                // pages than the list has entries.
                if (topic.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] products = topic.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The first split part becomes the tab title and the second the channel. The
                    // whole unsplit entry, not just the channel part, is what the item fragment
                    // receives.
                    TabInfo tabInfo = new TabInfo(products[0], products[1]);
                    tabInfo.fragment = TabBaiduNewsItemFragment.newInstance(topic, true,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(tabInfo);
                }
            }
            // A fresh adapter is created on every call and replaces any earlier one on the pager.
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(list.size() - 1);
            // setupWithViewPager takes each tab's label from the adapter's getPageTitle, which is
            // the TabInfo title.
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    public static TabBaiduNewsFragment newInstance() {
        return newInstance(false);
    }

    /**
     * The flag is stored under the key that onViewCreated reads back to decide whether to resize
     * the status-bar view.
     */
    public static TabBaiduNewsFragment newInstance(boolean topMarginStatusBar) {
        TabBaiduNewsFragment newsFragment = new TabBaiduNewsFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        newsFragment.setArguments(args);
        return newsFragment;
    }

    // Called with the loaded channel list
    public Unit onChannelListLoaded(List list) {
        populateTabs(list);
        return null;
    }

    /**
     * Pages are child fragments of the host, so they live in its child fragment manager. A
     * FragmentStatePagerAdapter may destroy pages that leave the offscreen range and later call
     * getItem again; here that call returns the same fragment instance that was built earlier.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }

    /**
     * Holds the two halves of one channel entry. fragment stays null until populateTabs assigns
     * the page fragment built for that entry.
     */
    public static class TabInfo {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }
}
