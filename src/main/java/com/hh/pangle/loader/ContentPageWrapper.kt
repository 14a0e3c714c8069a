/*
 * Hands a KS content page to callers as the app's page handle, exposing only its fragment; with no
 * page, getFragment() returns null.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 快手短剧内容页的句柄
 */
class ContentPageWrapper(private val contentPage: KsContentPage?) : GZKsContentPage.PageHandle {
    override fun getFragment(): Fragment? = contentPage?.fragment
}
