/*
 * Ad loader factory that accepts one source, matched by unit ID, and hands building to
 * AdLoaderFactory2. A null source gives an empty unit ID and a null config gives ad type -1; both
 * values feed only the log lines. A rejected unit ID is logged as an error and yields null. An
 * accepted one yields the delegate's result unchanged, null included, with a log of either the
 * loader's class name or a warning carrying the ad type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SecondaryAdLoaderFactory implements AdLoaderFactory {

    @Override
    public AdLoader createLoader(Context context, AdBase adSource, PositionConfigBean.PositionConfigItem adConfig, AdEventListener4 adEventListener4, ContainerState container, String callerTag) {
        long startTime = System.currentTimeMillis();
        // An empty string replaces a missing source, so the equalsIgnoreCase check never runs on
        // null.
        String sourceUnitId = adSource != null ? adSource.getUnitId() : "";
        // -1 marks a missing config for logging only; the null config itself still reaches the
        // delegate.
        int adType = adConfig != null ? adConfig.getAdType() : -1;
        String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + callerTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfo(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Matching ignores case, and every other unit ID returns before any loader is built.
        if (!sourceUnitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.logError(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567653L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Context, source, config, listener, container and tag are forwarded untouched, and
        // AdLoaderFactory2 picks the loader type.
        AdLoader loader = AdLoaderFactory2.createLoader(context, adSource, adConfig, adEventListener4, container, callerTag);
        if (loader != null) {
            LogUtil.logInfo(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtil.logWarn(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567653L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The delegate's result is returned even when it is null, after the warning above.
        return loader;
    }
}
