package com.talratra.guang.debugtools.model.subitem;

public class ExpandItem {
}
