/*
 * Binds each FragmentConfig to a tab item layout, putting the title in the text view and choosing
 * the text color and icon by the item's cancelable flag.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentConfig

class MainTabAdapter : BaseQuickAdapter<FragmentConfig, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {
    override fun convert(holder: BaseViewHolder, item: FragmentConfig) {
        holder.setText(R.id.drama_tab_text, item.title)
        // When cancelable is true the color comes from height and the icon from requestCode;
        // otherwise they come from enterAnim and width.
        holder.setTextColor(
            R.id.drama_tab_text, if (item.cancelable) {
                item.height
            } else {
                item.enterAnim
            }
        )
        holder.setImageResource(
            R.id.drama_tab_icon, if (item.cancelable) {
                item.requestCode
            } else {
                item.width
            }
        )
    }
}
