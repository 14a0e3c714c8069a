/*
 * Runs a process-wide image loader. init must supply a configuration before any load. loadImage
 * runs download and decode on the configuration's task executor and posts the result to the main
 * thread. loadVisible and resumeLoading share a paused flag and a lock, and these hold worker
 * tasks before their download starts. displayImage sets the loaded bitmap on a view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 图片加载：用配置的下载器取流、解码，在主线程显示或回调
 */
public class ImageLoader2 {
    private static final ImageLoader2 INSTANCE = new ImageLoader2();

    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever worker decoded
     * the image.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean paused = new AtomicBoolean(false);
    private final Object pauseLock = new Object();
    /**
     * Set by the first successful init and never replaced afterwards.
     */
    private ImageLoaderConfig configuration;

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first non-null configuration is kept. Later calls are ignored silently, and a null
     * configuration always throws.
     */
    public synchronized void init(ImageLoaderConfig configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("ImageLoader configuration can not be initialized with null");
        }
        if (this.configuration == null) {
            this.configuration = configuration;
        }
    }

    /**
     * A failed load leaves the view as it was. A successful one sets the bitmap from the main
     * thread.
     */
    public void displayImage(String uri, final ImageView imageView, DisplayOptions options) {
        if (imageView == null) {
            return;
        }
        loadImage(uri, options, new ImageLoadCallback() {
            @Override
            public void onLoadingFailed(String imageUri, android.view.View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
                imageView.setImageBitmap(loadedImage);
            }
        });
    }

    public void display(String uri, ImageView imageView, DisplayOptions options) {
        displayImage(uri, imageView, options);
    }

    /**
     * Throws if init has not run yet. An empty or null URI returns without any callback.
     */
    public void loadImage(final String uri, DisplayOptions options, final ImageLoadCallback callback) {
        if (configuration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        configuration.taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The wait happens before the download, so a paused task holds its worker thread.
                // With the configured pool of 3, up to three tasks block and the rest wait in the
                // executor's queue.
                waitIfPaused();
                Bitmap bitmap = null;
                try {
                    // Uses the configured downloader, which is ImageDownloader2 unless the
                    // configuration was given another.
                    InputStream stream = configuration.downloader.getStream(uri, null);
                    if (stream != null) {
                        try {
                            // decodeStream returns null for data it cannot decode, and that counts
                            // as a failure below.
                            bitmap = BitmapFactory.decodeStream(stream);
                        } finally {
                            stream.close();
                        }
                    }
                } catch (Throwable e) {
                    // Catching Throwable also covers OutOfMemoryError while decoding. Any such
                    // error becomes an ordinary failed load.
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                // The FailReason carries no detail, so the callback cannot tell a network error
                // from bad data.
                final FailReason failReason = result == null ? new FailReason() : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is checked only at delivery, so the download and decode
                        // still run.
                        if (callback == null) {
                            return;
                        }
                        if (result != null) {
                            callback.onLoadingComplete(uri, null, result);
                        } else {
                            callback.onLoadingFailed(uri, null, failReason);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the flag once without the lock as a fast path. Inside the lock the loop checks again
     * after each wake-up. An interrupt ends the wait, and the load then continues.
     */
    private void waitIfPaused() {
        if (paused.get()) {
            synchronized (pauseLock) {
                while (paused.get()) {
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * 滑动中：暂停新的加载，只留下已在显示的图片
     */
    public void loadVisible() {
        // Only tasks that have not yet reached waitIfPaused stop. Downloads already running finish
        // and are delivered.
        paused.set(true);
    }

    /**
     * 停止滑动：继续加载
     */
    public void resumeLoading() {
        // The flag is cleared before notifyAll, so threads that wake see false and leave the loop.
        paused.set(false);
        synchronized (pauseLock) {
            pauseLock.notifyAll();
        }
    }
}
