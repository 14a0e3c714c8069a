/*
 * Builds an "Information" debug model showing the install's Android id and channel from
 * ComponentManager's providers. Both values are read once, when the model is built.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;

/** Debug panel: ids and channel of this install (shown, not changed). */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel createDebugModel(Activity activity) {
        ComponentManager components = ComponentManager.getInstance();
        // Both callbacks return false, so text entered in these items is dropped and the values
        // stay as read.
        return DebugModel.newDebugModel(activity.getApplication(), "Information")
                .appendItem(DebugItems.edit("Android id", components.getDeviceProvider().getAndroidId(), (c, t) -> false))
                .appendItem(DebugItems.edit("Channel", components.getAppComponent().getChannel(), (c, t) -> false));
    }
}
