package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 快手短剧列表页交互监听，转给业务层的监听
 */
class TubeInteractListener(
    private val interactCallback: GZKsContentPage.TubePageInteractListener,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener
