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
        val dialog = presenter.getNewUserDialog()
        if (dialog != null) {
            val list = ArrayList<FragmentConfig>()
            if (sourceType == 2) {
                val fragmentConfig = FragmentConfig(DramaKSHomeFragment())
                fragmentConfig.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                fragmentConfig.setCancelable(true)
                fragmentConfig.setHeight(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                fragmentConfig.setEnterAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                fragmentConfig.setRequestCode(R.drawable.drama_main_tab_icon_home_selected)
                fragmentConfig.setWidth(R.drawable.drama_main_tab_icon_home_unselected)
                list.add(fragmentConfig)
            } else if (homeStyle == 4) {
                DataCenter.getInstance().getLotteryAndLevelWithdrawVersion { version ->
                    if (version == 2) {
                        val dramaHomeFragmentB = FragmentConfig(DramaHomeFragmentB())
                        dramaHomeFragmentB.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        dramaHomeFragmentB.setCancelable(true)
                        dramaHomeFragmentB.setHeight(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        dramaHomeFragmentB.setEnterAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        dramaHomeFragmentB.setRequestCode(R.drawable.drama_main_tab_icon_home_selected)
                        dramaHomeFragmentB.setWidth(R.drawable.drama_main_tab_icon_home_unselected)
                        list.add(dramaHomeFragmentB)
                    } else {
                        val dramaHomeFragment = FragmentConfig(DramaHomeFragment())
                        dramaHomeFragment.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        dramaHomeFragment.setCancelable(true)
                        dramaHomeFragment.setHeight(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        dramaHomeFragment.setEnterAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        dramaHomeFragment.setRequestCode(R.drawable.drama_main_tab_icon_home_selected)
                        dramaHomeFragment.setWidth(R.drawable.drama_main_tab_icon_home_unselected)
                        list.add(dramaHomeFragment)
                    }
                }
            } else if (homeStyle != 5) {
                val fragmentConfig = FragmentConfig(DramaHomeFragment())
                fragmentConfig.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                fragmentConfig.setCancelable(true)
                fragmentConfig.setHeight(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                fragmentConfig.setEnterAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                fragmentConfig.setRequestCode(R.drawable.drama_main_tab_icon_home_selected)
                fragmentConfig.setWidth(R.drawable.drama_main_tab_icon_home_unselected)
                list.add(fragmentConfig)
            } else {
                val fragmentConfig = FragmentConfig(DramaHomeFragmentB())
                fragmentConfig.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                fragmentConfig.setCancelable(true)
                fragmentConfig.setHeight(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                fragmentConfig.setEnterAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                fragmentConfig.setRequestCode(R.drawable.drama_main_tab_icon_home_selected)
                fragmentConfig.setWidth(R.drawable.drama_main_tab_icon_home_unselected)
                list.add(fragmentConfig)
            }

            val dramaFuliFragment = FragmentConfig(DramaFuliFragment())
            dramaFuliFragment.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaFuliFragment.setHeight(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            dramaFuliFragment.setEnterAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            dramaFuliFragment.setRequestCode(R.drawable.drama_main_tab_icon_tixian_selected)
            dramaFuliFragment.setWidth(R.drawable.drama_main_tab_icon_tixian_unselected)
            list.add(dramaFuliFragment)

            val dramaMineFragment = FragmentConfig(DramaMineFragment())
            dramaMineFragment.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaMineFragment.setHeight(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            dramaMineFragment.setEnterAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            dramaMineFragment.setRequestCode(R.drawable.drama_main_tab_icon_mine_selected)
            dramaMineFragment.setWidth(R.drawable.drama_main_tab_icon_mine_unselected)
            list.add(dramaMineFragment)

            dialog.showTabPage(list)
        }
    }
}
