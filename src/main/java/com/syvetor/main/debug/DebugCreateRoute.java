/*
 * Builds a "Route" debug model with one edit item: the trimmed text is built as an ARouter path
 * and navigated from the activity. Empty text returns false.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;

/** Debug panel: opens a router path. */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplication(), "Route").appendItem(DebugItems.edit("Router path", "", (context, path) -> {
            if (TextUtils.isEmpty(path)) return false;
            ARouter.getInstance().build(path.trim()).navigation(activity);
            return true;
        }));
    }
}
