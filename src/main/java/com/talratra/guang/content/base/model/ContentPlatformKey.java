package com.talratra.guang.content.base.model;

public class ContentPlatformKey {
}
