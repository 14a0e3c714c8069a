package com.syvetor.syhsdk.router.a;

import android.view.ViewGroup;

import unnamed.BannerImageRender;

/** The banner image render that BannerHolder's views set on themselves. */
public class AdvancedBannerRender extends BannerImageRender {
    public AdvancedBannerRender(ViewGroup container) {
        super(container);
    }
}
