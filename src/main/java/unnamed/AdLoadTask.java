/*
 * Runs one request for a placement's position configuration and hands the result to the
 * controller's ad chain, or falls back to cache-only loading when that fails. A call to reset,
 * reached through pause, the auto-refresh runnable or a direct call, does four things in order: it
 * gathers the best price per ad source from the controller's loader list, clears the slot's
 * listeners, arms a five-second timeout on the controller's load handler, and sends the request
 * with this object as its callback. A valid answer calls stop directly. Errors, including the
 * timeout, call stop through onError unless the task has already timed out or the slot reports
 * itself running. stop then either starts the chain with the new configuration or marks the
 * controller cache-only and schedules a normal load; the timedOut and configLoaded flags decide
 * which outcome applies.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves both as the controller's task hooks and as the callback of its own configuration request,
 * so the request, its timeout and its answer all report back into the same instance.
 */
public class AdLoadTask implements
        TaskControl,
        PositionConfigCallback {
    
    /**
     * Copied once at construction, so later changes to controller.logName do not reach this task.
     */
    private final String logName;
    /**
     * The controller's manager; it receives price reports, supplies the error event's data, and
     * its null or running state decides in onError whether an error is reported at all.
     */
    private final AdSlotController slot;
    private final AdLoaderController controller;
    /**
     * Guards reset: only the first compareAndSet from false to true proceeds, and nothing here
     * sets it back, so one instance sends at most one configuration request.
     */
    private final AtomicBoolean running;
    /**
     * Filled from controller.logTag only in isRunning, so messages logged before that call are
     * prefixed with the text null.
     */
    private String logTag;
    /**
     * Created once so that the same object is posted in reset and removed in onPositionConfig and
     * onError; Handler.removeCallbacks matches by identity, so a fresh lambda would never be
     * removed.
     */
    private final Runnable timeoutTask;

    /**
     * Set after the timeout has reported its error; once true, a late onPositionConfig only logs
     * and onError returns early. Volatile so the write from the handler thread is visible to
     * whichever thread delivers those calls.
     */
    private volatile boolean timedOut;

    /**
     * Set only when a non-empty configuration was handed to a BaseAdController chain; stop reads
     * it to choose between starting the chain and falling back to cache-only loading.
     */
    private volatile boolean configLoaded;

    /**
     * Uptime taken just before the request is sent; onPositionConfig subtracts it to get the
     * elapsed time, and onError records it in the error event. uptimeMillis is monotonic, so
     * wall-clock changes do not distort the difference.
     */
    private long startUptime;

    /**
     * Delay in milliseconds between arming timeoutTask in reset and its firing.
     */
    public static final int TIMEOUT_MILLIS = 5000;

    /**
     * All state comes from the controller; the task starts idle, with no request sent and both
     * flags false.
     */
    public AdLoadTask(AdLoaderController controller) {
        this.controller = controller;
        this.logName = controller.logName;
        this.slot = controller.manager;
        this.running = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = () -> onTimeout();
    }

    private boolean isConfigLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = this.configLoaded;
        long endTime = System.currentTimeMillis();
        long threshold = 1710472568207L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Body of the runnable from getTask: marks the controller as auto-refreshing, then runs reset,
     * which only sends a request if this task has not sent one yet.
     */
    private void startAutoRefresh() {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        
        controller.autoRefresh = true;
        LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        reset();
        
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long threshold = 1710472568207L; // 设定阈值
        long duration = endTime - startTime; // 计算方法执行时间
        
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印信息
        }
    }

    /**
     * Switches the controller to cache-only mode; in this class these two flags are only ever set
     * to true, never cleared.
     */
    private void enableCacheOnly() {
        long startTime = System.currentTimeMillis();
        controller.cacheOnly = true;
        controller.enabled3 = true;
        long endTime = System.currentTimeMillis();
        long threshold = 1710472568207L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the load handler after TIMEOUT_MILLIS. onError goes first while timedOut is still
     * false, so the timeout error is reported and stop runs; only afterwards is timedOut set,
     * which turns any later answer or error into logging only.
     */
    private void onTimeout() {
        long startTime = System.currentTimeMillis();
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
        long endTime = System.currentTimeMillis();
        long threshold = 1710472568207L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the singly linked loader list from headLoader, counting only loaders that are loaded
     * or cached, and maps each source id to its highest price. A price is taken when the loader is
     * bidding or has priceReady set, otherwise it counts as -1. Example: x at 2.5, x unpriced, y
     * at 1.0 give {x=2.5, y=1.0} and report 2.5 for x.
     */
    private Map<String, Double> collectPrices() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // Starts at zero, so -1 entries and prices of 0 never become the reported maximum; if no
        // loader has a positive price, 0 is reported with the default name.
        double maxPrice = 0;
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, Double> priceMap = new HashMap<>();
        AdLoader currentLoader = controller.headLoader;

        // 遍历链表，收集价格信息
        while (currentLoader != null) {
            if (currentLoader.isLoaded() || currentLoader.isCached()) {
                String slotId = currentLoader.getSourceBean().getSourceId(); // 获取广告位ID
                boolean isBidAd = currentLoader.isBiddingAd(); // 检查广告是否为竞价广告
                double price = (isBidAd || currentLoader.priceReady)
                        ? currentLoader.getPrice() // 获取广告价格
                        : -1.0;

                // 更新或添加价格到映射表中
                if (!priceMap.containsKey(slotId)) {
                    // The first loader seen for a source stores its price, even -1.
                    priceMap.put(slotId, price);
                } else {
                    double existingPrice = -1.0;
                    Double storedPrice = priceMap.get(slotId);
                    if (storedPrice != null) {
                        existingPrice = storedPrice;
                    }
                    // A later loader for the same source replaces the entry only when strictly
                    // higher, so an unpriced -1 never overwrites a real price.
                    if (price > existingPrice) {
                        priceMap.put(slotId, price);
                    }
                }

                // 更新最高价格信息
                if (price > maxPrice) {
                    // The strict comparison keeps the earlier loader when two share the top price.
                    maxPrice = price;
                    name = slotId;
                }
            }
            // Advancing outside the loaded-or-cached check keeps skipped loaders from ending the
            // walk.
            currentLoader = currentLoader.getNextLoader(); // 移动到下一个节点
        }

        // 上报最高价格
        this.reportPrice(maxPrice, name, controller.placementId);

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long threshold = 1710472568207L;
        long duration = endTime - startTime;

        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
        }

        return priceMap; // 返回价格信息的映射表
    }

    /**
     * Serialises only when there is a map and logging is enabled, so the JSON cost is skipped when
     * nothing would be printed; otherwise the result is an empty string.
     */
    private String toJson(Map<?, ?> map) {
        long startTime = System.currentTimeMillis();
        String result;
        if (map != null && LogUtil.getLoggable()) {
            result = JSON.toJSONString(map);
            long endTime = System.currentTimeMillis();
            long threshold = 1710472568207L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = "";
            long endTime = System.currentTimeMillis();
            long threshold = 1710472568207L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Wraps the slot in a new callback helper for each report; collectPrices passes the
     * controller's placementId as the third argument.
     */
    private void reportPrice(double price, String sourceId, String deviceInfo) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        new AdSlotController.AdCallbackHelper(this.slot).updatePrice(price, sourceId, deviceInfo); // 更新价格信息

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long threshold = 1710472568207L;
        long duration = endTime - startTime;

        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
        }
    }

    /**
     * Sends the request through the PositionConfigManager instance for the controller's context;
     * the answer comes later to callback, which reset sets to this object. The weights are the
     * per-source prices from collectPrices, and the count is fixed at one.
     */
    public void requestPositionConfig(Map<String, Double> pricesMap, PositionConfigCallback callback) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        if (AppContext.isDebugMode()) { // 检查是否为调试模式
            LogUtil.logDebugChunked(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.toJson(pricesMap)); // 打印价格信息
        }

        PositionRequest request = PositionRequest.newBuilder() // 创建广告位请求
                .setSourceId(this.controller.sourceId) // 设置广告源ID
                .setGroupId(this.controller.groupId) // 设置分组ID
                .setPlacementId(this.controller.placementId) // 设置广告位ID
                .setSlotEmpty(this.controller.manager.onEmpty()) // 设置广告位是否为空
                .setSlotReady(this.controller.manager.isEmpty()) // 设置广告位是否准备好
                .setCount(1) // 设置广告数量
                .setWeights(pricesMap) // 设置权重
                .setHandler(callback) // 设置回调
                .build();

        // Taken right before loading, so the elapsed time in onPositionConfig covers the request
        // alone, not the logging and building above.
        this.startUptime = SystemClock.uptimeMillis(); // 记录开始时间
        PositionConfigManager.getInstance(this.controller.context).loadPositionConfig(request); // 加载广告位配置

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long threshold = 1710472568207L;
        long duration = endTime - startTime;

        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
        }
    }

    /**
     * Copies the controller's log tag before anything logs. A null chain only turns on cache-only
     * mode and still returns true; an empty controller also runs stop, which falls back unless a
     * configuration was already loaded, and returns false.
     */
    @Override
    public boolean isRunning() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        this.logTag = controller.logTag;

        if (controller.chain == null) {
            this.enableCacheOnly();
        }

        LogUtil.logDebugChunked(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (controller.isEmpty()) {
            LogUtil.logInfo(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.enableCacheOnly();
            this.stop();

            long endTime = System.currentTimeMillis(); // 记录结束时间
            long threshold = 1710472568207L;
            long duration = endTime - startTime;

            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
            }
            return false;
        }

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long threshold = 1710472568207L;
        long duration = endTime - startTime;

        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
        }
        return true;
    }

    @Override
    public void pause() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // finished2 lets pause trigger reset only once; while the flag stays true, further calls
        // do nothing.
        if (!controller.finished2) {
            controller.finished2 = true;
            LogUtil.logDebugChunked(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.reset();
        }

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long threshold = 1710472568207L;
        long duration = endTime - startTime;

        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
        }
    }

    /**
     * Returns a new runnable on each call; running it takes the auto-refresh path into reset.
     */
    @Override
    public Runnable getTask() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        Runnable task = () -> startAutoRefresh();

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long threshold = 1710472568207L;
        long duration = endTime - startTime;

        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
        }

        return task;
    }

    /**
     * Records in controller.loaded whether any best loader exists; with none, the head loader is
     * released first, and a load is scheduled in both cases.
     */
    @Override
    public void resume() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        AdLoader findBestLoader = controller.findBestLoader();

        boolean hasLoader;
        if (findBestLoader != null) {
            hasLoader = true;
        } else {
            hasLoader = false;
        }
        controller.loaded = hasLoader;

        if (!hasLoader) {
            controller.releaseHead(true);
        }
        controller.scheduleLoad();

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long threshold = 1710472568207L;
        long duration = endTime - startTime;

        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
        }
    }

    @Override
    public void onPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        LogUtil.logDebugChunked(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cancelling comes before the timedOut check, so an answer that arrives in time also stops
        // the pending timeout from firing.
        controller.loadHandler.removeCallbacks(this.timeoutTask);

        if (this.timedOut) {
            LogUtil.logDebugChunked(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis(); // 记录结束时间
            long threshold = 1710472568207L;
            long duration = endTime - startTime;

            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
            }
        } else {
            // A null configuration, a null ad list and an empty ad list all count as failure with
            // code -500.
            if (positionConfig != null && positionConfig.getAdConfig() != null && positionConfig.getAdConfig().size() != 0) {
                // Only a BaseAdController chain can take the configuration; any other chain,
                // including null, also fails with -500.
                if (controller.chain instanceof BaseAdController) {
                    LogUtil.logDebugChunked(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Set before stop is called, so stop sees it and starts the chain instead of
                    // falling back.
                    this.configLoaded = true;
                    // Example: a request sent at uptime 10000 and answered at 10350 gives 350,
                    // which is passed to the chain.
                    long timeout = SystemClock.uptimeMillis() - this.startUptime;
                    ((BaseAdController) controller.chain).setTimeout(timeout);
                    ((BaseAdController) controller.chain).setPositionConfig(positionConfig);
                    this.stop();
                } else {
                    LogUtil.logDebugChunked(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.logDebugChunked(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endTime = System.currentTimeMillis(); // 记录结束时间
            long threshold = 1710472568207L;
            long duration = endTime - startTime;

            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
            }
        }
    }

    @Override
    public void stop() {
        long startTime = System.currentTimeMillis();

        // Falls back when there is no chain or no loaded configuration; the inner check only picks
        // the log message, and its second message covers a loaded configuration with a null chain.
        if (controller.chain == null || !this.isConfigLoaded()) {
            if (!this.isConfigLoaded()) {
                LogUtil.logInfo(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfo(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Clears loaded and enables cache-only before scheduling; verbose chooses scheduleLoad
            // over scheduleLoad2.
            controller.loaded = false;
            this.enableCacheOnly();
            if (controller.verbose) {
                controller.scheduleLoad();
            } else {
                controller.scheduleLoad2();
            }
        } else {
            LogUtil.logDebugChunked(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Success path: the chain already holds the configuration and elapsed time set in
            // onPositionConfig.
            controller.chain.onStart();
        }

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long threshold = 1710472568207L;
        long duration = endTime - startTime;

        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        LogUtil.logDebugChunked(this.logName,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage); // 打印错误信息
        // Cancels the timeout so an error before five seconds does not produce a second, timeout
        // error.
        controller.loadHandler.removeCallbacks(this.timeoutTask); // 移除超时任务

        // Returns without reporting or stopping once the timeout has fired, when there is no slot,
        // or while the slot reports itself running; in those cases stop is not called from here.
        if (this.timedOut || this.slot == null || this.slot.isRunning()) { // 检查是否超时或广告位为空
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long threshold = 1710472568207L;
            long duration = endTime - startTime;

            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
            }
            return;
        }

        long currentTime = SystemClock.uptimeMillis(); // 记录当前时间
        // The event carries the slot's hash, placement id, position key, request start uptime,
        // current uptime, error code and message, slot state and a fixed sort order of 4.
        RecordHolder recordHolder = new RecordHolder();
        recordHolder.setLimit2(this.slot.hashCode());
        recordHolder.setModuleId(controller.placementId);
        recordHolder.setAdPosName(this.slot.getPositionKey());
        // Despite the setter name, this is the uptime at which the request was sent, not a
        // duration.
        recordHolder.setTimeoutMillis(this.startUptime);
        recordHolder.setLastUpdateMillis(currentTime);
        recordHolder.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordHolder.setPollInterval(errorCode);
        recordHolder.setLabel3(errorMessage);
        recordHolder.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordHolder.setStateBinary(this.slot.getStateBinary());
        recordHolder.setSortOrder(4);
        AnalyticsReporter2.sendEvent2(recordHolder);

        // stop then decides from the chain and configLoaded whether to start the chain or fall
        // back to cache-only loading.
        this.stop(); // 停止任务

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long threshold = 1710472568207L;
        long duration = endTime - startTime;

        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
        }
    }

    @Override
    public void reset() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // Only the first caller proceeds; later calls from pause, the auto-refresh runnable or
        // elsewhere return here without sending anything.
        if (!this.running.compareAndSet(false, true)) { // 尝试设置运行状态为true，如果已经为true则返回
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long threshold = 1710472568207L;
            long duration = endTime - startTime;

            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
            }
            return;
        }

        Map<String, Double> pricesMap = this.collectPrices(); // 收集价格信息
        // The manager's listeners are cleared before the timeout is armed and the request sent.
        new AdSlotController.AdCallbackHelper(controller.manager).clearListeners(); // 清除监听器
        // Posted before the request, so the timeout is already pending even if the answer arrives
        // inside requestPositionConfig and removes it.
        controller.loadHandler.postDelayed(this.timeoutTask, TIMEOUT_MILLIS); // 设置超时任务
        this.requestPositionConfig(pricesMap, this); // 请求广告位配置

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long threshold = 1710472568207L;
        long duration = endTime - startTime;

        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果执行时间超过阈值，打印提示
        }
    }
}
