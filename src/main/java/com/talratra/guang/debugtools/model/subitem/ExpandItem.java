package com.talratra.guang.debugtools.model.subitem;

/** A line of an expandable list of the debug panel. */
public class ExpandItem {
    public String title;
    public String content;
}
