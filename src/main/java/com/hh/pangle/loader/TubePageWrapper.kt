/*
 * Hands a KS tube list page to callers as a page handle, and a null page gives a null fragment.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 快手短剧列表页的句柄
 */
class TubePageWrapper(private val tubePage: KsTubePage?) : GZKsContentPage.PageHandle {
    override fun getFragment(): Fragment? = tubePage?.fragment
}
