package com.talratra.guang.adcore.ad.loader.manager;

public class ProxyAdFrameLayout {
}
