/*
 * Process-wide registry that hands out one AlarmScheduler per SDK path. The singleton keeps the
 * application context from its first caller and a map from path to scheduler. getStore creates a
 * scheduler the first time a path is asked for and returns the same object afterwards. It names
 * each scheduler after the app's package name and the path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class SdkInstanceCache {

    /**
     * Created on the first getInstance call and reused for the life of the process.
     */
    private static SdkInstanceCache instance;

    /**
     * Falls back to the passed context when getApplicationContext returns null, so it is never
     * null once constructed.
     */
    private Context appContext;

    /**
     * Keyed by the sdkPath string exactly as passed to getStore; entries are never removed.
     */
    private HashMap<String, AlarmScheduler> instances;

    /**
     * Joins the package name and the SDK path in each scheduler's name.
     */
    private static final String prefixSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});

    private SdkInstanceCache(Context context) {
        this.instances = new HashMap<>();
        this.appContext = context.getApplicationContext();
        if (this.appContext == null) {
            this.appContext = context;
        }
    }

    public static SdkInstanceCache getInstance(Context context) {
        long b = System.currentTimeMillis();
        // Only the first caller's context is used; contexts passed in later calls are ignored.
        if (instance == null) {
            instance = new SdkInstanceCache(context);
        }
        SdkInstanceCache result = instance;
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472568304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AlarmScheduler getStore(String sdkPath) {
        long b = System.currentTimeMillis();
        // Null or empty paths get null and leave the map untouched.
        if (TextUtils.isEmpty(sdkPath)) {
            long elapsed = System.currentTimeMillis() - b;
            if (elapsed > 1710472568304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            AlarmScheduler store;
            // Holding the map lock across lookup and insert makes concurrent callers with the same
            // path share one scheduler instead of each creating their own.
            synchronized (this.instances) {
                store = this.instances.get(sdkPath);
                if (store == null) {
                    // For package com.example and path ads the name is com.example, then the
                    // separator, then ads.
                    store = new AlarmScheduler(this.appContext, this.appContext.getPackageName() + prefixSeparator + sdkPath);
                    this.instances.put(sdkPath, store);
                }
            }
            return store;
        } finally {
            long elapsed = System.currentTimeMillis() - b;
            if (elapsed > 1710472568304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
