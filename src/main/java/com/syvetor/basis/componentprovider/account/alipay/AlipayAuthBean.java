package com.syvetor.basis.componentprovider.account.alipay;

/** The Alipay account an authorisation answered with. */
public class AlipayAuthBean {
    public String aliUserId;
    public String aliOpenId;

    public AlipayAuthBean(String aliUserId, String aliOpenId) {
        this.aliUserId = aliUserId;
        this.aliOpenId = aliOpenId;
    }
}
