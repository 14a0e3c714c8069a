package com.talratra.guang.pack.bean;

public class PrivacyConfigBean {
}
