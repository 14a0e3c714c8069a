/*
 * Base for an update prompt whose subclasses build the Dialog. bind and setAdData must both run
 * before the button actions are used. showAd hands the data and item to TaskDispatcher,
 * onAdClicked notifies and records the version as ignored, and notifyAdShown only notifies the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class AdDialogController {
    private AdCallback3 listener;
    public UpdateInfo adData;
    public RequestBuilder2 adItem;

    abstract public Dialog createDialog(Activity activity);

    public final void bind(RequestBuilder2 adItem) {
        this.adItem = adItem;
        // The listener comes from the bound item, so before bind both notifications silently skip
        // the callback.
        this.listener = adItem.asChainLink();
    }

    public final void showAd() {
        TaskDispatcher.getInstance().executeTaskWithCallback(adData, adItem);
    }

    public void setAdData(UpdateInfo adData) {
        this.adData = adData;
    }

    /**
     * 忽略当前版本，不再显示
     */
    public final void onAdClicked() {
        if (listener != null) {
            listener.onLoadSuccess(adData);
        }
        // Runs after the listener call and throws NullPointerException if setAdData was never
        // called.
        UpdatePrefs.addIgnoredVersion(adData.getVersionCode());
    }

    /**
     * 通知关闭
     */
    public final void notifyAdShown() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
