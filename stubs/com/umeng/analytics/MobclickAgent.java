// Stand-in for Umeng analytics (com.umeng.analytics): nothing is collected or sent.
package com.umeng.analytics;

public class MobclickAgent {
    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public enum PageMode {
        AUTO, MANUAL
    }
}
