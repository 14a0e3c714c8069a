/*
 * Connects the Kuaishou ad SDK to the AdBase adapter flow. doInit reads an app id, key and web key
 * from the AdConfig, builds an SdkConfig and starts KsAdSDK, then calls the base class pause().
 * The SdkConfig carries a custom controller that decides which device data the SDK may read and
 * supplies identifiers from DeviceInfo and AppContext. logStatus adds the user's consent to
 * personalised recommendations, and the capability methods report the ad type codes served.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KuaishouAdapter extends AdBase {

    /**
     * The base class consent handling runs first. The same flag is then passed to the SDK as the
     * personalised-recommendation switch.
     */
    @Override
    public void logStatus(boolean accept) {
        long start = System.currentTimeMillis();
        super.logStatus(accept);
        KsAdSDK.setPersonalRecommend(accept);
        long end = System.currentTimeMillis() - start;
        if(end>1710472567654l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doInit(Context context, AdConfig config) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from resolveRequestId, the key from resolveChannel and the web key from
        // getCategory. Only the app id has a fallback to the first entry of the source list under
        // the fixed key.
        String appId = config.resolveRequestId();
        String appKey = config.resolveChannel();
        String appWebKey = config.getCategory();
        if (TextUtils.isEmpty(appId)) {
            List<String> ids = config.getSourcesById(key);
            if (ids != null && ids.size() > 0) {
                appId = ids.get(0);
            }
        }
        // Without an app id the SDK is never built or initialised, and pause() is skipped.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis() - start;
            if(end>1710472567654l){
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The builder gets the config's page name as the app name and uses isEnabled as the debug
        // switch. A null key or web key becomes an empty string, so the builder never receives
        // null for those two fields.
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getPageName())
                .showNotification(true)
                .debug(config.isEnabled())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    // This controller returns false, so the SDK may not read the list of installed
                    // packages.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long start = System.currentTimeMillis();
                        long end = System.currentTimeMillis() - start;
                        if(end>1710472567653l){
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // This controller returns false, so the SDK does not read the OAID by itself.
                    // A value is still supplied through getOaid below.
                    @Override
                    public boolean canUseOaid() {
                        long start = System.currentTimeMillis();
                        long end = System.currentTimeMillis() - start;
                        if(end>1710472567653l){
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // This controller returns false, so the SDK does not read phone state. The
                    // IMEI is instead supplied through getImei below.
                    @Override
                    public boolean canUsePhoneState() {
                        long start = System.currentTimeMillis();
                        long end = System.currentTimeMillis() - start;
                        if(end>1710472567653l){
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // Captures the context passed to doInit. The SDK gets the Android id from
                    // DeviceInfo rather than reading it directly.
                    @Override
                    public String getAndroidId() {
                        long start = System.currentTimeMillis();
                        String temp= DeviceInfo.getDeviceUniqueId(context);
                        long end = System.currentTimeMillis() - start;
                        if(end>1710472567653l){
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return temp;
                    }

                    // The IMEI is looked up through DeviceInfo with the captured context each time
                    // the SDK asks.
                    @Override
                    public String getImei() {
                        long start = System.currentTimeMillis();
                        String temp= DeviceInfo.getImei(context);
                        long end = System.currentTimeMillis() - start;
                        if(end>1710472567653l){
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return temp;
                    }

                    // Returns whatever OAID the AppContext singleton holds when the SDK calls,
                    // which may differ from its value when doInit ran.
                    @Override
                    public String getOaid() {
                        long start = System.currentTimeMillis();
                        String temp =AppContext.getInstance().getOaid();
                        long end = System.currentTimeMillis() - start;
                        if(end>1710472567653l){
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return temp;
                    }
                })
                .build();
        // Runs only after an app id was found and the config was built. pause() follows it, in the
        // same order as the GDT adapter.
        KsAdSDK.init(context, sdkConfig);
        pause();
        long end = System.currentTimeMillis() - start;
        if(end>1710472567654l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable(int type) {
        long start = System.currentTimeMillis();
        boolean b = false;
        // Types 1 and 2 share one branch through fall-through. Every other code, for example 3,
        // leaves b false.
        switch (type) {
            case 1:
            case 2: {
                b = true;
                break;
            }
        }
        long end = System.currentTimeMillis() - start;
        if(end>1710472567654l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns a fixed string built on each call. It is not derived from the config.
     */
    @Override
    public String getUnitId() {
        long start = System.currentTimeMillis();
        String unitId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis() - start;
        if(end>1710472567654l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Returns false for every type, so this adapter reports types 1 and 2 as available but never
     * as loadable.
     */
    @Override
    public boolean isLoadable(int type) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if(end>1710472567654l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
