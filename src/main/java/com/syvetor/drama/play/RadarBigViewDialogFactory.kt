/*
 * Supplies a newly constructed RadarRedPacketsBigViewDialog for the held Context on each invoke.
 */
package com.syvetor.drama.play

import android.content.Context

/**
 * 大弹窗创建工厂
 * 负责创建全屏大弹窗的实例
 */
class RadarBigViewDialogFactory(
    private val context: Context
) : () -> RadarRedPacketsBigViewDialog{
    override fun invoke(): RadarRedPacketsBigViewDialog {
        return RadarRedPacketsBigViewDialog(context)
    }
}
