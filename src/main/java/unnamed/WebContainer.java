/*
 * Defines what a screen hosting web content must offer: reloading and closing the page, loading
 * indicators, pull-to-refresh, action buttons, a feed ad container, and toggles that decide
 * whether lifecycle, back-press, login-reload and ad-statistics events are handled. It also
 * exposes read-only details about the page and its WebView.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONObject;

public interface WebContainer {

    /**
     * 刷新
     */
    void reload();

    /**
     * 获取activity
     */
    Activity getActivity();

    void updateTipStatus(int show);

    /**
     * 设置菜单按钮
     */
    void setActionButtons(String actions);

    FeedAdContainerView getFeedAdContainer();

    /**
     * Each enable method takes a flag that switches one of the host's behaviours on or off, and no
     * return value confirms the change.
     */
    void enableOnResumeOnPause(boolean b);

    void enableOnBackPressed(boolean b);

    /**
     * 是否允许上传广告SDK的统计数据
     */
    void enableUploadAdSdkStatistic(boolean b);



    /**
     * 显示loading
     */
    void showLoadingDialog();

    /**
     * 隐藏loading
     */
    void hideLoadingDialog();

    /**
     * 显示loading页
     */
    void showLoadingPage();

    /**
     * 隐藏loading页
     */
    void hideLoadingPage();

    /**
     * pull to refresh
     */
    void pullToRefresh();


    /**
     * 下拉刷新完成
     */
    void onRefreshComplete();

    /**
     * 是否允许下拉刷新
     */
    void enablePullToRefresh(boolean enable);

    /**
     * The covered action bar is updated from a JSONObject, so the expected keys are agreed between
     * the implementer and whoever sends the data.
     */
    void updateCoveredActionBar(JSONObject data);

    /**
     * 关闭
     */
    void close();

    String getPathId();

    String getContainerSize();

    /**
     * 登录后是否重新加载页面
     */
    void enableReloadWhenLogin(boolean b);

    /**
     * The location is returned as a raw int array, and its layout is set by the implementer.
     */
    int[] getWebViewLocationOnScreen();

    String getWebviewTitle();

    String getPushArriveId();
}
