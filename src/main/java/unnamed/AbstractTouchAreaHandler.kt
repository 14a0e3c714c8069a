package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

/**
 * 禁用区域 触摸事件处理抽象类
 */
abstract class AbstractTouchAreaHandler : TouchAreaListener {

    /**
     * 更新禁用的区域
     */
    abstract fun applyDisableTouchAreas(list: List<DisableTouchAreaBean>)
}
