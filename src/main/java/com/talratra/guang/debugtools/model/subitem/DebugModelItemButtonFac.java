/*
 * create wraps a MISettingButton in a DebugModelItem; subclasses of MISettingButton supply the
 * click action.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** Makes button items of the debug panel. */
public class DebugModelItemButtonFac {

    /**
     * Returns a new item on each call; the setting is shared by reference, not copied.
     */
    public DebugModelItem create(MISettingButton setting) {
        DebugModelItem<MISettingButton> item = new DebugModelItem<>();
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            // The title is fixed at construction and returned by showTitle.
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }
}
