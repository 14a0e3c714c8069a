/*
 * Routes incoming push payloads and builds the intent extras and JSON that carry them. At class
 * load, two static handler methods taking (Context, String) are looked up by reflection.
 * handlePayload first reads an optional extra object from the payload, which can set the ad id,
 * store a value and start the launch activity. It then offers the raw payload to the first
 * handler, to the fallback if that one does not match, and finally to AdCheckChain. Every
 * exception on these paths is swallowed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHelper {
    /**
     * Static handler resolved by reflection; it stays null if its class or method cannot be found.
     */
    private static Method launchMethod;
    /**
     * Second handler, resolved the same way and null on failure.
     */
    private static Method fallbackMethod;

    static {
        // Each lookup has its own try block, so a failure in the first still lets the second
        // resolve.
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            launchMethod = clz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignore) {
        }

        try {
            fallbackMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignore) {
        }
    }

    /**
     * 构造intent-extra数据
     */
    public static void putIntentExtras(Intent intent, String payload, String type) {
        long startTime = System.currentTimeMillis();{
            // Nothing is written for a null intent or an empty payload. The type extra is added
            // only when the payload was written and type is non-empty.
            if (intent != null && !TextUtils.isEmpty(payload)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
                if (!TextUtils.isEmpty(type)) {
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                }
            }

        }
        long costTime = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold.
        if (costTime > 1710472568269L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构造消息有效荷载JsonObject
     */
    public static String buildPayloadJson(String payload, String type) {
        long startTime = System.currentTimeMillis();
        String jsonString;{
            JSONObject jsonObject = new JSONObject();
            try {
                // The payload is put in first. If type is not valid JSON object text, the
                // JSONException is printed and the result holds only the payload key.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(type));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonString = jsonObject.toString();

        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710472568269L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonString;
    }

    /**
     * 消息处理
     */
    public static void handlePayload(Context context, String payload) {
        long startTime = System.currentTimeMillis();
        boolean startAdLaunch = false;
        try {
            // A payload that is not JSON throws here. The catch below swallows the exception, and
            // the reflective routing still runs with the raw string.
            JSONObject jsonObject = new JSONObject(payload);

            JSONObject extra = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extra != null) {
                String adId = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty ad id is skipped, so any value set earlier is kept.
                if (!TextUtils.isEmpty(adId)) {
                    SdkManager.setAdId(adId);
                }

                PushValueStore.save(extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

                startAdLaunch = extra.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                //如果需要，直接启动页面
                if (startAdLaunch && SdkManager.getParams() != null && SdkManager.getParams().getLaunchActivityClass() != null) {
                    Intent intent = new Intent(context, SdkManager.getParams().getLaunchActivityClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception ignore) {
            //do nothing
        }

        boolean matched = false;
        try {
            if (launchMethod != null) {
                // Invoked with a null receiver, as a static method. Its result is unboxed to
                // boolean; a null result or any thrown exception leaves matched false.
                matched = (boolean) launchMethod.invoke(null, context, payload);
            }
        } catch (Exception ignore) {
            //shield exceptions
        }

        // The fallback runs only when the first handler is missing, throws or returns false.
        if (!matched) {
            try {
                if (fallbackMethod != null) {
                    matched = (boolean) fallbackMethod.invoke(null, context, payload);
                }
            } catch (Exception ignore) {
                //shield exceptions
            }
        }

        //如果都不匹配，交给剩余的处理
        if (!matched) {
            AdCheckChain.check(context, payload);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710472568269L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将有效载荷中的字段写入intent-extra
     */
    public static void putPayloadExtra(Intent intent, JSONObject extra) {
        long startTime = System.currentTimeMillis();{
            if (intent != null && extra != null) {
                // Copies one field of extra into the intent. optString gives a default when the
                // field is absent, so the extra is written whenever both arguments are non-null.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710472568269L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
