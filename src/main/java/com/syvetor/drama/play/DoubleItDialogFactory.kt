/*
 * Returns a newly built DoubleItRedEnvelopeView2Dialog for the held Context on every invoke.
 */
package com.syvetor.drama.play

import android.content.Context

/**
 * 双倍弹窗创建工厂
 * 负责创建加倍弹窗的实例
 */
class DoubleItDialogFactory(
    private val context: Context
) : () -> DoubleItRedEnvelopeView2Dialog {
    override fun invoke(): DoubleItRedEnvelopeView2Dialog {
        return DoubleItRedEnvelopeView2Dialog(context)
    }
}
