/*
 * run reads the target and the listener from the request and checks whether the target still
 * belongs to this request. On a match it passes the bitmap to the notifier's displayer, clears the
 * engine's entry for the target and reports completion. Otherwise it reports cancellation and
 * displays nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Puts a loaded bitmap into its target, unless the target was reused for another image meanwhile. */
public final class DisplayBitmapTask implements Runnable {
    private final Bitmap bitmap;
    private final DownloadRequest request;
    private final ImageLoaderEngine engine;
    private final LoadedFrom loadedFrom;

    public DisplayBitmapTask(Bitmap bitmap, DownloadRequest request, ImageLoaderEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.request = request;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        ImageTarget target = request.headers;
        ImageLoadingListener listener = request.retryPolicy;
        // engine.getUrl(target) is the key last assigned to this target; if a later load
        // reassigned it, drawing this bitmap would show the wrong image. request.fileName must be
        // non-null here.
        boolean reused = !request.fileName.equals(engine.getUrl(target));
        if (target.isReusable() || reused) {
            if (listener != null) {
                listener.onLoadingCancelled(request.url, target.getView());
            }
            return;
        }
        request.notifier.getDisplayer().onBitmapLoaded(bitmap, target, loadedFrom);
        // The entry is removed only after a display, so a cancelled target keeps the entry of the
        // newer load.
        engine.removeUrl(target);
        if (listener != null) {
            listener.onLoadingComplete(request.url, target.getView(), bitmap);
        }
    }
}
