package com.syvetor.web.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BooleanCallback
import unnamed.TouchAreaListener
import unnamed.WebInjectable

/**
 * A page of the app in a [BaseWebView]: the app's web interface is joined to the page, a spinner shows
 * while it loads (if enabled), and the load callback hears whether the page loaded.
 */
class QuanWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val webView = BaseWebView(context)
    private val loadingView = ProgressBar(context)
    private val webInterface = ComponentManager.getInstance().getWebBusinessService().createWebInterface()
    private var callback: BooleanCallback<Boolean>? = null
    private var loadingViewEnabled = true
    private var errorViewEnabled = true
    private var loadFailed = false
    private var loadedUrl: String? = null

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loadingView.visibility = View.GONE
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loadFailed = false
                if (loadingViewEnabled) loadingView.visibility = View.VISIBLE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame != false) loadFailed = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loadingView.visibility = View.GONE
                if (loadFailed && errorViewEnabled) webView.visibility = View.INVISIBLE else webView.visibility = View.VISIBLE
                callback?.onResult(!loadFailed)
            }
        }
        webView.addJavascriptObject(webInterface, null)
    }

    /** The page has no pull-to-refresh of its own; nothing to switch. */
    fun enablePullToRefresh(enable: Boolean) {}

    fun setLoadingViewEnabled(enabled: Boolean) {
        loadingViewEnabled = enabled
    }

    fun setErrorViewEnabled(enabled: Boolean) {
        errorViewEnabled = enabled
    }

    /** Joins the page's calls to the app: [touchAreaListener] hears the areas and back-key state the page sets. */
    fun setJsCallback(jsCallback: Any?, touchAreaListener: TouchAreaListener?) {
        (webInterface as? WebInjectable)?.onCreate(webView, touchAreaListener)
    }

    fun setCallback(callback: BooleanCallback<Boolean>?) {
        this.callback = callback
    }

    fun setLoadCallback(callback: BooleanCallback<Boolean>?) = setCallback(callback)

    fun setOnLoadResultCallback(callback: BooleanCallback<Boolean>?) = setCallback(callback)

    /** Loads [url]; the same page again only when [reload] is set. */
    fun loadWebUrl(url: String?, reload: Boolean) {
        if (url.isNullOrEmpty()) {
            loadFailed = true
            callback?.onResult(false)
            return
        }
        if (url == loadedUrl && !reload && !loadFailed) return
        loadedUrl = url
        webView.loadUrl(url)
    }

    fun getInnerWebView(): WebView = webView

    fun needsReload(): Boolean = loadedUrl == null || loadFailed

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (webInterface as? WebInjectable)?.onDestroy(webView)
    }
}
