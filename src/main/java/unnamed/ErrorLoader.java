/*
 * Stands in for a loader when no ad platform matches: it returns the unit id given to it and
 * initializes nothing.
 */
package unnamed;

import android.content.Context;

/**
 * 找不到对应广告平台时的占位：不做初始化，也不会就绪
 */
public class ErrorLoader extends AdRequest2 {
    private final String unitId;

    public ErrorLoader(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public void doInit(Context context, AdConfig config) {
        // 没有可初始化的平台
    }
}
