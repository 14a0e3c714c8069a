/*
 * Describes an item shown in a drawer: resource ids for its label and icon, a priority, an attach
 * hook, a deprecated no-op click handler, and availability that defaults to true.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface DrawerEntry {
    @get:StringRes val name: Int
    @get:DrawableRes val icon: Int
    val priority: Int

    /**
     * 为入口绑定上下文环境
     */
    fun onAttach(context: Context?)

    /**
     * 点击后执行的业务逻辑
     */
    @Deprecated("")
    fun onClick(context: Context?) {}

    /**
     * 检查入口是否可用的条件
     *
     * @param activity 当前父Activity
     * @return 是否可用
     */
    fun isAvailable(activity: Activity): Boolean {
        return true
    }
}
