/*
 * Holds the update data, cache file and host that a subclass's dialog acts on. Subclasses build
 * the Dialog, and the final helpers report to the host's chain link or start a download through
 * the host's dispatcher. setHost must run before clearResources, notifyHostLoaded or
 * startDownload, because each of them dereferences host.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class AdDialogHolder {
    public UpdateInfo adData;

    public File cacheFile;

    public RequestBuilder2 host;

    public final void setHost(RequestBuilder2 host) {
        this.host = host;
    }

    public abstract Dialog createDialog(Activity activity);

    public final void clearResources() {
        if (this.host.asChainLink() != null) {
            this.host.asChainLink().onLoadSuccess(this.adData);
        }
        // The version code is recorded even when the host has no chain link.
        UpdatePrefs.addIgnoredVersion(this.adData.getVersionCode());
    }

    public final void setCacheFile(File file) {
        this.cacheFile = file;
    }

    public final void notifyHostLoaded() {
        if (this.host.asChainLink() != null) {
            this.host.asChainLink().onClose();
        }
    }

    /**
     * setCacheFile and setAdData must run first, because the file's absolute path and adData are
     * passed to requestAd.
     */
    public final void startDownload() {
        this.host.getDispatcher().requestAd(AppHolder.getInstance().getContext(), this.cacheFile.getAbsolutePath(), this.adData);
    }

    public final void setAdData(UpdateInfo adData) {
        this.adData = adData;
    }
}
