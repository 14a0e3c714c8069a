package unnamed;

import android.app.Activity;

/** Makes the listener that shows the progress of an update's download. */
public abstract class BaseDownloadHandler {
    public RequestBuilder2 delegate;
    public UpdateInfo updateInfo;

    public final BaseDownloadHandler createDelegate(RequestBuilder2 delegate, UpdateInfo updateInfo) {
        this.delegate = delegate;
        this.updateInfo = updateInfo;
        return this;
    }

    public abstract DownloadListener3 createListener(UpdateInfo updateInfo, Activity activity);

    /** The user gave up the download. */
    public final void cancel() {
        if (delegate != null && delegate.asChainLink() != null) {
            delegate.asChainLink().onClose();
        }
    }
}
