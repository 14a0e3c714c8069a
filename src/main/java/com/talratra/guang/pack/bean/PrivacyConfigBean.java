package com.talratra.guang.pack.bean;

/** One privacy text: for a category, the category it is shown as, and its content. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
