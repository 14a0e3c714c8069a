/*
 * Serves as a no-argument supplier, building a fresh FanliSuccessRedEnvelopeViewDialog for the
 * stored Context each time it is invoked.
 */
package com.syvetor.drama.play

import android.content.Context

/**
 * 返利成功弹窗创建工厂
 * 负责创建返利成功提示弹窗的实例
 */
class FanliSuccessDialogFactory(
    private val context: Context
) : () -> FanliSuccessRedEnvelopeViewDialog {
    override fun invoke(): FanliSuccessRedEnvelopeViewDialog {
        return FanliSuccessRedEnvelopeViewDialog(context)
    }
}
