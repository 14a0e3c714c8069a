/*
 * Builds a "Switches" debug model with one switch item labelled "Log". The switch shows
 * FeatureFlags2's log setting and writes each change back to it, so the panel and the flag stay in
 * step.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.FeatureFlags2;

/** Debug panel: switches of the app (logging). */
public final class FunctionSwitch {

    private FunctionSwitch() {
    }

    public static DebugModel createDebugModel() {
        return DebugModel.newDebugModel(Utils.getApp(), "Switches").appendItem(
                new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        // Reads the flag on each call, so the switch reflects the current value
                        // rather than the one at creation.
                        return FeatureFlags2.getLogEnabled();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean newValue) {
                        // Writes the new state straight into FeatureFlags2; no other step follows.
                        FeatureFlags2.setLogEnabled(newValue);
                    }

                    @Override
                    public String showTitle() {
                        return "Log";
                    }

                    @Override
                    public boolean canClick() {
                        // Always true, so the switch can always be toggled.
                        return true;
                    }
                }));
    }
}
