// Stand-in for the device-risk SDK (cn.zenbedex.mobrisk).
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
