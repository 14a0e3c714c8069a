/*
 * Applies a post-processing step to an already loaded bitmap and then schedules its display. The
 * processor comes from the request's notifier. Its output is wrapped in a display task and passed,
 * with the handler and engine, to LoadAndDisplayImageTask.runTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class PostProcessTask implements Runnable {

    private static final String POST_PROCESS_LOG_MESSAGE = "PostProcess image before displaying [%s]";

    private final DownloadRequest loadingInfo;
    private final Handler handler;
    private final ImageLoaderEngine engine;
    private final Bitmap bitmap;

    public PostProcessTask(ImageLoaderEngine engine, Bitmap bitmap, DownloadRequest loadingInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.loadingInfo = loadingInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        DebugLogger.log(POST_PROCESS_LOG_MESSAGE, loadingInfo.fileName);

        BitmapProcessor processor = loadingInfo.notifier.getPostProcessor();
        Bitmap processedBitmap = processor.process(bitmap);
        DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, loadingInfo, engine,
                LoadedFrom.MEMORY_CACHE);
        LoadAndDisplayImageTask.runTask(displayBitmapTask, loadingInfo.notifier, handler, engine);
    }
}
