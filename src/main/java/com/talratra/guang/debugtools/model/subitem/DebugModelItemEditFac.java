/*
 * create wraps an ISettingEdit in a DebugModelItemEdit, whose type parameter limits its setting to
 * edit settings.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** Makes edit items of the debug panel. */
public class DebugModelItemEditFac {

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        // Makes a fresh item on each call; the setting object is stored by reference.
        DebugModelItemEdit item = new DebugModelItemEdit();
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            /**
             * Receives the edited text; what the returned boolean means is left to the
             * implementation.
             */
            boolean onChangeValue(Context context, String newValue);

            String defaultValue();

            String rightButtonShow();

            String editDialogTitleShow();
        }
    }
}
