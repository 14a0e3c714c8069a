/*
 * Keeps one shared channel value, held in memory and persisted through CacheStore2. Reads of
 * storedValue load from the store while memory is empty, and whenReady falls back to the service
 * provider when both are empty, then calls its callback synchronously on the caller's thread.
 * openChannel builds an ARouter route that carries channelId.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 频道信息管理器，负责获取和缓存频道信息
 */
class SessionManager private constructor() {

    companion object {
        /**
         * Created eagerly when the class loads, so getInstance always returns this one object.
         */
        private val instance = SessionManager()
        @JvmStatic
        fun getInstance(): SessionManager = instance

        // 缓存键
        @JvmField
        val storeName = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val valueKey = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }

    // 频道ID，由外部设置，用于打开频道页面
    var channelId: String = StringDecoder.decode(byteArrayOf(),byteArrayOf())

    // 状态标志
    val loaded = AtomicBoolean(false)

    // 频道信息监听器
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()

    // 存储缓存的频道值，为空时从缓存读取，只保存非空值
    var storedValue: String = ""
        get() {
            // An empty field triggers a store read on every access, so a value that was never
            // saved keeps costing a lookup.
            if (field.isEmpty()) {
                field = CacheStore2.getInstance().getStore(storeName).decodeString(valueKey, "") ?: ""
            }
            return field
        }
        set(value) {
            // Empty values are dropped, so assigning an empty string never clears the memory copy
            // or the stored one.
            if (value.isNotEmpty()) {
                field = value
                CacheStore2.getInstance().getStore(storeName).encode(valueKey, value)
            }
        }

    /**
     * 获取并设置频道信息
     * @param callback 获取到频道信息后的回调
     */
    fun whenReady(callback: (String) -> Unit) {
        // 检查缓存
        if (storedValue.isEmpty()) {
            // 从服务提供者获取
            storedValue = fetchChannel()
        }

        // 通知调用者
        callback(storedValue)
    }

    /**
     * 移除频道信息监听器
     */
    fun removeListener(callback: (String) -> Unit) {
        listeners.remove(callback)
    }

    /**
     * 打开频道页面
     */
    fun openChannel() {
        // Navigation is skipped entirely while channelId is empty.
        if (channelId.isNotEmpty()) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(),byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(),byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(),byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(),byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), channelId)
                .navigation()
        }
    }

    /**
     * 从服务提供者获取频道信息
     */
    private fun fetchChannel(): String {
        // A null channel becomes an empty string, which the setter then ignores, leaving
        // storedValue empty.
        return ComponentManager.Companion
            .getInstance().getServiceProvider().getChannel() ?: ""
    }
}
