package com.talratra.guang.content.base.model;

/** The keys of one content platform. */
public class ContentPlatformKey {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appSecureKey;
    public String appWebKey;
}
