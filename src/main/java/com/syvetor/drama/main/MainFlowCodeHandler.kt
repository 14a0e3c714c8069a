/*
 * Maps a flow code to a callback and passes that callback to UserUtil.needShowNewUserRedPocket.
 * Each of the codes 1001 to 1005 continues in a different MainFlow callback built from the
 * presenter and, for some codes, the activity. Any other code skips that query and calls
 * checkNewUserTip directly.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 主流程中Code处理器
 */
class MainFlowCodeHandler internal constructor(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        // Only the five literal codes match. 1002 and 1003 pass the presenter alone, while 1001,
        // 1004 and 1005 also pass the activity; for example, code 1004 builds
        // MainFlowCoinCallback(presenter, activity).
        when (code) {
            1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.instance.needShowNewUserRedPocket(MainFlowRedPocketCallback(presenter, activity))
            }

            1002 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.instance.needShowNewUserRedPocket(MainFlowGuideCallback(presenter))
            }

            1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.instance.needShowNewUserRedPocket(MainFlowBuyCallback(presenter))
            }

            1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.instance.needShowNewUserRedPocket(MainFlowCoinCallback(presenter, activity))
            }

            1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.instance.needShowNewUserRedPocket(MainFlowTaskCallback(presenter, activity))
            }

            else -> {
                // Unknown codes, such as 0 or 1006, end here without calling UserUtil.
                presenter.checkNewUserTip()
            }
        }
    }
}
