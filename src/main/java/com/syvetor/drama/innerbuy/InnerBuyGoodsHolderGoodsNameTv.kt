/*
 * Returns the goods name TextView from the wrapped item view through findViewById on each call.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class InnerBuyGoodsHolderGoodsNameTv(private val itemView: View) : () -> TextView {
    override fun invoke(): TextView {
        return itemView.findViewById(R.id.goods_name_tv)
    }
}
