package com.talratra.guang.adcore.ad.loader.config;

/** Maps a product id to an ad position id. */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
    public int adType;
}
