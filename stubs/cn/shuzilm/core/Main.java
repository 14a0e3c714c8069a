// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core): no id service is reachable here,
// so each query answers its listener with an empty id.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();

    public static void init(Context context, String apiKey) {
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        if (listener != null) listener.handler("");
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) listener.handler("");
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) listener.handler("");
    }
}
