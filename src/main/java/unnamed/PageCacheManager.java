/*
 * Keeps one process-wide cache of loaded content sources, keyed by request name. preload builds
 * load options from a news request and hands them to the ad SDK. On success the listener caches
 * the source and passes the picture URLs to the optional callback; on failure it passes null and
 * caches nothing. Both outcomes switch to the main thread first, so the map is written there.
 * findLoaded then returns a cached source, or null until a load for that name has succeeded.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class PageCacheManager {

    private final Map<String, ContentSource> cache = new HashMap<>();

    public static class SingletonHolder {
        /**
         * Created on first use of the holder class, through the JVM's class initialization.
         */
        private static final PageCacheManager INSTANCE = new PageCacheManager();

        private SingletonHolder() {
        }

        public static PageCacheManager getInstance() {
            return INSTANCE;
        }
    }

    public static PageCacheManager getInstance() {
        return PageCacheManager.SingletonHolder.getInstance();
    }

    public void preload(@Nullable Context context, NewsRequest newsRequest, @Nullable Function1<? super List<String>, Unit> callback) {

        ContentOptions.Builder sourceBuilder;
        sourceBuilder = ContentOptions.newBuilder(newsRequest.name);
        sourceBuilder.summary(newsRequest.summary);
        sourceBuilder.cacheSize(5000);
        sourceBuilder.retryCount(20);

        ContentOptions options = sourceBuilder
                .processor(new ContentLoadListener() {

                    // A later successful load for the same name replaces the earlier source.
                    private void putLoaded(NewsRequest newsRequest, ContentSource contentSource, Function1<? super List<String>, Unit> callback, List<String> picUrls) {
                        cache.put(newsRequest.name, contentSource);
                        if (callback != null) {
                            callback.invoke(picUrls);
                        }
                    }

                    @Override
                    public void onLoaded(@NonNull ContentSource contentSource, @androidx.annotation.Nullable List<String> picUrls) {
                        ThreadHelper.runOnMainThreadImmediately(() -> putLoaded(newsRequest, contentSource, callback, picUrls));
                    }

                    @Override
                    public void onLoadedError(String reason) {
                        ThreadHelper.runOnMainThreadImmediately(() -> {
                            if (callback != null) {
                                callback.invoke(null);
                            }
                        });
                    }
                })
                .build();

        AdSdk.getConfig().preloadAd(context, options);
    }


    /**
     * Returns null for names that were never loaded or whose loads failed.
     */
    public ContentSource findLoaded(String position) {
        if(!cache.containsKey(position)) return null;

        return cache.get(position);
    }

}
