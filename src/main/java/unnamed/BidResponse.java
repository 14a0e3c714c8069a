/*
 * Plain data holder that fastjson fills from a bid response: a request id plus a nested payload
 * whose adBids list holds the price and win or loss notice URLs of each bid. Every value, prices
 * included, is kept as a string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {

    @JSONField(name = "requestId")
    public String requestId;

    /**
     * The JSON key differs from the field name, so the annotation maps that key onto this field.
     */
    @JSONField(name = "ksOriginResponse")
    public BidData originResponse;

    public static class BidData {
        @JSONField(name = "result")
        public String result;
        @JSONField(name = "errorMsg")
        public String errorMsg;
        @JSONField(name = "extra")
        public String extra;
        @JSONField(name = "adBids")
        public List<BidItem> adBids;
        @JSONField(name = "cookie")
        public String cookie;
        @JSONField(name = "llsid")
        public String llsid;
        @JSONField(name = "egid")
        public String egid;
        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        public static class BidItem {
            @JSONField(name = "ecpm")
            public String ecpm;
            @JSONField(name = "creativeId")
            public String creativeId;
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;
            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;
            @JSONField(name = "bidEcpm")
            public String bidEcpm;
        }
    }

}
