package unnamed;

/**
 * 广告交互监听
 */
public interface AdListener {

    /**
     * 广告点击回调
     */
    void onAdClick();

    /**
     * 广告展示回调
     *
     */
    void onAdImpression(String adId);

    /**
     * 内容点击回调
     */
    void onContentClick();

    /**
     * 内容展示回调
     */
    void onContentImpression(String info);

    /**
     * 加载数据失败
     */
    void loadDataError(String info);


}
