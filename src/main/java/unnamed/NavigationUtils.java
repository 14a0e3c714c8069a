/*
 * Wraps ARouter navigation, building routes from a path, a URI string or a fixed route with
 * extras, and starting them with or without transition animations. Both URI methods return at once
 * on an empty string and pass a NavCallback whose onLost hands the postcard to onNavigationLost.
 * On any exception they print the trace and post a short toast on the main thread. The toast shows
 * the exception message when FeatureFlags2.getSound() is true and a fixed decoded text otherwise.
 * Lost routes are reported by trackNavigation, which sends a SensorsData event unless that flag is
 * set or the postcard has no URI.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面跳转的帮助类
 */
public class NavigationUtils {

    /**
     * 带返回的页面跳转
     */
    public static Fragment navigateFragment(String path) {
        // The result of navigation() is cast to Fragment, so the path must point to a Fragment
        // route.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }


    /**
     * 通过动画+Uri的方式跳转
     */
    public static void navigateWithTransition(String url, final Activity activity, int intAnim, int outAnim) {

        FeatureFlags2.getSound();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // intAnim and outAnim are passed as the enter and exit animations, and the activity is
            // the context used to start the route.
            ARouter.getInstance().build(Uri.parse(url)).withTransition(intAnim, outAnim).navigation(activity, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onNavigationLost(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // This is captured as a final local so the posted Runnable can build its toast from
            // it.
            final Context appContext = activity.getApplicationContext();
            if (FeatureFlags2.getSound()) {
                ThreadHelper.runOnMainThreadImmediately(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showShortToast(appContext, e.getMessage());
                    }
                });
            } else {
                ThreadHelper.runOnMainThreadImmediately(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showShortToast(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 上报sensorsdata的事件
     */
    private static void trackNavigation(Postcard p) {
        Uri uri = p.getUri();
        // No event is sent when the flag is on or the postcard has no URI.
        if (FeatureFlags2.getSound() || uri == null) {
            return;
        }

        try {
            JSONObject jo = new JSONObject();
            // The keys and the event name come from StringDecoder. The event carries the lost URI
            // string plus one fixed property.
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            SensorsDataAPI.sharedInstance().track(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jo);
        } catch (JSONException e) {
            // A JSON error only prints its trace, so the caller's lost-route handling goes on.
            e.printStackTrace();
        }
    }

    /**
     * 带参数的页面跳转
     */
    public static void navigateWithParams(String source, String url) {

        // Opens one fixed route with url and source as string extras and a boolean extra set to
        // true. No callback is passed, so a lost route here does not reach onNavigationLost.
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))

                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), url)

                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true)

                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), source)

                .navigation();
    }

    /**
     * 通过URL跳转
     */
    public static void navigateUri(String url, final Context appContext) {

        FeatureFlags2.getSound();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Works like navigateWithTransition but without animations, using whatever Context the
            // caller passes.
            ARouter.getInstance().build(Uri.parse(url)).navigation(appContext, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onNavigationLost(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (FeatureFlags2.getSound()) {
                ThreadHelper.runOnMainThreadImmediately(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showShortToast(appContext, e.getMessage());
                    }
                });

            } else {
                ThreadHelper.runOnMainThreadImmediately(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showShortToast(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Both navigation callbacks use this single hook, so lost routes are tracked in one place.
     */
    public static void onNavigationLost(Postcard postcard) {
        trackNavigation(postcard);
    }
}
