// Stand-in for the UROI ad-statistics SDK (vendor AAR, served by no registry): only the members the app calls.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
