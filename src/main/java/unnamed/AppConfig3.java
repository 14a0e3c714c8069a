/*
 * Declares the read-only view of the app and its build that the rest of the code asks for. It
 * covers numeric platform, SDK and version types, and identity strings such as key, secret,
 * signature and package name. It also covers server, log and token addresses, the application
 * object, a scale, a cache expiry, a retry count, and a long run of extra string slots. It holds
 * no state and needs no order of calls, so every value comes from the implementing class.
 */
package unnamed;

import android.app.Application;

/** What the app info provider tells about the app and its build. */
public interface AppConfig3 {
    int getPlatformType();

    int getSdkType();

    String getAppKey();

    String getMetaDataChannel();

    /**
     * This is typed as Application rather than Context, so callers get the application object
     * itself.
     */
    Application getApplicationContext();

    String getDeviceId();

    String getUserAgent();

    String getAppSecret();

    String getServerUrl();

    String getLogUrl();

    int getVersionType();

    String getChannelFallback();

    String getAppName();

    String getBuildId();

    String getSignature();

    String getPackageName();

    String getTokenUrl();

    String getRegion();

    String getDefaultChannel();

    String getExtraOne();

    String getExtraTwo();

    String getExtraThree();

    String getExtraFour();

    String getExtraFive();

    String getExtraSix();

    String getExtraSeven();

    /**
     * The result is a boxed Float, so an implementation may return null. Unboxing it without a
     * check would throw NullPointerException.
     */
    Float getScale();

    String getExtraEight();

    String getExtraNine();

    String getExtraTen();

    String getExtraEleven();

    String getExtraTwelve();

    String getExtraThirteen();

    String getExtraFourteen();

    String getExtraFifteen();

    String getExtraSixteen();

    String getExtraSeventeen();

    String getExtraEighteen();

    String getExtraNineteen();

    String getExtraTwenty();

    String getExtraTwentyOne();

    long getCacheExpiryMillis();

    String getExtraTwentyTwo();

    String getExtraTwentyThree();

    String getExtraTwentyFour();

    String getExtraTwentyFive();

    String getExtraTwentySix();

    String getExtraTwentySeven();

    String getExtraTwentyEight();

    String getExtraTwentyNine();

    String getExtraThirty();

    String getExtraThirtyOne();

    String getExtraThirtyTwo();

    String getExtraThirtyThree();

    String getExtraThirtyFour();

    String getExtraThirtyFive();

    String getExtraThirtySix();

    int getMaxRetries();

    String getExtraThirtyEight();

    String getExtraThirtyNine();

    String getExtraForty();

    String getExtraFortyOne();

    String getExtraFortyTwo();

    String getExtraFortyThree();

    String getExtraFortyFour();

    String getExtraFortyFive();

    String getExtraFortySix();
}
