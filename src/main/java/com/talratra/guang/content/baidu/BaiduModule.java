/*
 * Provides the Baidu content source as a BaseSdkInitializer and a ContentLoaderFactory. nativeInit
 * registers an ActivityDurationTracker once per instance, then configures and loads the SDK
 * through SpFactory and reports whether it is ready. loadInfo and createLoader each wrap the
 * context, options and config in a new BaiduContentProvider. loadInfo hands its provider and a
 * channel list to the options' processor, and only does so after checkInit passes.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDurationTracker;
import unnamed.BaiduContentProvider;
import unnamed.BaseSdkInitializer;
import unnamed.ConfigHolder2;
import unnamed.ContentLoaderFactory;
import unnamed.ContentOptions;
import unnamed.ContentSource;
import unnamed.SpFactory;
import unnamed.StringDecoder;

public final class BaiduModule extends BaseSdkInitializer implements ContentLoaderFactory {

    public static final String SOURCE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Cleared on the first nativeInit so that repeated initialization does not register a second
     * set of lifecycle callbacks on the same Application.
     */
    private boolean needsLifecycleRegistration = true;

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        Object result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573372L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (String) result;
    }

    /**
     * Unlike loadInfo, this skips the init and processor checks and always returns a new provider.
     */
    @Override
    public ContentSource createLoader(Context context, ContentOptions options, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        var contentProvider = new BaiduContentProvider(context, options, config);
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573372L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentProvider;
    }


    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        Object result = 3001;
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573372L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (int) result;
    }

    /**
     * Returns silently when checkInit fails or the options have no processor, so callers get no
     * callback in those cases; config must be non-null because channelIds is read from it.
     */
    @Override
    public void loadInfo(Context context, ContentOptions options, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        if (!checkInit()) {
            long current = System.currentTimeMillis();
            if ((current - startTime) > 1710472573372L) {
                System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        var loadListener = options.getProcessor();
        if (loadListener == null) {
            long current = System.currentTimeMillis();
            if ((current - startTime) > 1710472573372L) {
                System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The config's own list is passed on as is when present; a null list is replaced by a
        // default. Example: channelIds is null, so the processor receives the single-item list
        // ["1090"].
        List<String> channelIds = config.channelIds;
        if (channelIds == null) {
            channelIds = new ArrayList<>();
            channelIds.add(String.valueOf(1090));
        }
        var contentProvider = new BaiduContentProvider(context, options, config);
        loadListener.onLoaded(contentProvider, channelIds);
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573372L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The readiness check runs right after load, so the result reflects the SDK state at the
     * moment load returns.
     */
    @Override
    public boolean nativeInit(Application app, ConfigHolder2 configHolder) {
        long startTime = System.currentTimeMillis();

        if (needsLifecycleRegistration) {
            needsLifecycleRegistration = false;
            app.registerActivityLifecycleCallbacks(new ActivityDurationTracker());
        }

        // The minimum version is set to 30000 before the unit id; both must be set before load is
        // called below.
        var sdkSetup = SpFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMinVersion(30_000)
                .setUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}));

        sdkSetup.load(app);

        var initialized = sdkSetup.isReady();

        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573372L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initialized;

    }
}
