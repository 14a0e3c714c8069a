/*
 * Builds an AdLoaderImpl only when the request's unit id equals one specific string and the
 * position item's ad type is 1; in every other case it returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator {
    public static AdLoader create(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, AdCallback adCallback, String extraParam) {
        long startTime = System.currentTimeMillis();
        // A null request gives an empty unit id, which then fails the match below.
        String unitId = adRequest != null ? adRequest.getUnitId() : "";
        // Stays -1 unless the check below sets it to 0, and only 0 leads to a loader.
        int matchIndex = -1;
        // A null item gives -1, which can never equal the required type 1.
        int adType = item != null ? item.getAdType() : -1;
        // Only the matching unit with ad type 1 gets a loader
        if (unitId.hashCode() == -2123480495 && unitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && adType == 1) {
            matchIndex = 0;
        }
        AdLoaderImpl handler = null;
        if (matchIndex == 0) {
            handler = new AdLoaderImpl(context, adRequest, item, adListener, adCallback, extraParam);
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1710472568262L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null whenever nothing matched, so callers must be ready for a null loader.
        return handler;
    }
}
