/*
 * Serializable content-placement settings parsed by fastjson, with @JSONField mapping JSON keys to
 * the ad-slot fields. It also supplies a per-instance session id that is created on first read,
 * and a numeric channel id taken from the first entry of channelIds, falling back to 1090.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportHelper2;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {

    /**
     * The JSON key differs from the field name; fastjson uses the annotation name when reading and
     * writing, so renaming the field does not change the wire format.
     */
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;//信息流广告代码位
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;//信息流广告代码位
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;//bannerID
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;//激励广告代码位
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;//插屏广告代码位
    /**
     * Filled lazily by getSessionId unless setSessionId supplied a non-empty value first.
     */
    private String mSessionId;

    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        // A null or empty id triggers generation; the result is then reused, so repeated calls on
        // one instance return the same id. Setting null or "" makes the next read generate a new
        // one.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ReportHelper2.generateUniqueId();
        }
        String sessionId = mSessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573341L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        mSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573341L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public List<String> channelIds; // 渠道ids
    public String contentPosId; // 内容广告位
    public String contentPosName;
    public String prdId; // 产品id
    public String platform; // 平台
    public String promoteId; // 推广id
    public String stgId; // 策略组id
    public String audienceId; // 受众id
    public String adPosId; // 广告位id

    public String style; // 样式
    public String type; // 类型
    public String sourceId;

    /**
     * Only the first list entry is used. Examples: null or empty list gives 1090, [""] gives 1090,
     * ["2001","7"] gives 2001, ["abc"] gives 1090.
     */
    public int getChannelId() {
        long startTime = System.currentTimeMillis();
        int channelId = 1090;
        if (channelIds != null && !channelIds.isEmpty()) {
            String id = channelIds.get(0);
            if (TextUtils.isEmpty(id)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472573341L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return channelId;
            } else {
                try {
                    // A parse failure, such as "abc", " 12" with a space, or a value beyond the
                    // int range, leaves the default 1090.
                    channelId = Integer.parseInt(id);
                } catch (Exception e) {
                    // ignore
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472573341L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return channelId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573341L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return channelId;
    }
}
