package com.syvetor.web.webviewcache;

/** Cache rule a request asks for (sent as the ordinal in a request header). */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
