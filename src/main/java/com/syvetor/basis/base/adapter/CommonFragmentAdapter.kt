package com.syvetor.basis.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager adapter over a list of tabs: a tab is a Fragment itself or holds one
 * (its getFragment()), and may name its page (its title()).
 */
class CommonFragmentAdapter<T>(
    fm: FragmentManager,
    private val tabs: List<T>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment {
        val tab = tabs[position]
        return tab as? Fragment ?: tab!!.javaClass.getMethod("getFragment").invoke(tab) as Fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val tab = tabs[position] ?: return null
        return runCatching { tab.javaClass.getMethod("title").invoke(tab) as? CharSequence }.getOrNull()
    }
}
