package com.talratra.guang.adsource.gdtsource.apk;

/** What a GDT download ad leads to. */
public class GdtApkType {

    public enum Type {
        INSTALL, OPEN, NO_APP
    }
}
