/*
 * Contract for ad handlers, ad SDK start-up and cached ads. Handlers come from a DialogConfig,
 * optionally with an AdStateListener. getValidCaches answers with ValidCache entries, which sort
 * highest value first.
 */
package com.syvetor.basis.componentprovider.provider;

import android.content.Context;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import java.util.List;
import unnamed.AdHandler2;
import unnamed.AdStateListener;
import unnamed.DialogConfig;
import unnamed.LaunchConfig;

/** Ads: created for a placement, their readiness, loaded ads worth showing, the ad SDK start. */
public interface IAdProvider {
    AdHandler2 createAd(DialogConfig config);

    AdHandler2 createAd(DialogConfig config, AdStateListener listener);

    AdHandler2 createFeedAd(DialogConfig config);

    boolean isAdReady(String adId);

    List<ValidCache> getValidCaches(String placementId, int count);

    int getTodayAdShowCount(String placementId);

    void setOaid(String oaid);

    /**
     * preInit and init both take the launch config, while setPreInit takes only a boolean with the
     * context.
     */
    void setPreInit(Context context, boolean preInit);

    void preInit(Context context, LaunchConfig config);

    void init(Context context, LaunchConfig config);

    int getSDKVersionCode();

    String getSdkVersionName();
}
