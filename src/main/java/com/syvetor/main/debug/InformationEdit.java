/*
 * Holds a debug ecpm string in a static field and offers an edit item that sets it. getDebugEcpm
 * returns the stored value, which starts as an empty string.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/** Debug panel: the ecpm a debug reward ad pretends to have. */
public final class InformationEdit {

    /**
     * Volatile, so a value set on one thread is seen by readers on any other thread.
     */
    private static volatile String debugEcpm = "";

    private InformationEdit() {
    }

    public static String getDebugEcpm() {
        return debugEcpm;
    }

    public static DebugModelItem createEditItem(Activity activity) {
        return DebugItems.edit("Debug ecpm", debugEcpm, (context, text) -> {
            // Null input is stored as an empty string, and other input is trimmed; the edit always
            // returns true.
            debugEcpm = text == null ? "" : text.trim();
            return true;
        });
    }

    public static DebugModelItem createItem(Activity activity) {
        // Same as createEditItem; the activity is passed on unchanged.
        return createEditItem(activity);
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplication(), "Information edit").appendItem(createEditItem(activity));
    }
}
