/*
 * Fetches a content configuration for an id over the network and hands it, by target type and
 * platform, to a module taken from SceneModuleRegistry, or reports failure to the target's
 * LoadErrorListener. Callers chain setActivity, setContentId and one of the three target setters,
 * then call loadContentConfig. The loader registers itself as both success and error listener.
 * onSuccess feeds dispatchConfig, which reads pendingTarget only when the response arrives. That
 * single field is shared by all three target setters, so only the last target set receives the
 * result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 加载器
 */
public class ContentLoader implements Callbacks.SuccessListener, Callbacks.ErrorListener {

    /**
     * Application-level context; only the info branch of dispatchConfig receives it, while the
     * novel and video branches get activity instead.
     */
    private final Context appContext;

    private final ContentNetworkController networkController;
    /**
     * Passed on unchanged to the novel and video modules; stays null if setActivity is never
     * called.
     */
    private Activity activity;
    private String contentId;
    /**
     * Holds a RequestConfig, CacheSettings or ContentOptions, and its runtime type selects both
     * the dispatch branch and the error listener; null or any other type makes dispatchConfig do
     * nothing and onError drop the failure.
     */
    private Object pendingTarget;

    public ContentLoader(Context context) {
        this.networkController = new ContentNetworkController(context);
        this.appContext = context.getApplicationContext();
    }


    public ContentLoader setVideoTarget(CacheSettings cacheSettings) {
        this.pendingTarget = cacheSettings;
        return this;
    }

    public ContentLoader setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    /**
     * Results arrive through onSuccess or onError, which read pendingTarget at that moment, so
     * changing the target after this call changes who receives the result.
     */
    public void loadContentConfig() {
        networkController.getContentConfig(contentId)
                .setSuccessListener(this)
                .setErrorListener(this)
                .requestData();
    }

    public ContentLoader setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ContentLoader setNovelTarget(RequestConfig requestConfig) {
        this.pendingTarget = requestConfig;
        return this;
    }

    @Override
    public void onError(VolleyError error) {
        // A null error still reaches the listener, with a decoded fallback message in place of
        // getMessage().
        String dataErrror = error == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();
        LoadErrorListener  callback;
        // Each target type exposes its listener through a different getter: getParams for
        // RequestConfig, getStore for CacheSettings, getProcessor for ContentOptions.
        if (pendingTarget instanceof RequestConfig) {
            callback = ((RequestConfig) pendingTarget).getParams();
        } else if (pendingTarget instanceof CacheSettings) {
            callback = ((CacheSettings) pendingTarget).getStore();
        }else if (pendingTarget instanceof ContentOptions) {
            callback = ((ContentOptions) pendingTarget).getProcessor();
        } else {
            callback = null;
        }
        // A getter may return null, in which case the failure is dropped without notice.
        if (callback != null) {
            callback.onLoadedError(dataErrror);
        }
    }

    public ContentLoader setInfoTarget(ContentOptions adOptions) {
        this.pendingTarget = adOptions;
        return this;
    }


    @Override
    public void onSuccess(Object params) {
        // Casts unchecked, so a payload that is not a ContentConfig throws ClassCastException
        // here.
        dispatchConfig((ContentConfig) params);
    }



    /**
     * Two-level match: target type first, then the config's platform string. Example: a
     * CacheSettings target with the KS_SHOP platform goes to ContentLauncher.launchContent,
     * exactly as KS_VIDEO does.
     */
    public void dispatchConfig(ContentConfig contentConfig) {

        String platform = contentConfig.platform;
        if (pendingTarget instanceof RequestConfig) {
            RequestConfig requestConfig = (RequestConfig) pendingTarget;
            // equals is called on the enum's platform value, so a null platform falls through to
            // the else branch instead of throwing.
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                AdLoader4 loader = SceneModuleRegistry.getModule(AdLoader4.class);
                loader.launch(activity, requestConfig, contentConfig);

            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                SceneLoader loader = SceneModuleRegistry.getModule(SceneLoader.class);
                loader.launch(activity, requestConfig, contentConfig);
            } else {
                // A platform this target type cannot handle is logged with a dump and wrapped in a
                // VolleyError passed to onErrorResponse.
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger4.logErrorWithDump(message);
                onErrorResponse(new VolleyError(message));
            }
        } else if (pendingTarget instanceof CacheSettings) {
            CacheSettings cacheSettings = (CacheSettings) pendingTarget;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ContentLoader2 loader = SceneModuleRegistry.getModule(ContentLoader2.class);
                loader.launchContent(activity, cacheSettings, contentConfig);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ContentLauncher launcher = SceneModuleRegistry.getModule(ContentLauncher.class);
                launcher.launchContent(activity, cacheSettings, contentConfig);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ContentLauncher launcher = SceneModuleRegistry.getModule(ContentLauncher.class);
                launcher.launchContent(activity, cacheSettings, contentConfig);
            } else {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger4.logErrorWithDump(message);
                onErrorResponse(new VolleyError(message));
            }
        } else if (pendingTarget instanceof ContentOptions) {
            ContentOptions contentOptions = (ContentOptions) pendingTarget;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ContentLoaderFactory factory = SceneModuleRegistry.getModule(ContentLoaderFactory.class);
                // Info targets receive appContext, not activity, so this branch works even without
                // setActivity.
                factory.loadInfo(appContext,contentOptions,contentConfig);
            }else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // The same ContentLoader2 module serves CSJ_VIDEO above, but info targets go
                // through loadInfo rather than launchContent.
                ContentLoader2 factory = SceneModuleRegistry.getModule(ContentLoader2.class);
                factory.loadInfo(appContext,contentOptions,contentConfig);
            }else {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger4.logErrorWithDump(message);
                onErrorResponse(new VolleyError(message));
            }
        }
    }


}
