package com.talratra.guang.debugtools.model;

/** The settings of one item of the debug panel. */
public interface IDebugModelItemSetting {
    String showTitle();
}
