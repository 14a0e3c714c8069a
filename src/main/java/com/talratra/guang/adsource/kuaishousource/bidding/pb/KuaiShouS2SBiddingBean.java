package com.talratra.guang.adsource.kuaishousource.bidding.pb;

public class KuaiShouS2SBiddingBean {
    public static class Resp {
        public static class Builder {
        }

    }

    public static class KsOriginResponse {
        public static class Builder {
        }

    }

    public static class AdBids {
        public static class Builder {
        }

    }

    public static class Req {
    }

    public static class AdImpInfo {
    }
}
