package unnamed;

import android.app.Activity;

/**
 * One ad request of a screen (a position id in a DialogConfig): load, show, pause/resume and release, with the
 * screen's listener. Subclasses do the work; the names the screens call lead to them.
 */
public abstract class AdHandler2 {
    protected final DialogConfig config;
    protected AdListenerAdapter listener;
    protected AdListenerAdapter adListener;
    protected AdInfo2 adInfo;
    protected boolean ready;

    public AdHandler2(DialogConfig config) {
        this.config = config;
    }

    public DialogConfig getConfig() {
        return config;
    }

    public void setListener(AdListenerAdapter listener) {
        this.listener = listener;
        this.adListener = listener;
        if (config != null) {
            config.setListener(listener);
        }
    }

    public void setAdListener(AdListenerAdapter listener) {
        setListener(listener);
    }

    // ---- what a subclass does ----

    public void loadAd() {
    }

    public void reload(Activity activity, DialogConfig config) {
    }

    public void pause(Activity activity) {
    }

    public void detach(Activity activity) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
    }

    public void requestShow() {
    }

    public void resume() {
    }

    public void stop() {
    }

    public void refresh() {
    }

    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    // ---- the names the screens call ----

    public void load() {
        loadAd();
    }

    public void preload() {
        loadAd();
    }

    public void start() {
        loadAd();
    }

    public void show(Activity activity) {
        reload(activity, config);
    }

    public void showAd() {
        requestShow();
    }

    public boolean isReady() {
        return isAdReady();
    }

    public void pause() {
        refresh();
    }

    public void onDisplayed() {
        ready = false;
    }

    public void destroy() {
        stop();
    }

    public void release() {
        stop();
    }
}
