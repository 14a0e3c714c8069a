/*
 * Lazily creates one process-wide manager that holds the application context and a
 * JsonRequestSender, and uses them to report named events. reportEvent posts AdLevel(1) on the
 * default EventBus before sending. It then posts AdLevel(2) from the success listener or
 * AdLevel(3) from the error listener, so subscribers can follow each report's progress.
 * sendRequest passes a type and payload straight to the sender's forwardEvent. Each method times
 * itself with System.currentTimeMillis and prints the elapsed milliseconds when they pass a fixed
 * limit.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AppEventManager {
    public static final String TAG = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile AppEventManager instance;
    private JsonRequestSender requester;
    private Context appContext;

    private AppEventManager(Context context) {
        // The application context is kept rather than the caller's, so this long-lived singleton
        // does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        // The sender receives the context exactly as passed in, not the application context.
        this.requester = new JsonRequestSender(context);
    }

    /**
     * Only the call that creates the instance uses its context; every later call ignores the
     * argument.
     */
    public static AppEventManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AppEventManager.class) {
                    // This second check inside the lock means that when two threads both saw null,
                    // only the first one constructs the instance.
                    if (instance == null) {
                        instance = new AppEventManager(context);
                    }
                }
            } catch (Throwable e) {
                // Prints the elapsed time only when it exceeds the threshold.
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568070L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                // Construction failures reach the caller, and instance stays null, so the next
                // call tries again.
                throw e;
            }
        }
        AppEventManager result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568070L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reportEvent(String eventName) {
        long start = System.currentTimeMillis();
        // AdLevel(1) is posted before the JSON is built, so it is posted even when building the
        // body fails.
        EventBus.getDefault().post(new AdLevel(1));
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decode(new byte[]{}, new byte[]{}), eventName);
            // The outcome reaches callers only as AdLevel(2) or AdLevel(3) events posted by these
            // listeners; reportEvent itself returns nothing.
            requester.sendJsonRequest(object, new Callbacks.SuccessListener() {
                @Override
                public void onSuccess(Object response) {
                    long start = System.currentTimeMillis();
                    // The cast assumes the sender delivers a JSONObject; any other type throws
                    // ClassCastException here.
                    handle((JSONObject) response);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710472568070L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The response content is not read; success is signalled only by the AdLevel(2)
                // event.
                public void handle(JSONObject jsonObject) {
                    long start = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdLevel(2));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710472568070L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long start = System.currentTimeMillis();
                    // The VolleyError itself is not forwarded; subscribers only learn that the
                    // request failed.
                    EventBus.getDefault().post(new AdLevel(3));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710472568070L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // On a JSONException nothing is sent, so subscribers see AdLevel(1) with no AdLevel(2)
            // or AdLevel(3) after it.
            LogUtil.logThrowable(TAG, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568070L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(String type, JSONObject payload) {
        long start = System.currentTimeMillis();
        // No local checks are made; type and payload go to the sender unchanged.
        requester.forwardEvent(type, payload);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568070L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
