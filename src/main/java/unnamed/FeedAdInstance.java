package unnamed;

import android.app.Activity;

/**
 * 一个信息流广告实例：加载、显示、隐藏、关闭
 */
public interface FeedAdInstance {

    void attach(Activity activity);

    void show();

    void showIn(Activity activity);

    void hide();

    void dismiss();
}
