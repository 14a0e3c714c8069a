/*
 * Integer error codes shared by ad requests for network failure, no fill and bad slot
 * configuration.
 */
package unnamed;

public interface AdErrorCodes {


    /**
     * 无请求结果
     */
    int CODE_NETWORK_ERROR = 10102;

    /**
     * 无广告填充
     */
    int CODE_NO_FILL = 10103;

    /**
     * 广告位配置有误
     */
    int CODE_CONFIG_ERROR = 10129;


}
