package com.syvetor.web.view

import android.content.Context
import android.util.AttributeSet
import wendu.dsbridge.DWebView

/** The app's web view: a DSBridge web view that runs page scripts. */
open class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DWebView(context, attrs) {

    fun evaluateScript(script: String?) {
        if (!script.isNullOrBlank()) evaluateJavascript(script)
    }
}
