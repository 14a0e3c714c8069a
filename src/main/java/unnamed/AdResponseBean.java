package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * AdResponseBean - 广告响应结果 DTO
 */
public class AdResponseBean extends BaseResponse {

    /**
     * 广告位ID
     */
    @JSONField(name = "adpos_id")
    public String adposId;

    /**
     * 请求处理结果描述
     */
    @JSONField(name = "result_info")
    public String resultInfo;

    /**
     * 当前响应的错误类型
     */
    @JSONField(name = "error_type")
    public String errorType;
}
