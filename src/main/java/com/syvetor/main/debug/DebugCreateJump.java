/*
 * Builds a "Page" debug model with one edit item: entering a fully qualified activity class name
 * starts that activity. Empty text or a class that cannot be found returns false.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;

/** Debug panel: starts an activity of the app by its class name. */
public class DebugCreateJump {

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplication(), "Page").appendItem(DebugItems.edit("Activity class", "", (context, name) -> {
            if (TextUtils.isEmpty(name)) return false;
            try {
                // The name is trimmed before lookup, so surrounding spaces do not break
                // Class.forName.
                activity.startActivity(new Intent(activity, Class.forName(name.trim())));
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }));
    }
}
