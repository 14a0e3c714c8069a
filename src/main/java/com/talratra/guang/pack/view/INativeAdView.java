package com.talratra.guang.pack.view;

/** A view that shows a native (feed) ad. */
public interface INativeAdView {
}
