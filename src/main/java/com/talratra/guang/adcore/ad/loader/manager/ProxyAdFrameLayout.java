package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame put between an ad activity's decor view and its content. */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
