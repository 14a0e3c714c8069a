// Stand-in for Umeng share SDK (com.umeng.socialize).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
