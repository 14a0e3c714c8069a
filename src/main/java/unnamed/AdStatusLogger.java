/*
 * Logs identifying details of a loaded ad position for a loader built on PlatformAdLoader.
 * logAdInfo writes an error-level line naming this class, the position id, the source id and a
 * platform identifier. onLoadReport lets the base class report the load first, then adds an
 * info-level line that carries platformId.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdStatusLogger extends PlatformAdLoader {
    public AdStatusLogger(Context context, AdBase config, PositionConfigBean.PositionConfigItem adItem, AdEventListener4 listener, ContainerState state, String viewCode) {
        super(context, config, adItem, listener, state, viewCode);


    }

    /**
     * The msg argument is never read: it is overwritten by the formatted line before anything is
     * logged.
     */
    public void logAdInfo(String msg) {


        long beg = System.currentTimeMillis();
        String aId = this.platformId;
        // Falls back to adPlatform when platformId is null, empty or equal to a fixed decoded
        // value, so the log line names the platform instead.
        if (TextUtils.isEmpty(aId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(aId)) {
            aId = this.adPlatform;
        }
        msg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), AdStatusLogger.class.getSimpleName(), this.positionId, this.getSourceId(), aId);
        LogUtil.logError(this.logTag, msg);
        long end = System.currentTimeMillis();
        if (end - beg > 1710472568214L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadReport() {


        long beg = System.currentTimeMillis();
        // Base reporting runs before this class logs the platform id.
        super.onLoadReport();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.platformId);
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - beg > 1710472568214L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
