/*
 * Builds the parts of an image loader setup. It creates fixed or cached thread pools whose threads
 * are named and run at a set priority. The disk cache lives in a "uil-images" subdirectory and
 * falls back to a plain file cache, and the memory cache is sized from the app's heap class.
 * Default downloader, file name generator, logger and option objects are also created here. The
 * Context supplies cache locations and memory limits.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderFactory {
    /**
     * Each instance takes a pool number from the static counter shared by all instances, then
     * numbers its own threads from 1. The first factory therefore yields names ending "1-thread-1"
     * and "1-thread-2", and the next one "2-thread-1".
     */
    public static class NamedThreadFactory implements ThreadFactory {
        private final ThreadGroup threadGroup;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;
        private static final AtomicInteger poolNumber = new AtomicInteger(1);

        public NamedThreadFactory(int priority, String nameBase) {
            this.priority = priority;
            threadGroup = Thread.currentThread().getThreadGroup();
            namePrefix = nameBase + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the size to the VM. Threads are then forced to be
            // non-daemon and given the configured priority.
            Thread thread = new Thread(threadGroup, r, namePrefix + threadNumber.getAndIncrement(), 0);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            thread.setPriority(priority);
            return thread;
        }
    }

    private static ThreadFactory newThreadFactory(int priority, String nameBase) {
        return new NamedThreadFactory(priority, nameBase);
    }

    @TargetApi(11)
    private static int getLargeMemoryClass(ActivityManager am) {
        return am.getLargeMemoryClass();
    }

    public static BitmapDecoder createLogger(boolean debug) {
        return new LogBitmapDecoder(debug);
    }

    /**
     * If either limit is positive, an LRU cache is tried in the individual cache directory, with
     * the uil-images directory as a second location. An IOException is logged and falls through to
     * the plain FileCache. When both limits are zero or negative, the method goes straight to
     * FileCache.
     */
    public static FileResolver createDiskCache(Context path, StringTransformer nameGen, long maxSize, int maxFileCount) {
        File file = getDiskCacheDirectory(path);
        if (maxSize > 0 || maxFileCount > 0) {
            File directory = StorageUtils.getIndividualCacheDirectory(path);
            try {
                return new LruDiskCache(directory, file, nameGen, maxSize, maxFileCount);
            } catch (IOException e) {
                DebugLogger.logError(e);
            }
        }
        File directory2 = StorageUtils.getOwnCacheDirectory(path);
        return new FileCache(directory2, file, nameGen);
    }

    public static ImageDownloader createImageDownloader(Context context) {
        return new ImageDownloader2(context);
    }

    @TargetApi(11)
    private static boolean isLargeHeapEnabled(Context context) {
        // 1048576 is the ApplicationInfo large-heap flag bit, set when the manifest requests a
        // large heap.
        return (context.getApplicationInfo().flags & 1048576) != 0;
    }

    public static StringTransformer createFileNameGenerator() {
        return new HashCodeFileNameGenerator();
    }

    private static boolean isHoneycomb() {
        return Build.VERSION.SDK_INT >= 11;
    }

    public static Executor createCachedThreadPool() {
        // Priority 5 is Thread.NORM_PRIORITY.
        return Executors.newCachedThreadPool(newThreadFactory(5, ""));
    }

    /**
     * The second argument does not choose a network port; it is handed to the thread factory as
     * the thread priority.
     */
    public static Executor createExecutor(int threadPoolSize, int port, QueueProcessingType queueProcessingType) {
        BlockingQueue linkedBlockingQueue;
        boolean z;
        if (queueProcessingType == QueueProcessingType.LIFO) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            linkedBlockingQueue = new LIFOLinkedBlockingDeque();
        } else {
            linkedBlockingQueue = new LinkedBlockingQueue();
        }
        // Core and maximum sizes are equal and keep-alive is 0, so the pool is fixed-size and
        // extra tasks wait in the unbounded queue. With LIFO, the most recently queued task runs
        // first.
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0, TimeUnit.MILLISECONDS, linkedBlockingQueue, newThreadFactory(port, ""));
    }

    private static File getDiskCacheDirectory(Context context) {
        File path = StorageUtils.getCacheDirectory(context, false);
        File createFile = new File(path, "uil-images");
        // If the subdirectory is missing and cannot be created, the parent cache directory is
        // returned instead.
        return !createFile.exists() && !createFile.mkdir() ? path : createFile;
    }

    public static BitmapLoadListener createDefaultOptions() {
        return new DefaultBitmapLoadListener();
    }

    public static KeyValueStore createMemoryCache(Context context, int totalSize) {
        if (totalSize == 0) {
            // "activity" is the Context.ACTIVITY_SERVICE name.
            ActivityManager am = (ActivityManager) context.getSystemService("activity");
            int memoryClass = am.getMemoryClass();
            if (isHoneycomb() && isLargeHeapEnabled(context)) {
                memoryClass = getLargeMemoryClass(am);
            }
            // The memory class is in megabytes, and the cache gets one eighth of it in bytes; for
            // example, 64 gives 64 * 1048576 / 8 = 8388608. A nonzero totalSize is used as given.
            totalSize = (memoryClass * 1048576) / 8;
        }
        return new LruMemoryCache(totalSize);
    }
}
