package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** One item of the debug panel with its settings. */
public class DebugModelItem<T extends IDebugModelItemSetting> {
    private T iDebugModelItemSetting;

    public T getIDebugModelItemSetting() {
        return iDebugModelItemSetting;
    }

    public void setIDebugModelItemSetting(T setting) {
        this.iDebugModelItemSetting = setting;
    }
}
