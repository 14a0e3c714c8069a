/*
 * Zero-argument function that looks up the goods_origin_price_tv TextView inside the item view
 * given at construction.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class GoodsHolderGoodsOriginPriceTvLambda constructor(val `$itemView`: View) :
        Lambda<TextView>(0), Function0<TextView> {
    /**
     * Repeats the lookup on every call; nothing is stored between calls.
     */
    override fun invoke(): TextView = `$itemView`.findViewById(R.id.goods_origin_price_tv)


}
