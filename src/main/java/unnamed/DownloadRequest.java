/*
 * Immutable bundle of the inputs for one load: a URI, an ImageTarget, an ImageSize, a file name,
 * DisplayOptions, an ImageLoadingListener, a ViewActionListener and a ReentrantLock. Several field
 * names differ from their constructor parameters, so match them through the assignments below.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class DownloadRequest {
    public final String url;
    public final ImageTarget headers;
    public final ImageSize storage;
    public final DisplayOptions notifier;
    public final ImageLoadingListener retryPolicy;
    public final ViewActionListener cancelHandler;
    public final ReentrantLock lock;
    public final String fileName;

    public DownloadRequest(String uri, ImageTarget imageAware, ImageSize targetSize, String fileName, DisplayOptions options, ImageLoadingListener listener, ViewActionListener progressListener, ReentrantLock loadFromUriLock) {
        this.url = uri;
        this.headers = imageAware;
        this.storage = targetSize;
        this.notifier = options;
        this.retryPolicy = listener;
        this.cancelHandler = progressListener;
        this.lock = loadFromUriLock;
        this.fileName = fileName;
    }
}
