package com.talratra.guang.base.net;

/** Base of the beans that the network layer parses answers into. */
public class BaseModel {
}
