/*
 * Builds JSON report payloads for ad events and sends each one to an endpoint picked by a numeric
 * report type. The public report methods pass through reportTimed or straight to buildPayload.
 * buildPayload puts together fixed fields, caller parameters, a nested object holding the current
 * city and provider counters, then hands off to dispatch. dispatch picks the endpoint, lifts the
 * nested object's entries to the top level and passes the body to InstanceHolder. sendAsync takes
 * a separate path through the FunRequest sender and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds report payloads for ad events and hands them on to an endpoint
 * chosen by the report type.
 */
public class StatReporter4 {

    /**
     * Application context, so the process-wide singleton does not hold on to an activity; it is
     * used for provider lookups and for the final report call.
     */
    private final Context appContext;
    /**
     * Used only by sendAsync; the buildPayload and dispatch path never touches it.
     */
    private final FunRequest sender;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed object.
     */
    private static volatile StatReporter4 instance;

    private StatReporter4(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
        this.sender = new FunRequest(context.getApplicationContext());
    }

    /**
     * Only the first call's context builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static StatReporter4 getInstance(@NonNull Context context) {
        long perfStart = System.currentTimeMillis();
        // A first check outside the lock keeps the common path unsynchronized. The second check
        // inside the lock stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (StatReporter4.class) {
                if (instance == null) {
                    instance = new StatReporter4(context);
                }
            }
        }
        StatReporter4 result = instance;
        long elapsed = System.currentTimeMillis() - perfStart;
        // Timing around the call is printed only when elapsed milliseconds exceed this fixed
        // constant.
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends with no bidding map, so buildPayload creates a fresh map that holds only the city
     * entry.
     */
    private void reportTimed(String adSourceTypeId, String adType, String adPosition, int priorityLocal, int useTypeInt, ValueHolder extraHolder, Map<String, Object> reportParams) {
        long perfStart = System.currentTimeMillis();
        // The null argument is the bidding map; buildPayload replaces it with a new HashMap.
        buildPayload(adSourceTypeId,
                adType,
                adPosition,
                priorityLocal,
                useTypeInt,
                extraHolder,
                reportParams,
                null);
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Build the report payload and dispatch to the appropriate endpoint
     */
    private void buildPayload(String adSourceTypeId,
                              String adType,
                              String adPosition,
                              int priorityLocal,
                              int useTypeInt,
                              ValueHolder extraHolder,
                              Map<String, Object> reportParams,
                              Map<String, Object> biddingDevice) {
        long perfStart = System.currentTimeMillis();
        // Filled field by field. If any put throws JSONException, the partly built body is still
        // dispatched.
        JSONObject bodyJson = new JSONObject();
        // Stays -1 when the id is not numeric. For example, "12" gives 12, while "abc" or null
        // makes parseInt throw, the catch swallows it, and -1 is kept.
        int idValue = -1;
        try {
            idValue = Integer.parseInt(adSourceTypeId);
        } catch (Exception e) {
            // ignore
        }

        try {
            bodyJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    idValue);
            bodyJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    adType);
            bodyJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    useTypeInt);
            bodyJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    adPosition);
            // A positive priority is stored as text and anything else as an empty string. For
            // example, 3 becomes "3", while 0 or -2 become "".
            bodyJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    (priorityLocal > 0 ? String.valueOf(priorityLocal) : ""));
            // The value of this field depends only on whether adType matches one fixed constant;
            // either result is a constant string.
            bodyJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    TextUtils.equals(adType, StringDecoder.decode(new byte[]{},
                        new byte[]{})) ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : StringDecoder.decode(new byte[]{},
                        new byte[]{}));

            // Add custom params if present
            if (reportParams != null && !reportParams.isEmpty()) {
                // Caller parameters are written after the fixed fields. A parameter whose key
                // matches a fixed field overwrites it.
                for (Map.Entry<String, Object> entry : reportParams.entrySet()) {
                    bodyJson.put(entry.getKey(), entry.getValue());
                }
            }

            // Nested extra object, always carrying the current city
            if (biddingDevice == null) {
                // A caller-supplied map is not copied: the city entry below is written into the
                // caller's own map.
                biddingDevice = new HashMap<>();
            }
            // The current city comes from the user service and is null when there is no user info.
            UserInfo currentUser = ModuleManager.get(UserService.class).getUserInfo();
            String currentCity = currentUser != null ? currentUser.getCurrentCity() : null;
            biddingDevice.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    currentCity);
            // Built after the city is added, so the nested object holds the caller's bidding
            // entries plus the city.
            JSONObject biddingJson = new JSONObject(biddingDevice);
            bodyJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    biddingJson);

            AdSourceProvider adSourceProvider = ModuleManager.get(AdSourceProvider.class);
            // Added only when positive, so a count of zero or less leaves the field out of the
            // body entirely.
            int idfvCode = adSourceProvider.getCacheCount(appContext);
            if (idfvCode > 0) {
                bodyJson.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        idfvCode);
            }
            int priority = adSourceProvider.getPriority(appContext);
            // Same rule as the count above: the provider's priority is added only when it is
            // greater than zero.
            if (priority > 0) {
                bodyJson.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        priority);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs whether or not JSON building failed, because the catch above only prints the trace.
        dispatch(bodyJson, useTypeInt);

        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Select endpoint by report type and hand the payload to InstanceHolder
     */
    private void dispatch(@NonNull JSONObject bodyJson, int useTypeInt) {
        // The report type alone picks the endpoint.
        long perfStart = System.currentTimeMillis();
        String endpoint;
        // Types 0, 1, 3, 4, 5 and 6 each have their own endpoint. Any other value, including the 2
        // passed by reportTypeTwo, gets the empty endpoint and nothing is sent.
        switch (useTypeInt) {
            case 0:
                endpoint = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 1:
                endpoint = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 3:
                endpoint = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 4:
                endpoint = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 5:
                endpoint = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 6:
                endpoint = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            default:
                endpoint = "";
                break;
        }

        // Returns before flattening or reporting, so an unmatched type leaves the body untouched
        // and no report is made.
        if (TextUtils.isEmpty(endpoint)) {
            long elapsed = System.currentTimeMillis() - perfStart;
            if (elapsed > 1710472567751L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // flatten the nested object into the top level
        JSONObject extra = bodyJson.optJSONObject(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        // The nested object is removed first and its entries are then copied to the top level. An
        // inner key matching an existing top-level key replaces that value. As a result, the
        // endpoint receives the city and bidding entries flat, not nested.
        if (extra != null) {
            bodyJson.remove(StringDecoder.decode(new byte[]{},
                new byte[]{}));
            try {
                Iterator<String> iterator = extra.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    bodyJson.put(key, extra.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Hands the flattened body to InstanceHolder along with the application context and the
        // chosen endpoint.
        InstanceHolder.getInstance().reportEvent(appContext, endpoint, bodyJson);

        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // =======  公共上报接口 =======

    public void reportTypeZero(@NonNull ValueHolder valueHolder,
                               @NonNull String adType,
                               @NonNull String adPosition,
                               int priorityLocal,
                               Map<String, Object> reportParams) {
        long perfStart = System.currentTimeMillis();
        // Type 0 with the holder's value as the ad source id and no bidding map.
        reportTimed(valueHolder.getValue(), adType, adPosition, priorityLocal, 0, valueHolder, reportParams);
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTypeOneSimple(@NonNull ValueHolder valueHolder,
                                    @NonNull String adType,
                                    @NonNull String adPosition,
                                    int priorityLocal,
                                    Map<String, Object> reportParams) {
        long perfStart = System.currentTimeMillis();
        // Type 1 with no bidding map. Apart from that type value, it takes the same path as
        // reportTypeZero.
        reportTimed(valueHolder.getValue(), adType, adPosition, priorityLocal, 1, valueHolder, reportParams);
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTypeZeroWithExtras(@NonNull ValueHolder valueHolder,
                                         @NonNull String adType,
                                         @NonNull String adPosition,
                                         int priorityLocal,
                                         Map<String, Object> reportParams,
                                         Map<String, Object> biddingDevice) {
        long perfStart = System.currentTimeMillis();
        // Unlike reportTypeZero, it goes straight to buildPayload so the caller's bidding map is
        // nested and then flattened. That map gains the city entry as a side effect.
        buildPayload(valueHolder.getValue(), adType, adPosition, priorityLocal, 0, valueHolder, reportParams, biddingDevice);
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTypeOne(@NonNull ValueHolder valueHolder,
                              @NonNull String adType,
                              @NonNull String adPosition,
                              int priorityLocal,
                              Map<String, Object> reportParams,
                              Map<String, Object> biddingDevice) {
        long perfStart = System.currentTimeMillis();
        // Type 1 with a caller bidding map. The map is changed by buildPayload in the same way as
        // in reportTypeZeroWithExtras.
        buildPayload(valueHolder.getValue(), adType, adPosition, priorityLocal, 1, valueHolder, reportParams, biddingDevice);
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTypeTwo(@NonNull String adSourceId,
                              @NonNull String adType,
                              @NonNull String adPosition,
                              int priorityLocal,
                              Map<String, Object> reportParams) {
        long perfStart = System.currentTimeMillis();
        // The raw id string is parsed in buildPayload, giving -1 if it is not numeric. Type 2 has
        // no case in dispatch, so this call builds a payload but sends nothing.
        reportTimed(adSourceId, adType, adPosition, priorityLocal, 2, null, reportParams);
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTypeThree(@NonNull String adSourceId,
                                @NonNull String adType,
                                @NonNull String adPosition,
                                int priorityLocal,
                                Map<String, Object> reportParams) {
        long perfStart = System.currentTimeMillis();
        // Type 3 with the raw id string and no bidding map. It reaches its own endpoint in
        // dispatch.
        reportTimed(adSourceId, adType, adPosition, priorityLocal, 3, null, reportParams);
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTypeFour(@NonNull String adSourceId,
                              @NonNull String adType,
                              @NonNull String adPosition,
                              int priorityLocal,
                              Map<String, Object> reportParams) {
        long perfStart = System.currentTimeMillis();
        // Type 4 with the raw id string and no bidding map. It reaches its own endpoint in
        // dispatch.
        reportTimed(adSourceId, adType, adPosition, priorityLocal, 4, null, reportParams);
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTypeFive(@NonNull String adSourceId,
                               @NonNull String adPosition,
                               int priorityLocal,
                               Map<String, Object> reportParams) {
        long perfStart = System.currentTimeMillis();
        // The caller gives no ad type; a fixed constant is used instead. That constant also feeds
        // the adType comparison inside buildPayload.
        reportTimed(adSourceId, StringDecoder.decode(new byte[]{}, new byte[]{}), adPosition, priorityLocal, 5, null, reportParams);
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTypeSix(@NonNull ValueHolder valueHolder,
                              @NonNull String adType,
                              @NonNull String adPosition,
                              int priorityLocal,
                              Map<String, Object> reportParams,
                              Map<String, Object> biddingDevice) {
        long perfStart = System.currentTimeMillis();
        // Type 6 with a caller bidding map. It is the only type 6 entry point, and it reaches its
        // own endpoint in dispatch.
        buildPayload(valueHolder.getValue(), adType, adPosition, priorityLocal, 6, valueHolder, reportParams, biddingDevice);
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not use buildPayload or dispatch. The arguments go straight to the sender, and results
     * come back only through the two callbacks below.
     */
    public void sendAsync(int type, String adSourceId, String requestId, String adPosition, String adType) {
        long perfStart = System.currentTimeMillis();
        sender.requestWithParams(
                type,
                adSourceId,
                requestId,
                adPosition,
                adType,
                response -> {
                    long perfStart2 = System.currentTimeMillis();
                    // The success callback logs a fixed message and ignores the response content.
                    LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long elapsed2 = System.currentTimeMillis() - perfStart2;
                    if (elapsed2 > 1710472567751L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long perfStart2 = System.currentTimeMillis();
                    // The failure callback logs a fixed prefix followed by the error message.
                    // Nothing is retried or passed back to the caller.
                    LogUtil.logError(null, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + error.getMessage());
                    long elapsed2 = System.currentTimeMillis() - perfStart2;
                    if (elapsed2 > 1710472567751L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1710472567751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
