package com.talratra.guang.base.services.function;

public interface FunctionInnerBuy {
    public static class PayResult {
    }

    public static class PurchaseInfo {
    }

    public static class OrderStatus {
    }

    public static class OrderRequest {
    }

    public static class OrderParams {
    }

    public static class OrderResult {
    }

    public static class ProductInfo {
    }

    public static class CommodityType {
    }
}
