package unnamed;

import android.app.Activity;

public final class AdListenerProxy implements AdEventListener {
    private AdEventListener delegate;
    private AdItem          config;

    public void setConfig(AdItem config) {
        this.config = config;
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
    public void onLoadSuccess(AdData2 adData) {
        try {
            if (delegate != null) {
                delegate.onLoadSuccess(adData);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onShowSuccess(AdData2 adData) {
        try {
            if (delegate != null) {
                delegate.onShowSuccess(adData);
            }

            AdDialogController provider = config.getProvider();
            provider.bind(config);
            provider.setAdData(adData);
            Activity act = AppHolder.getInstance().getTopActivity();
            if (MainThreadHelper.isActivityAlive(act)
                && config.getRetryPolicy().shouldShow(adData)) {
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
