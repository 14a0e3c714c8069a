// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core).
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
