/*
 * Builds an "Ad" debug model with one edit item that takes a placement id. Empty text returns
 * false.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AdListenerAdapter;
import unnamed.AdManager2;

/** Debug panel: loads and shows the ad of a placement. */
public class DebugCreateJumpAd {

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplication(), "Ad").appendItem(DebugItems.edit("Placement id", "", (context, id) -> {
            if (TextUtils.isEmpty(id)) return false;
            // The trimmed id builds an AdManager2 with a plain AdListenerAdapter, and the ad is
            // shown on the activity.
            new AdManager2(activity, id.trim(), new AdListenerAdapter()).show(activity);
            return true;
        }));
    }
}
