/*
 * Wraps AdManager2 in load, show, hide and dismiss names; each method makes one call to an
 * AdManager2 method, and attach ignores its activity argument.
 */
package unnamed;

import android.app.Activity;

/**
 * 一个由网页或弹窗请求的广告实例：即 {@link AdManager2}，以加载、显示、隐藏、关闭的说法使用
 */
public class FeedAdInstance extends AdManager2 {

    public FeedAdInstance(DialogConfig config, AdListenerAdapter listener) {
        super(config, listener);
    }

    /** 开始为该页面加载广告 */
    public void attach(Activity activity) {
        loadDefault();
    }

    public void show() {
        showAd();
    }

    public void showIn(Activity activity) {
        show(activity);
    }

    public void hide() {
        pauseAd();
    }

    public void dismiss() {
        destroyAd();
    }
}
