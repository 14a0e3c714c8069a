/*
 * Creates or tears down an AdCacheMonitor according to global configuration events delivered on
 * the main thread by the default EventBus. registerEventBus must run before events can arrive, and
 * unregisterEventBus stops them. Each GlobalConfigEvent whose adReqFreqConfig is present starts a
 * monitor when highPriceUnshowRecycleStatus is 1 and one is not already running; any other status
 * stops and drops it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 广告缓存控制器
 */
public class AdCacheController {

    /**
     * Null whenever monitoring is off. It is created only when it is null, so repeated status-1
     * events keep the one running instance instead of starting a second one.
     */
    private AdCacheMonitor adCacheMonitor;

    public void unregisterEventBus() {
        long startTime = System.currentTimeMillis();
        // After this call, onGlobalConfig2Event is no longer invoked for this instance.
        EventBus.getDefault().unregister(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }    }

    public void registerEventBus() {
        long startTime = System.currentTimeMillis();
        // EventBus throws if the same instance is registered twice, so each call must be paired
        // with unregisterEventBus.
        EventBus.getDefault().register(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 监听全局配置变化
     *
     * @param event 全局配置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(GlobalConfigEvent event) {
        long startTime = System.currentTimeMillis();
        AdConfig3 globalConfig = event.getConfig(); // 获取最新全局配置
        // A null config or a missing adReqFreqConfig leaves the monitor exactly as it was.
        if (globalConfig != null && globalConfig.adReqFreqConfig != null) {
          if (globalConfig.adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
            // 状态为 1 时创建并启动缓存监控
            if (adCacheMonitor == null) {
              adCacheMonitor = new AdCacheMonitor();
              // init runs before start on every new monitor.
              adCacheMonitor.init();
              adCacheMonitor.start();
            }
          } else {
            // 否则停止并释放缓存监控
            if (adCacheMonitor != null) {
              adCacheMonitor.stop();
              adCacheMonitor.destroy();
            }
            // Cleared even when it was already null, so a later status of 1 builds a new monitor
            // rather than restarting a destroyed one.
            adCacheMonitor = null;
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }    }

}
