/*
 * Contract for ads asked for with a JSON request from an activity; showAd takes an existing
 * FeedAdInstance, and the two create methods return one.
 */
package com.syvetor.basis.componentprovider.provider;

import android.app.Activity;
import org.json.JSONObject;
import unnamed.AdHandler2;
import unnamed.AdListenerAdapter;
import unnamed.DialogConfig;
import unnamed.FeedAdInstance;

/** Ads asked for by a web page. */
public interface IAdService {
    void showAd(Activity activity, JSONObject request, FeedAdInstance handler);

    FeedAdInstance createSizedAd(Activity activity, JSONObject request, AdListenerAdapter listener);

    FeedAdInstance createAd(DialogConfig config, AdListenerAdapter listener);
}
