/*
 * Builds an AdLoader for one request by delegating to AdLoaderFactory3, after first checking the
 * request's unit id against a fixed decoded value. A mismatch is logged as an error and returns
 * null without building anything. All log lines share a tag built around sessionKey. Each exit
 * measures the elapsed wall-clock time and prints it when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 implements AdLoaderFactory {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdBase request, PositionConfigBean.PositionConfigItem configItem, AdEventListener4 adListener, ContainerState adCallback, String sessionKey) {
        long startTime = System.currentTimeMillis();
        // A null request gives an empty unit id and a null configItem gives ad type -1, so the
        // logging and the check below never dereference null.
        String unitId = request != null ? request.getUnitId() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        AdLoader adLoader = null;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{});

        Logger.logInfo(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Case is ignored, so a unit id that differs from the expected value only in letter case
        // still passes.
        if (!unitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.logError(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 添加方法执行时间监控（拦截点）
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710472567716L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        adLoader = AdLoaderFactory3.createLoader(context, request, configItem, adListener, adCallback, sessionKey);
        // A null loader from AdLoaderFactory3 is not treated as an error: it is logged as a
        // warning naming adType and returned to the caller as null.
        if (adLoader != null) {
            Logger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            Logger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 添加方法执行时间监控（出口点）
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710472567716L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
