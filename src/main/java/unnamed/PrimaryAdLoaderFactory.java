/*
 * Ad loader factory that accepts one source, matched by unit ID, and hands building to
 * AdLoaderDispatcher. A null source or config is tolerated: the unit ID falls back to an empty
 * string and the ad type to -1, and both are used only in log messages. On a mismatch it logs an
 * error and returns null. Otherwise it returns whatever the dispatcher creates, which may also be
 * null, and logs either the loader's class or a warning with the ad type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PrimaryAdLoaderFactory implements AdLoaderFactory {

    @Override
    public AdLoader createLoader(Context context, AdBase adSource, PositionConfigBean.PositionConfigItem adConfig, AdEventListener4 adEventListener4, ContainerState container, String callerTag) {
        long startTime = System.currentTimeMillis();
        // A missing source gives an empty string rather than null, so the equalsIgnoreCase call
        // below does not throw on it.
        String sourceUnitId = adSource != null ? adSource.getUnitId() : "";
        // -1 stands for a missing config and appears only in logs; the config itself is still
        // passed on unchanged.
        int adType = adConfig != null ? adConfig.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + callerTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The comparison ignores case, and any other unit ID is rejected before a loader is built.
        if (!sourceUnitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472567878L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // All arguments pass through as received, and the loader class is chosen by the
        // dispatcher.
        AdLoader adLoader = AdLoaderDispatcher.createLoader(context, adSource, adConfig, adEventListener4, container, callerTag);
        if (adLoader != null) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472567878L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null from the dispatcher reaches the caller as is, after the warning above.
        return adLoader;
    }
}
