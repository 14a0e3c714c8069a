/*
 * Stands in as a loader for a source that cannot serve ads. Its ad source type is ERROR, and
 * loading fails at once with a message built from the config id, platformId and adPlatform.
 * Showing does nothing. The constructor fills platformId from the source config's unit id, or an
 * empty string, and replaces a null source config with a DefaultHook so getSourceAdBase starts
 * with a non-null value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {
    public String platformId;
    public String adPlatform;
    public AdBase sourceConfig;

    /**
     * positionConfigItem must be non-null, since getAdPlatform is called on it; sourceConfig may
     * be null.
     */
    public PlatformAdLoader(Context context, AdBase sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 adEventListener, ContainerState containerState, String adLoaderId) {
        super(context, sourceConfig, positionConfigItem, adEventListener, containerState, adLoaderId);
        this.platformId = sourceConfig != null ? sourceConfig.getUnitId() : "";
        this.adPlatform = positionConfigItem.getAdPlatform();
        // Replacing a null with DefaultHook gives callers of getSourceAdBase an object rather than
        // null.
        this.sourceConfig = sourceConfig == null ? new DefaultHook() : sourceConfig;
    }

    /**
     * Always reports ERROR as the ad source type.
     */
    @Override
    public AdSourceType provideAdSourceType() {
        long StartTime=System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.ERROR;
        long LastTime=System.currentTimeMillis() - StartTime;
        if (LastTime>1710472568214L){
            System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return adSourceType;

    }

    /**
     * Loading never reaches a network: it records a failure message naming configAdId, platformId
     * and adPlatform, then triggers the failure path directly.
     */
    @Override
    public void doLoadAd() {
        long StartTime=System.currentTimeMillis();
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + configAdId);
        setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + configAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        failWithErrorMessage();
        long LastTime=System.currentTimeMillis() - StartTime;
        if (LastTime>1710472568214L){
            System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Left empty, since this loader never has an ad to show.
     */
    @Override
    public void doShowAd(Activity activity) {
        long StartTime=System.currentTimeMillis();

        long LastTime=System.currentTimeMillis() - StartTime;
        if (LastTime>1710472568214L){
            System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field as it stands, which is the DefaultHook when the constructor got null.
     */
    @Override
    public AdBase getSourceAdBase() {
        long StartTime=System.currentTimeMillis();
        AdBase sourceConfig = this.sourceConfig;
        long LastTime=System.currentTimeMillis() - StartTime;
        if (LastTime>1710472568214L){
            System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceConfig;
    }
}
