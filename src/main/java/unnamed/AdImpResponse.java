/*
 * Maps a JSON response with fastjson: the adImpInfo array becomes AdImpInfo objects holding a
 * posId, beside the sdkToken string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdImpResponse {
    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfo;

    @JSONField(name = "sdkToken")
    public String sdkToken;

    public static class AdImpInfo {
        // 展示位 ID
        @JSONField(name = "posId")
        public String posId;

    }
}
