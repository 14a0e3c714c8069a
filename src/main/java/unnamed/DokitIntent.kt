package unnamed

import android.app.Activity
import android.os.Bundle

import com.didichuxing.doraemonkit.kit.core.DoKitViewLaunchMode

/**
 * 启动另一个 view 需要的信息
 */
data class DokitIntent(
    var targetClass: Class<out BaseKitView>,
    var activity: Activity = Activity(),
    var bundle: Bundle? = null,
    var tag: String = "",
    var mode: DoKitViewLaunchMode = DoKitViewLaunchMode.SINGLE_INSTANCE
)
