/*
 * Response model extending BaseResponse with three string fields that fastjson maps from
 * snake_case JSON keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ApiResult extends BaseResponse {
    @JSONField(name = "result_info")
    public String resultInfo;
    @JSONField(name = "error_src")
    public String errorSrc;
    @JSONField(name = "error_type")
    public String errorType;
}
