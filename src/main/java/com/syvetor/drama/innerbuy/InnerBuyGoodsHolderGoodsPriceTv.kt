/*
 * Returns the goods price TextView from the wrapped item view, found by id on each call.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class InnerBuyGoodsHolderGoodsPriceTv(private val itemView: View) : () -> TextView {

    override fun invoke(): TextView {
        return itemView.findViewById(R.id.goods_price_tv)
    }
}
