/*
 * Kotlin singleton, created on the first access to instance; dataCenter returns the same object.
 * It gates behaviour on a user code through UserUtil, passes the award request to DataCenter, and
 * shows a short toast as the hint.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

/** 短剧数据中心入口：新用户红包的领取与预加载 */
class DramaDataCenterHolder private constructor() {

    companion object {
        @JvmStatic
        val instance: DramaDataCenterHolder by lazy { DramaDataCenterHolder() }

        @JvmStatic
        val dataCenter: DramaDataCenterHolder
            get() = instance
    }

    /** 该用户组看完即直接领取红包 */
    fun isCodeAllowed(code: Int): Boolean = UserUtil.instance.isCode1(code)

    /**
     * The callback goes straight to DataCenter.getEpisodeBalanceAward, which decides when it runs
     * and on which thread.
     */
    fun receiveAwardWithCallback(callback: (Double) -> Unit) {
        DataCenter.getInstance().getEpisodeBalanceAward(callback)
    }

    /** 该用户组先显示红包加载 */
    fun shouldPreload(code: Int): Boolean = UserUtil.instance.isCode1(code)

    fun showLoading(activity: Activity, hint: String) {
        // Nothing is shown for a finishing activity or an empty hint.
        if (!activity.isFinishing && !TextUtils.isEmpty(hint)) {
            Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show()
        }
    }
}
