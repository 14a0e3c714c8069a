/*
 * Contract of the main-screen business service, looked up through ARouter as an IProvider. It
 * covers turning a RouteInfo into a fragment, hooks for the splash and main activities, and bar
 * styling. It also covers exit, app foreground and background, activity and fragment results,
 * handlers of JSON config blocks and a set of flag queries.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.BusinessListener;
import unnamed.CardModel;
import unnamed.ModuleInfo;
import unnamed.NavCallback;
import unnamed.PermissionCallback;
import unnamed.RouteInfo;

/** The app's main business: the main screen's fragment, its start, bars, exit, and the app's life. */
public interface IMainBusinessService extends IProvider {

    /** Gets the fragment for a route. */
    interface Callback {
        /**
         * Receives the fragment that requestFragment produces.
         */
        void onResult(LayoutBaseFragment fragment);
    }

    /**
     * Callback form of createFragment, which also takes the current activity.
     */
    void requestFragment(Activity currentActivity, RouteInfo routeInfo, Callback callback);

    LayoutBaseFragment createFragment(RouteInfo routeInfo);

    void onSplashCreate(Activity activity, Bundle bundle);

    void onMainCreated(Activity activity);

    void onMainDestroy(Activity activity);

    void handleIntent(Activity activity, Intent intent);

    void dispatchPendingRoute(Activity activity);

    boolean shouldInterceptRoute(String routeUrl);

    NavCallback getPendingCallback();

    void applySplashBarStyle(Activity activity);

    void applyDefaultBarStyle(Activity activity);

    /**
     * Both outcomes come as Runnables, one for exit and one for cancel.
     */
    void showExitDialog(Activity activity, Runnable onExit, Runnable onCancel);

    boolean interceptExit();

    void onAppExit();

    void onAppForeground();

    void onAppBackground();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onFragmentResult(int requestCode, int resultCode, Intent data);

    void checkPermission(PermissionCallback callback);

    void checkBeforeRun(Activity activity, Runnable runnable);

    /**
     * Each config handler takes one org.json object.
     */
    void handleInnerBuyConfig(JSONObject config);

    void handleTestGroupConfig(JSONObject config);

    void handleExtraConfig(JSONObject config);

    void initNotifyBuilder();

    void resetTracker();

    DebugModel getDebugModel();

    void setDebugMode(boolean debug);

    CardModel getSwitchModel();

    void setBusinessListener(BusinessListener listener);

    ModuleInfo getModuleInfo();

    String getExtraTag();

    /**
     * Boxed Boolean here and in getAuditFlag, so null is a possible answer, and unboxing it
     * without a check throws NullPointerException.
     */
    Boolean isGroupMatched();

    Boolean getAuditFlag();

    boolean isGroupDUser();

    boolean isTargetChannel();

    boolean isPrivacyMode();

    boolean isDramaApp();

    boolean shouldShowSplashAd();

    boolean shouldShowGuide();

    boolean isNewUserGuideEnabled();
}
