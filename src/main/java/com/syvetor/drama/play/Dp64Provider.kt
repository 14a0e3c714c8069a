/*
 * Supplies the gz_dp_64 dimension as a Float-returning function object.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.DimenUtil

object Dp64Provider : () -> Float {
    override fun invoke(): Float {
        return DimenUtil.getDimension(R.dimen.gz_dp_64)
    }
}
