/*
 * Single object exposing SDK-style initialisation overloads, configuration setters, lifecycle
 * calls and interceptor, listener and callback registration; every shown body is empty, so calls
 * have no effect and need no particular order.
 */
package unnamed

import android.app.Application
import okhttp3.Interceptor

object SdkFacade {
    @JvmStatic
    fun init(app: Application, productId: String) {}
    @JvmStatic
    fun init(app: Application) {}
    @JvmStatic
    fun init(app: Application, listKits: List<Kit>, productId: String) {
    }

    @JvmStatic
    fun init(app: Application, listKits: List<Kit>) {}
    @JvmStatic
    fun init(app: Application, mapKits: LinkedHashMap<String, List<Kit>>) {}
    @JvmStatic
    fun init(app: Application, mapKits: LinkedHashMap<String, List<Kit>>, productId: String) {}

    @JvmStatic
    fun setDebug(debug: Boolean) {}
    @JvmStatic
    fun setPort(port: Int) {}

    @JvmStatic
    fun setConfig(map: Map<String, String>) {}

    @JvmStatic
    fun setAlwaysShow(alwaysShow: Boolean) {

    }

    @JvmStatic
    fun flush() {

    }

    @JvmStatic
    fun launch() {}
    @JvmStatic
    fun stop() {}
    @JvmStatic
    fun release() {}

    fun isEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun reset() {

    }

    @JvmStatic
    fun addExtInterceptor(extInterceptorProxy: InterceptorProxies.Proxy) {}
    @JvmStatic
    fun addInterceptor(interceptor: Interceptor) {

    }

    @JvmStatic
    fun setListener(callback: SdkEvents.Listener?) {

    }

    @JvmStatic
    fun setCallback(callback: SdkCallback) {
    }

    @JvmStatic
    fun preload() {

    }
}
