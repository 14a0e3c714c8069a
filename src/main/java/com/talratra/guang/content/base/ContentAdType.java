package com.talratra.guang.content.base;

public class ContentAdType {
}
