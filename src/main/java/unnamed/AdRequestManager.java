/*
 * Keeps one ad handler per ad key for an activity and drives its whole life. requestAd creates the
 * handler with a listener that reports each ad event as a status in a JSON string to the caller.
 * showIfLoaded shows it once that listener has marked it loaded, and dismissAd and hideAd act on
 * it by key. loadDeferred stores a runnable that runs when the ad reports a successful result. A
 * static pending-resume flag and pause timestamp are shared by every instance: a destroyed ad sets
 * the flag, and the next shown ad clears it and records the time.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestManager {

    /**
     * Set by destroy(); only deferLoad and showOnTopActivity check it, so dismiss, hide and
     * requestAd still act after destroy.
     */
    private boolean destroyed;
    /**
     * Activity used to create containers and configs and to attach handlers, and the fallback when
     * there is no top activity.
     */
    private Activity activity;
    private static final String decodedKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * Static, so every manager shares it; written only by onShown when a pending resume is being
     * cleared.
     */
    private static long lastPauseTime = 0l;
    /**
     * Static and shared across managers: onDestroy sets it true, onShown and a failed onResult set
     * it false.
     */
    private static boolean pendingResume;

    /**
     * Handlers by ad key; an entry is added only in requestAd and is never removed here, so later
     * requests for the same key reuse it.
     */
    private HashMap<String, FeedAdInstance> handlers = new HashMap<>();
    /**
     * Per key, false from the moment requestAd runs until the listener's onLoaded sets it true;
     * showIfLoaded needs true.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Runnables from loadDeferred, run and removed on a successful onResult, or removed without
     * running by onDestroy.
     */
    private HashMap<String, Runnable> pendingRunnables = new HashMap<>();

    public AdRequestManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static accessors let the anonymous listener in requestAd reach this instance's maps and the
     * shared static state.
     */
    public static HashMap getHandlers(AdRequestManager manager) {
        return manager.handlers;
    }

    public static HashMap getPendingRunnables(AdRequestManager manager) {
        return manager.pendingRunnables;
    }

    public static long setLastPauseTime(long value) {
        lastPauseTime = value;
        return value;
    }

    public static boolean setPendingResume(boolean value) {
        pendingResume = value;
        return value;
    }

    public static boolean isPendingResume() {
        return pendingResume;
    }

    public static long getLastPauseTime() {
        return lastPauseTime;
    }

    public static HashMap getLoadedFlags(AdRequestManager manager) {
        return manager.loadedFlags;
    }

    /**
     * Shows an ad only if requestAd created its handler and onLoaded has since fired; otherwise it
     * does nothing and reports nothing.
     */
    public void showIfLoaded(JSONObject request) throws JSONException {
        if (handlers == null) {
            return;
        }
        String adKey = request.optString(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        int type = request.optInt(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        FeedAdInstance handler = handlers.get(adKey);
        // Boolean.TRUE.equals treats a key that was never requested (null) the same as one still
        // loading (false).
        boolean loaded = Boolean.TRUE.equals(loadedFlags.get(adKey));
        if (handler != null && loaded) {
            // The show itself is posted to the main thread, so the destroyed check inside
            // showOnTopActivity runs at that later time.
            ThreadHelper.runOnMainThread(() -> {
                showOnTopActivity(type, request, handler);
            }, false);
        }
    }

    /**
     * Runs on the main thread; a later call for the same tag replaces the earlier runnable, so
     * only the last one runs.
     */
    private void deferLoad(String tag, Runnable runnable, FeedAdInstance handler) {
        if (destroyed) {
            return;
        }
        pendingRunnables.put(tag, runnable);
        // Attaching to the manager's own activity is what leads the ad to report a result, which
        // in turn runs the stored runnable.
        handler.attach(activity);
    }

    /**
     * Silently ignored when the request is null or requestAd has not yet created a handler for the
     * key.
     */
    public void loadDeferred(JSONObject request, Runnable afterLoad) {
        if (request == null) {
            return;
        }
        if (handlers == null) {
            return;
        }
        String adKey = request.optString(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        FeedAdInstance handler = handlers.get(adKey);
        if (handler != null) {
            ThreadHelper.runOnMainThread(() -> {
                deferLoad(adKey, afterLoad, handler);
            }, false);
        }
    }

    /**
     * Type 1 is shown through the ad service, which gets the request and handler; any other type
     * lets the handler show itself.
     */
    private void showOnTopActivity(int type, JSONObject request, FeedAdInstance handler) {
        if (destroyed) {
            return;
        }
        // Prefer the foreground activity, fall back to the one this manager was created with
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = activity;
        }
        if (type == 1) {
            ComponentManager.Companion.getInstance().getAdService().showAd(topActivity, request, handler);
        } else {
            handler.showIn(topActivity);
        }
    }

    /**
     * Returns true only when the key is non-empty and a handler exists for it; a null request or
     * unknown key returns false.
     */
    public boolean dismissAd(JSONObject request) {
        if (request == null) {
            return false;
        }
        String adKey = request.optString(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adKey)) {
            FeedAdInstance handler = handlers.get(adKey);
            if (handler != null) {
                handler.dismiss();
                StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup and return rule as dismissAd, but calls hide() on the handler instead of
     * dismiss().
     */
    public boolean hideAd(JSONObject request) {
        if (request == null) {
            return false;
        }
        String adKey = request.optString(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adKey)) {
            FeedAdInstance handler = handlers.get(adKey);
            if (handler != null) {
                handler.hide();
                StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the handler for the request's key on first use and shows it, or reuses the stored
     * one; returns null only for a null request.
     */
    public FeedAdInstance requestAd(JSONObject request,
                                    ResponseCallback callback) throws JSONException {
        if (request == null) {
            return null;
        }
        if (handlers == null) {
            return null;
        }
        String adKey = request.optString(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // A single tracker object is captured by every listener callback, so whatever one callback
        // puts in it is still there when a later one serializes it.
        JSONObject tracker = new JSONObject();
        tracker.put(StringDecoder.decode(
                new byte[]{}, new byte[]{}), adKey);
        FeedAdInstance handler = handlers.get(adKey);
        // Resetting the flag here means showIfLoaded stays a no-op after every request until this
        // handler reports onLoaded again.
        loadedFlags.put(adKey, false);
        // The listener and config are built only for a new key; a reused handler keeps the
        // listener and callback from its first request.
        if (handler == null) {
            DialogConfig config = new DialogConfig();
            config.attach(activity);
            config.setTitle(adKey);
            // Each ad event is reported back to the caller as a numeric status in the tracker JSON
            AdListenerAdapter listener = new AdListenerAdapter() {
                @Override
                public void onLoading() {
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    try {
                        tracker.put(StringDecoder.decode(
                                new byte[]{}, new byte[]{}), 3);
                        callback.call(tracker.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoaded() {
                    // Marking the key loaded here is what later allows showIfLoaded to display the
                    // ad.
                    getLoadedFlags(AdRequestManager.this).put(adKey, true);
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    try {
                        tracker.put(StringDecoder.decode(
                                new byte[]{}, new byte[]{}), 1);
                        callback.call(tracker.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onShown() {
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    try {
                        tracker.put(StringDecoder.decode(
                                new byte[]{}, new byte[]{}), 6);
                        callback.call(tracker.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Clears the flag that onDestroy set and records when that happened, in the
                    // static state shared by all managers.
                    if (isPendingResume()) {
                        setPendingResume(false);
                        setLastPauseTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onClicked() {
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    try {
                        tracker.put(StringDecoder.decode(
                                new byte[]{}, new byte[]{}), 8);
                        callback.call(tracker.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onExposed() {
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    try {
                        tracker.put(StringDecoder.decode(
                                new byte[]{}, new byte[]{}), 7);
                        callback.call(tracker.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClosed() {
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    try {
                        tracker.put(StringDecoder.decode(
                                new byte[]{}, new byte[]{}), 9);
                        callback.call(tracker.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String message) {
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    String builtMessage = StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + message;
                    try {
                        tracker.put(StringDecoder.decode(
                                new byte[]{}, new byte[]{}), 2);
                        callback.call(tracker.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTimeout() {
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    try {
                        tracker.put(StringDecoder.decode(
                                new byte[]{}, new byte[]{}), 10);
                        callback.call(tracker.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDestroy() {
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    // A runnable still waiting when the ad is destroyed is dropped without
                    // running.
                    Runnable pending = (Runnable) getPendingRunnables(AdRequestManager.this).get(adKey);
                    if (pending != null) {
                        getPendingRunnables(AdRequestManager.this).remove(adKey);
                    }
                    try {
                        tracker.put(StringDecoder.decode(
                                new byte[]{}, new byte[]{}), 4);
                        callback.call(tracker.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Marks a pending resume so the next onShown of any manager's ad records the
                    // time.
                    setPendingResume(true);
                    // Reporting to the statistics component happens only when the download prefix
                    // starts with this decoded string.
                    if (DownloadConstants.prefix.startsWith(StringDecoder.decode(
                            new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion sensorsInstance = SensorsMustangAD.Companion;
                        sensorsInstance.getInstance().reportAdShow((FeedAdInstance) getHandlers(AdRequestManager.this).get(adKey));
                        sensorsInstance.getInstance().reportAdImpression((FeedAdInstance) getHandlers(AdRequestManager.this).get(adKey));
                        sensorsInstance.getInstance().reportAdShowPosition((FeedAdInstance) getHandlers(AdRequestManager.this).get(adKey), adKey);
                    }
                }

                @Override
                public void onResult(ResultInfo result) {
                    super.onResult(result);
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    // Success runs the deferred runnable once and removes it; failure instead
                    // reports status 5 with the result's message and cancels a pending resume.
                    if (result.getCode() == ComponentManager.Companion.getInstance().getResultCodes().getSuccessCode()) {
                        Runnable pending = (Runnable) getPendingRunnables(AdRequestManager.this).get(adKey);
                        if (pending != null) {
                            pending.run();
                            getPendingRunnables(AdRequestManager.this).remove(adKey);
                        }
                    } else {
                        try {
                            tracker.put(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}), 5);
                            tracker.put(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}), result.getMessage());
                            callback.call(tracker.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setPendingResume(false);
                    }
                }
            };
            // Defaults to -1 when absent, so only an explicit 1 selects a screen-sized container.
            int containerType = request.optInt(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), -1);
            if (containerType == 1) {
                // Container size is given as fractions of the screen size
                double widthRatio = request.optDouble(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), -1.0);
                double heightRatio = request.optDouble(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), -1.0);
                // Both ratios must be present; if either is missing, the code falls through to the
                // plain createAd path.
                if (widthRatio != -1.0 && heightRatio != -1.0) {
                    FrameLayout container = new FrameLayout(activity);
                    container.setLeft(0);
                    // For example, with a 1080 by 1920 screen, ratios 0.5 and 0.25 give a 540 by
                    // 480 container, with the casts dropping any fraction.
                    container.setRight((int) (ScreenUtils.getScreenWidth() * widthRatio));
                    container.setTop(0);
                    container.setBottom((int) (ScreenUtils.getScreenHeight() * heightRatio));
                    config.setContainer(container);
                    // This path stores and returns the sized handler without calling show(),
                    // unlike the plain path below.
                    FeedAdInstance sizedHandler = ComponentManager.Companion.getInstance().getAdService().createSizedAd(activity, request, listener);
                    String logTag = StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + adKey;
                    handlers.put(adKey, sizedHandler);
                    return sizedHandler;
                }
            }
            handler = ComponentManager.Companion.getInstance().getAdService().createAd(config, listener);
            String logTag = StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + adKey;
            handlers.put(adKey, handler);
        }
        // Runs both for a reused handler and for one just created by createAd.
        handler.show();
        return handler;
    }

    /**
     * Only sets the flag; the handler maps and pending runnables are left as they are.
     */
    public void destroy() {
        destroyed = true;
    }
}
