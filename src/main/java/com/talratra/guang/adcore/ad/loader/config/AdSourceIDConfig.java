package com.talratra.guang.adcore.ad.loader.config;

/** The app id / key of one ad platform (parsed from its JSON config). */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;
}
