package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 对一次广告请求进行过程管理
 */
public interface AdController2 {

    /** 加载广告 */
    void load();

    /** 展示广告 */
    void show();

    /** 处理广告错误 */
    void onError(String message);

    /**
     * 处理候选广告
     * @param candidates 候选广告列表
     */
    void onAdsReceived(List<AdSlot2> candidates);

    /**
     * 判断当前广告是否满足展示条件
     * */
    boolean canShow(AdLoader currentLoader);

    /** 比较广告优劣 */
    boolean isBetterThan(AdLoader first, AdLoader second);

    void onResult(AdLoader firstCheck, boolean hash);

    /** 广告链可展示状态 */
    boolean isLoaded();

    /** 清空 */
    void clear();

    /**
     * 广告位加载结果
     */
    void onLoadResult(AdLoader current, int resultIntType);

    /** 返回当前广告位类型 */
    String getAdType(AdLoader loader);

    /**
     * 上报
     *
     * @param eventName      事件名称
     * @param msg            上报的信息
     * @param mediationAppId 上报的媒体Id
     */
    void onReport(String eventName, String msg, String mediationAppId);

    void destroy();

    void onAdStatus(AdLoader current, boolean show);
}
