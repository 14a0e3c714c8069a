/*
 * Fixes how the image loader runs. Builder keeps a pool size of 3, a thread priority and LIFO
 * processing, and only the disk cache and downloader can be set. The constructor creates a new
 * fixed pool of threadPoolSize threads and a cached pool each time, and falls back to
 * ImageDownloader2 when no downloader was given.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 图片加载配置
 */
public final class ImageLoaderConfig {
    public final Executor taskExecutor;
    public final Executor cachedTaskExecutor;
    public final boolean customTaskExecutor;
    public final boolean customCachedTaskExecutor;
    public final int threadPoolSize;
    public final int threadPriority;
    public final QueueProcessingType tasksProcessingType;
    public final FileResolver diskCache;
    public final ImageDownloader downloader;

    private ImageLoaderConfig(Builder builder) {
        this.threadPoolSize = builder.threadPoolSize;
        this.threadPriority = builder.threadPriority;
        this.tasksProcessingType = builder.tasksProcessingType;
        // Each build creates a new fixed pool of 3 threads. ImageLoader2 runs its loads on this
        // one.
        this.taskExecutor = Executors.newFixedThreadPool(threadPoolSize);
        // A cached pool is also created on every build.
        this.cachedTaskExecutor = Executors.newCachedThreadPool();
        // Both flags are false because this class always creates its own executors.
        this.customTaskExecutor = false;
        this.customCachedTaskExecutor = false;
        this.diskCache = builder.diskCache;
        // The default downloader gets the builder's application context.
        this.downloader = builder.downloader != null ? builder.downloader : new ImageDownloader2(builder.context);
    }

    public static class Builder {
        private final Context context;
        /**
         * These three are final, with no setters, so every configuration gets the same values.
         */
        private final int threadPoolSize = 3;
        private final int threadPriority = Thread.NORM_PRIORITY - 2;
        private final QueueProcessingType tasksProcessingType = QueueProcessingType.LIFO;
        private FileResolver diskCache;
        private ImageDownloader downloader;

        public Builder(Context context) {
            // Keeps the application context, so neither the builder nor the default downloader
            // holds an Activity.
            this.context = context.getApplicationContext();
        }

        public Builder diskCache(FileResolver diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        public Builder downloader(ImageDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }
}
