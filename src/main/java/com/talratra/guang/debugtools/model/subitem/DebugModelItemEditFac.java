package com.talratra.guang.debugtools.model.subitem;

public class DebugModelItemEditFac {
    public static class DebugModelItemEdit {
        public static class ISettingEdit {
        }

    }
}
