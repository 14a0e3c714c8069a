package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告配置回调接口
 */
public interface PositionConfigCallback {

    /**
     * 广告配置回调
     */
    void onPositionConfig(PositionConfigBean config);

    /**
     * 广告配置请求失败
     */
    void onError(int errorCode, String errorMsg);
}
