package com.talratra.guang.adsource.csjsource.bidding.pb;

public class CSJS2SBiddingCustomBean {
    public static class BidRequest {
        public static class AdSlot {
        }

    }

    public static class BidResponse {
        public static class Ad {
            public static class MaterialMeta {
            }

        }

    }
}
