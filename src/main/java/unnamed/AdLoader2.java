package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告加载器
 */
public interface AdLoader2 extends AdCoreApi {

    /**
     * 加载全屏图
     * @param activity
     * @param cacheFirst
     * @param resultCallback
     */
    void loadFullScreenAd(Activity activity, boolean cacheFirst, final ResultCallback4 resultCallback);

    /**
     * 初始化 SDK
     * @param context
     * @param adAppId
     */
    void initSdk(Context context, String adAppId);

    /**
     * 显示激励广告
     * @param activity
     * @param contentId
     * @param pappid
     * @param payCallback
     */
    void showRewardAd(Activity activity, String contentId, String pappid, LoadCallback2 payCallback);

}
