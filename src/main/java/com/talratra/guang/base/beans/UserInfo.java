/*
 * Plain getter and setter pairs over the account fields, with no checks: setters take null or any
 * number, and unset fields stay null, 0 or false.
 */
package com.talratra.guang.base.beans;

/** The signed-in account as the server describes it. */
public class UserInfo {

    /**
     * Identifies the account alongside accessToken; neither is checked for emptiness here.
     */
    private String userId;
    /**
     * Kept as a plain string and handed out as is by getAccessToken.
     */
    private String accessToken;
    private String aliUserId;
    /**
     * appId and deviceId are stored per user object, so two UserInfo instances can carry different
     * values.
     */
    private String appId;
    private String deviceId;
    /**
     * A URL string kept unparsed; nothing here checks that it is well formed.
     */
    private String headImgUrl;
    private String currentCity;
    private String weixinName;
    /**
     * The class keeps no link between the Weixin id strings and bindWeixinFlag, so the flag can be
     * true while both ids are null.
     */
    private String weixinOpenId;
    private String weixinUnionId;
    /**
     * Stored as given with no range check; an unset value reads as 0.
     */
    private int sex;
    private int mustangUserNum;
    /**
     * Both longs are stored unconverted; getters return exactly the number that was set, or 0 when
     * none was.
     */
    private long ctime;
    private long currentTimeStamp;
    /**
     * Both binding flags default to false, so an account read before they are set looks unbound.
     */
    private boolean bindAliFlag;
    private boolean bindWeixinFlag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public void setMustangUserNum(int mustangUserNum) {
        this.mustangUserNum = mustangUserNum;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }
}
