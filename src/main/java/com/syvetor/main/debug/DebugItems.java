/*
 * Shared factory for the debug panel's text edit items, so each panel only supplies a title, an
 * initial value and what to do with entered text.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** Edit items of the debug panel. */
final class DebugItems {

    /** What an edit item does with the text entered. */
    interface OnText {
        /**
         * The returned boolean is passed back as the edit item's result.
         */
        boolean apply(Context context, String text);
    }

    private DebugItems() {
    }

    /**
     * Builds the item through DebugModelItemEditFac; the title serves both as the row label and as
     * the edit dialog's title, the button reads "OK", and value is the initial text.
     */
    static DebugModelItem edit(String title, String value, OnText onText) {
        return new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public boolean onChangeValue(Context context, String newValue) {
                return onText.apply(context, newValue);
            }

            @Override
            public String defaultValue() {
                return value;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String rightButtonShow() {
                return "OK";
            }

            @Override
            public String editDialogTitleShow() {
                return title;
            }
        });
    }
}
