/*
 * Wraps the ad callback returned by a RequestBuilder2 so that anything it throws goes to onError
 * instead of reaching the caller. setConfig must be called first, because it sets both the
 * delegate and the config. onShowSuccess reads that config to bind the dialog controller, then
 * either shows a dialog over the top activity or lets the controller show the ad itself.
 */
package unnamed;

import android.app.Activity;

public final class AdListenerProxy implements AdCallback3 {
    private AdCallback3 delegate;
    private RequestBuilder2          config;

    public void setConfig(RequestBuilder2 config) {
        this.config = config;
        // If asChainLink returns null, every forwarding call does nothing, but onShowSuccess still
        // runs its dialog step.
        this.delegate = config.asChainLink();
    }

    @Override
    public void onExpose() {
        try {
            if (delegate != null) {
                delegate.onExpose();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onLoadSuccess(UpdateInfo adData) {
        try {
            if (delegate != null) {
                delegate.onLoadSuccess(adData);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onShowSuccess(UpdateInfo adData) {
        try {
            if (delegate != null) {
                delegate.onShowSuccess(adData);
            }

            AdDialogController provider = config.getProvider();
            provider.bind(config);
            provider.setAdData(adData);
            Activity act = AppHolder.getInstance().getTopActivity();
            // A dialog appears only when the top activity is alive and the retry policy accepts
            // adData; otherwise provider.showAd() is used.
            if (MainThreadHelper.isActivityAlive(act)
                && config.getRetryPolicy().checkAvailable(adData)) {
                DialogUtil.show(provider.createDialog(act));
            } else {
                provider.showAd();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (delegate != null) {
                delegate.onError(e);
            }
        } catch (Throwable throwable) {
            // An error thrown by the delegate's own onError is printed, not rethrown or passed
            // back to onError, which prevents endless recursion.
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClose() {
        try {
            if (delegate != null) {
                delegate.onClose();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onClick() {
        try {
            if (delegate != null) {
                delegate.onClick();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }
}
