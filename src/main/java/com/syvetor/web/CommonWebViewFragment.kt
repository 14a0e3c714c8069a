/*
 * Fragment that builds a QuanWebView in code and loads the url from its arguments once the view
 * exists. The back key first walks back through the page history, and only then is left to the
 * host.
 */
package com.syvetor.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.web.view.QuanWebView

/** A web page as a tab: shows the address it is given in [KEY_URL] in a [QuanWebView]. */
class CommonWebViewFragment : LayoutBaseFragment() {

    lateinit var mQuanWebView: QuanWebView

    /**
     * Zero because onCreateView builds the view itself instead of inflating a layout.
     */
    override fun layoutResID(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mQuanWebView = QuanWebView(inflater.context)
        return mQuanWebView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mQuanWebView.loadWebUrl(arguments?.getString(KEY_URL), false)
    }

    override fun onBackPressed(): Boolean {
        val web = mQuanWebView.getInnerWebView()
        // Returns true only when the history went back; false tells the caller to handle back
        // itself.
        if (web.canGoBack()) {
            web.goBack()
            return true
        }
        return false
    }

    companion object {
        const val KEY_URL = "url"
    }
}
