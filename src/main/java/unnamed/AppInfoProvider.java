/*
 * Supplies a fixed configuration through AppConfig3. It keeps the Application given to its
 * constructor and answers every other query from shared constants, literals or
 * StringDecoder.decode results, so only getMetaDataChannel depends on the installed app. The
 * stored Application is the only state, and the getters can be called in any order. Most string
 * getters without a decoded value return an empty string, but getExtraTwenty, getExtraFortyFour,
 * getExtraFortyFive and getScale return null, so callers must check for null there.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppInfoProvider implements AppConfig3 {
    /**
     * Kept for the object's lifetime and returned unchanged by getApplicationContext; the
     * constructor does not check it for null.
     */
    private Application application;

    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public int getPlatformType() {
        // Read from the shared AppConstants6 field on each call, so changing that field changes
        // what this reports.
        return AppConstants6.sizeLimit;
    }

    @Override
    public int getSdkType() {
        return SdkConstants.Type.CODE;
    }

    @Override
    public String getAppKey() {
        // Rebuilt through StringDecoder.decode on every call rather than cached, so each call
        // repeats the decoding.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMetaDataChannel() {
        // The meta-data key is decoded first and then looked up in the app's manifest meta-data
        // through MetaDataUtils, so the result depends on the installed manifest.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String getDeviceId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserAgent() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getServerUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLogUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getVersionType() {
        return AppConstants6.daysInYear;
    }

    @Override
    public String getChannelFallback() {
        // TextUtils.isEmpty is true for the empty literal, so this branch is always taken and the
        // result is always getDefaultChannel().
        if (TextUtils.isEmpty("")) {
            return getDefaultChannel();
        }
        return "";
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBuildId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSignature() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getRegion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultChannel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getExtraOne() {
        return "";
    }

    @Override
    public String getExtraTwo() {
        return "";
    }

    @Override
    public String getExtraThree() {
        return "";
    }

    @Override
    public String getExtraFour() {
        return "";
    }

    @Override
    public String getExtraFive() {
        return "";
    }

    @Override
    public String getExtraSix() {
        return "";
    }

    @Override
    public String getExtraSeven() {
        return "";
    }

    /**
     * Null means no scale is given; unboxing this straight into a float would throw
     * NullPointerException.
     */
    @Override
    public Float getScale() {
        return null;
    }

    @Override
    public String getExtraEight() {
        return "";
    }

    @Override
    public String getExtraNine() {
        return "";
    }

    @Override
    public String getExtraTen() {
        return "";
    }

    @Override
    public String getExtraEleven() {
        return "";
    }

    @Override
    public String getExtraTwelve() {
        return "";
    }

    @Override
    public String getExtraThirteen() {
        return "";
    }

    @Override
    public String getExtraFourteen() {
        return "";
    }

    @Override
    public String getExtraFifteen() {
        return "";
    }

    @Override
    public String getExtraSixteen() {
        return "";
    }

    @Override
    public String getExtraSeventeen() {
        return "";
    }

    @Override
    public String getExtraEighteen() {
        return "";
    }

    @Override
    public String getExtraNineteen() {
        return "";
    }

    @Override
    public String getExtraTwenty() {
        // Unlike most neighbouring extras this returns null, not an empty string.
        return null;
    }

    @Override
    public String getExtraTwentyOne() {
        return "";
    }

    @Override
    public long getCacheExpiryMillis() {
        // 600000 ms is 600 s, or 10 minutes.
        return 600000L;
    }

    @Override
    public String getExtraTwentyTwo() {
        return "";
    }

    @Override
    public String getExtraTwentyThree() {
        return "";
    }

    @Override
    public String getExtraTwentyFour() {
        return "";
    }

    @Override
    public String getExtraTwentyFive() {
        return "";
    }

    @Override
    public String getExtraTwentySix() {
        return "";
    }

    @Override
    public String getExtraTwentySeven() {
        return "";
    }

    @Override
    public String getExtraTwentyEight() {
        return "";
    }

    @Override
    public String getExtraTwentyNine() {
        return "";
    }

    @Override
    public String getExtraThirty() {
        return "";
    }

    @Override
    public String getExtraThirtyOne() {
        return "";
    }

    @Override
    public String getExtraThirtyTwo() {
        return "";
    }

    @Override
    public String getExtraThirtyThree() {
        return "";
    }

    @Override
    public String getExtraThirtyFour() {
        return "";
    }

    @Override
    public String getExtraThirtyFive() {
        return "";
    }

    @Override
    public String getExtraThirtySix() {
        return "";
    }

    @Override
    public int getMaxRetries() {
        // A fixed ceiling of 100, independent of any other setting here.
        return 100;
    }

    @Override
    public String getExtraThirtyEight() {
        return "";
    }

    @Override
    public String getExtraThirtyNine() {
        return "";
    }

    @Override
    public String getExtraForty() {
        return "";
    }

    @Override
    public String getExtraFortyOne() {
        return "";
    }

    @Override
    public String getExtraFortyTwo() {
        return "";
    }

    @Override
    public String getExtraFortyThree() {
        return "";
    }

    @Override
    public String getExtraFortyFour() {
        // Returns null, like getExtraFortyFive below, rather than the empty string most extras
        // use.
        return null;
    }

    @Override
    public String getExtraFortyFive() {
        return null;
    }

    @Override
    public String getExtraFortySix() {
        return "";
    }
}
