// Stand-in for Umeng analytics (com.umeng.analytics): nothing is collected or sent.
package com.umeng.analytics;

public class MobclickAgent {
    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO
    }
}
