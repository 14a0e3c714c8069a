/*
 * Serializable holder for one scene placement's identifiers, with six public String fields and a
 * getter for each. The getters read the same public fields, so a direct write to a field is what
 * the matching getter returns next. No field has a default, and none is validated here.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {

    /**
     * Fields stay null until assigned or deserialized; nothing in this class fills them in.
     */
    public String id;
    public String adId;
    public String adInsertId;
    public String platformName;
    public String sceneId;
    public String placeId;

    /**
     * Returns the stored value unchanged, null included; there is no fallback to id or placeId.
     */
    public String getSceneId() {
        long startTime = System.currentTimeMillis();
        String sceneId = this.sceneId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573343L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sceneId;
    }

    /**
     * Returns placeId as stored, with no fallback when it is null or empty.
     */
    public String getPlaceId() {
        long startTime = System.currentTimeMillis();
        String placeId = this.placeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573343L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return placeId;
    }

    public String getId() {
        long startTime = System.currentTimeMillis();
        String id = this.id;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573343L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * adId and adInsertId are independent fields; an empty adInsertId is not replaced with adId.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String adId = this.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573343L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adId;
    }

    public String getAdInsertId() {
        long startTime = System.currentTimeMillis();
        String adInsertId = this.adInsertId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573343L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adInsertId;
    }

    /**
     * platformName is a free string; nothing here checks it against the ContentPlatform constants.
     */
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String platformName = this.platformName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472573343L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return platformName;
    }
}
