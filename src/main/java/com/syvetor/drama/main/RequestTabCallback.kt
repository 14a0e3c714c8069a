/*
 * Builds the tab list for the new-user dialog once the home style is known. It adds a home tab
 * chosen from sourceType, homeStyle and a withdraw version, then fixed Fuli and Mine tabs, and
 * passes the list to showTabPage. Each entry is a FragmentConfig whose title comes from
 * StringDecoder, whose height and enterAnim hold colors parsed from decoded text, and whose
 * requestCode and width hold the selected and unselected icon drawables. Nothing is built when the
 * presenter has no dialog.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.FragmentConfig
import unnamed.StringDecoder

/**
 * Tab 配置请求回调
 */
class RequestTabCallback(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int
) : Function1<Int, Unit> {

    override fun invoke(homeStyle: Int) {
        // The dialog is read once and reused, so the list goes to the same instance that was
        // checked here. If it is null, the callback returns without building anything.
        val dialog = presenter.getNewUserDialog()
        if (dialog != null) {
            val list = ArrayList<FragmentConfig>()
            // sourceType 2 takes precedence over homeStyle and always gets the Kuaishou home tab.
            // For example, sourceType 2 with homeStyle 5 still yields DramaKSHomeFragment.
            if (sourceType == 2) {
                val fragmentConfig = FragmentConfig(DramaKSHomeFragment())
                fragmentConfig.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                fragmentConfig.cancelable = true
                // Color.parseColor throws IllegalArgumentException when the decoded text is not a
                // color it recognises, so every decoded color string here must stay parseable.
                fragmentConfig.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                fragmentConfig.enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                fragmentConfig.requestCode = R.drawable.drama_main_tab_icon_home_selected
                fragmentConfig.width = R.drawable.drama_main_tab_icon_home_unselected
                list.add(fragmentConfig)
            } else if (homeStyle == 4) {
                // Reached only for homeStyle 4, where the home tab type depends on the
                // lottery-and-level withdraw version passed to this lambda. Version 2 gives
                // DramaHomeFragmentB and any other value gives DramaHomeFragment. The entry is
                // added to list from inside the lambda, not directly in this branch.
                DataCenter.getInstance().getLotteryAndLevelWithdrawVersion { version ->
                    if (version == 2) {
                        val dramaHomeFragmentB = FragmentConfig(DramaHomeFragmentB())
                        dramaHomeFragmentB.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        dramaHomeFragmentB.cancelable = true
                        dramaHomeFragmentB.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        dramaHomeFragmentB.enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        dramaHomeFragmentB.requestCode = R.drawable.drama_main_tab_icon_home_selected
                        dramaHomeFragmentB.width = R.drawable.drama_main_tab_icon_home_unselected
                        list.add(dramaHomeFragmentB)
                    } else {
                        val dramaHomeFragment = FragmentConfig(DramaHomeFragment())
                        dramaHomeFragment.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        dramaHomeFragment.cancelable = true
                        dramaHomeFragment.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        dramaHomeFragment.enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        dramaHomeFragment.requestCode = R.drawable.drama_main_tab_icon_home_selected
                        dramaHomeFragment.width = R.drawable.drama_main_tab_icon_home_unselected
                        list.add(dramaHomeFragment)
                    }
                }
            } else if (homeStyle != 5) {
                // Any homeStyle other than 4 or 5, with a sourceType other than 2, falls back to
                // the plain DramaHomeFragment tab, for example homeStyle 0 or 3.
                val fragmentConfig = FragmentConfig(DramaHomeFragment())
                fragmentConfig.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                fragmentConfig.cancelable = true
                fragmentConfig.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                fragmentConfig.enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                fragmentConfig.requestCode = R.drawable.drama_main_tab_icon_home_selected
                fragmentConfig.width = R.drawable.drama_main_tab_icon_home_unselected
                list.add(fragmentConfig)
            } else {
                // homeStyle 5 selects DramaHomeFragmentB directly, without the version lookup used
                // for homeStyle 4.
                val fragmentConfig = FragmentConfig(DramaHomeFragmentB())
                fragmentConfig.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                fragmentConfig.cancelable = true
                fragmentConfig.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                fragmentConfig.enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                fragmentConfig.requestCode = R.drawable.drama_main_tab_icon_home_selected
                fragmentConfig.width = R.drawable.drama_main_tab_icon_home_unselected
                list.add(fragmentConfig)
            }

            // The Fuli and Mine tabs are appended after the home branch on every path. Unlike the
            // home tabs they leave cancelable unset, and they use the tixian and mine icon pairs.
            val dramaFuliFragment = FragmentConfig(DramaFuliFragment())
            dramaFuliFragment.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dramaFuliFragment.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaFuliFragment.enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaFuliFragment.requestCode = R.drawable.drama_main_tab_icon_tixian_selected
            dramaFuliFragment.width = R.drawable.drama_main_tab_icon_tixian_unselected
            list.add(dramaFuliFragment)

            val dramaMineFragment = FragmentConfig(DramaMineFragment())
            dramaMineFragment.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dramaMineFragment.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaMineFragment.enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaMineFragment.requestCode = R.drawable.drama_main_tab_icon_mine_selected
            dramaMineFragment.width = R.drawable.drama_main_tab_icon_mine_unselected
            list.add(dramaMineFragment)

            // Hands the assembled list to the same dialog instance read at the start.
            dialog.showTabPage(list)
        }
    }
}
