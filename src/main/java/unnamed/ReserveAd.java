/*
 * Banner express adapter that sets expressHeight to 45 after the superclass constructor runs,
 * replacing any value the superclass assigned there.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ReserveAd extends BannerExpressAdapter {

    public ReserveAd(Context context, AdBase localTask,
                     PositionConfigBean.PositionConfigItem adConfig, AdEventListener4 listener, ContainerState containerState,
                     String logTag) {
        super(context, localTask, adConfig, listener, containerState, logTag);
        expressHeight = 45;
    }
}
