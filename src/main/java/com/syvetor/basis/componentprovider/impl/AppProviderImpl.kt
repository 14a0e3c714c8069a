/*
 * Most answers are fixed values (empty strings, false, true or null), and most start-up hooks do
 * nothing. The live methods read the install channel from ChannelPrefs and the ANDROID_ID from
 * system settings. They also take the cached OAID from DeviceInfoHelper, forward data-ready
 * listeners to DataCenter, and pass foreground and background changes to the main service. That
 * service is fetched through ComponentManager on every call. showDialog shows nothing but still
 * calls back.
 */
package com.syvetor.basis.componentprovider.impl

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.provider.*
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.main.view.SplashScreen
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.ChannelPrefs
import unnamed.DeviceInfoHelper
import unnamed.DownloadConstants
import unnamed.LaunchConfig

/**
 * Facts of the app, the install and the device, and the app's start-up hooks. Foreground and
 * background go to the main business service; events go to Sensors analytics.
 */
class AppProviderImpl : IAppProvider, IAppInfoProvider, IAppComponent, IAppStateProvider, IBasisProvider,
    IComponentProvider, IConfigProvider, IDataCenter, IDialogComponent, IPageProvider, IProvider, ITrackProvider,
    IDeviceComponent, IDeviceProvider, IMdidProvider, ILaunchProvider, IServiceProvider, ISdkProvider,
    IStartProvider, IDeferredProvider, IInitProvider, IComponent {

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private val main = Handler(Looper.getMainLooper())
    private var launchConfig: LaunchConfig? = null

    private fun app(): Application = AppUtils2.getApplication()

    override fun getStartupKey(): String = ""

    override fun getReferrer(): String = ""

    override fun refresh() {}

    override fun isShowCaseNumber(): Boolean = false

    /**
     * A missing channel becomes an empty string.
     */
    override fun getChannel(): String = ChannelPrefs.getChannel(app()) ?: ""

    /** No override: the app's own consent record decides. */
    override fun isPrivacyAgreed(): Boolean? = null

    override fun isRouteBlocked(): Boolean = false

    override fun onAppForeground() {
        // Looks up the main service through the router on every call.
        ComponentManager.getInstance().getMainProvider().onAppForeground()
    }

    override fun onAppBackground() {
        ComponentManager.getInstance().getMainProvider().onAppBackground()
    }

    /**
     * The info object is a lambda that returns the product id constant.
     */
    override fun getAppInfo(): IBasisProvider.AppInfo = IBasisProvider.AppInfo { DownloadConstants.PRD_ID }

    override fun getUrlParams(): String = ""

    /** The remote switch can't be fetched: it is off. */
    override fun requestConfig(callback: Function1<in Boolean, Unit>) {
        // The callback runs synchronously, on the caller's thread, before this method returns.
        callback.invoke(false)
    }

    override fun getSupportedDeviceOverride(): Boolean? = null

    /** The home data is ready once the app's [DataCenter] has its index config answer (or failed to get it). */
    override fun addListener(listener: Runnable) =
        DataCenter.getInstance().addListener(DataCenter.LONG_MAX) { listener.run() }

    override fun showDialog(context: Context?, onClose: Runnable?) {
        // No dialog is shown. onClose is posted to the main thread, so it runs after this call
        // returns even when the caller is on the main thread; a null onClose is ignored.
        onClose?.let { main.post(it) }
    }

    override fun getPageClassName(): String = SplashScreen::class.java.name

    override fun getReportUrl(): String = ""

    override fun isReady(): Boolean = true

    override fun getInfo(): String = ""

    override fun initTracking() {}

    override fun trackEvent(eventName: String?, properties: JSONObject?) {
        // Null or empty event names are dropped. Properties are passed on as given, including
        // null.
        if (!eventName.isNullOrEmpty()) SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    /**
     * The device id is the ANDROID_ID, or an empty string when settings return none.
     */
    override fun getDeviceId(): String = getAndroidId()

    override fun getAndroidId(): String =
        Settings.Secure.getString(app().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * A new bean is made on each call, and it holds only the cached OAID.
     */
    override fun getMdidInfo(): MdidInfoBean = MdidInfoBean().apply {
        oaid = DeviceInfoHelper.getCachedOaid()
    }

    /**
     * Returned unchanged, except that null becomes an empty string.
     */
    override fun encodeDeviceId(deviceId: String?): String = deviceId ?: ""

    override fun openApp() {}

    override fun prepareLaunch() {}

    override fun init(context: Context?) {}

    override fun suspend() {}

    override fun onStart(application: Application?) {}

    override fun start() {}

    /**
     * Of the init overloads, only this one keeps anything: the launch config.
     */
    override fun init(config: LaunchConfig?) {
        launchConfig = config
    }

    override fun init() {}
}
