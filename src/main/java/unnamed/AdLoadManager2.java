/*
 * Loads ads from an ordered list of AdSlot2 entries in index batches and ends a round once a
 * loaded ad qualifies to be shown. show(), or a queued request, calls startLoad, which lets only
 * one runLoad pass run at a time through HandlerUtils.executeTask. runLoad picks an index range
 * with computeLoadRange, and showLoadersInRange requests each available slot and posts a delayed
 * timeout message for it. A status arrives through onAdStatus, which cancels that timeout;
 * otherwise the timeout fires and processLoader enqueues the loader anyway, and either way canShow
 * checks the slots in order for a winner. The finished, loading and reloadPending flags and the
 * requestedIds set are the shared state, and onAdsReceived has to set the list before a load pass
 * runs, since the range methods iterate it directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责广告加载策略和流程控制的核心类
 * 实现了AdController2接口，管理广告的请求、加载顺序和状态
 */
public class AdLoadManager2 implements AdController2 {

    /**
     * 按广告加载器解析对应的广告源
     */
    private final AdSourceResolver selector;

    /**
     * 存储所有待加载的广告对象
     */
    public List<AdSlot2> loaders;

    /**
     * 用于延迟处理的消息常量
     */
    private static final int MSG_PROCESS_LOADER = 4;

    /**
     * 广告相关消息常量
     */
    private static final int MSG_START_LOAD = 3;

    /**
     * 消息常量 - 请求下一步
     */
    private static final int MSG_REQUEST = 2;

    /**
     * 控制整个广告加载流程的主管理器
     */
    private final AdChainLoader controller;

    /**
     * 重新加载请求标记-当前loading期间是否有新的load请求，请求后需重新load
     */
    public final AtomicBoolean reloadPending = new AtomicBoolean(false);

    private static final int MSG_RETRY = 2;

    /**
     * 内部消息处理器，处理广告加载相关操作
     */
    public final Handler handler;

    /**
     * 状态标记-是否正在加载中
     */
    private final AtomicBoolean loading;

    /**
     * Log tag for the per-slot status lines written by showLoadersInRange and canShow; set through
     * onReport.
     */
    private String warnTag;

    /**
     * Prepended to every log message in this class; set through onReport and also handed out by
     * getSlotId.
     */
    private String logPrefix;

    /**
     * Main log tag, set through onReport and read by the handler through getInfoTag.
     */
    private String infoTag;

    /**
     * 标记流程是否完成-一轮加载结束
     */
    private final AtomicBoolean finished;

    /**
     * Sent as arg1 of a request message for a non-async enqueue; the handler treats any arg1 other
     * than 2 as non-async.
     */
    private static final int FLAG_ENABLED = 1;

    /**
     * 请求缓存-避免重复请求
     */
    public final Set<String> requestedIds;

    /**
     * 默认索引值
     */
    private static final int NO_INDEX = -1;

    /**
     * 构造方法，初始化核心组件和数据结构
     *
     * @param controller 主要管理者
     */
    public AdLoadManager2(AdChainLoader controller) {
        // The controller supplies the load delay, the destroyed flag, the loader chain, the ready
        // check and the timeout callback used below.
        this.controller = controller;
        // loading admits one runLoad pass at a time: startLoad sets it with compareAndSet, and
        // runLoad clears it on every exit path.
        loading = new AtomicBoolean(false);
        // finished turns true once canShow picks a winner or clear() is called; from then on
        // request messages and load passes stop early.
        finished = new AtomicBoolean(false);
        // Holds loader unique keys so that enqueueLoader forwards each loader to its source only
        // once, until load() or destroy() empties the set.
        requestedIds = new HashSet<>();
        // The handler is bound to the main looper, so every message below, including the delayed
        // per-loader timeouts, is handled on the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long start = System.currentTimeMillis();
                if (msg.what == MSG_REQUEST) {
                    // enqueueLoader puts 2 in arg1 for an async enqueue and FLAG_ENABLED
                    // otherwise; only the async case passes the loader's load index on as the
                    // start index. For example, arg1 2 with arg2 4 gives index 4, while arg1 1
                    // gives NO_INDEX.
                    boolean fetchAll = msg.arg1 == 2;
                    int index = fetchAll ? msg.arg2 : NO_INDEX;
                    String id = (String) msg.obj;
                    // Once the round has ended, a request no longer starts a load; it logs and
                    // hands off to finishLoading instead.
                    if (finished.get()) {
                        String adType = fetchAll
                                ? StringDecoder.decode(new byte[]{-56, -107, -110, -43, -76, -77, -45, -79, -88, -45, -89, -85}, new byte[]{})
                                : StringDecoder.decode(new byte[]{-56, -107, -110, -43, -76, -77, -48, -99, -119, -34, -103, -111}, new byte[]{});
                        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType;
                        LogUtil.logInfo(getInfoTag(AdLoadManager2.this), getSlotId(AdLoadManager2.this) + logInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        finishLoading();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710472568211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Otherwise the request turns into a start-load message that carries the start
                    // index in arg1 and the ad id in obj.
                    obtainMessage(MSG_START_LOAD, index, 0, id).sendToTarget();
                } else if (msg.what == MSG_START_LOAD) {
                    Object specificId = msg.obj;
                    // A null obj gives a null id, which is what the reload path in runLoad posts.
                    String id = specificId == null ? null : (String) specificId;
                    int startIndex = msg.arg1;
                    // startLoad is skipped while the controller reports it is destroyed, so a
                    // message still waiting in the queue does nothing.
                    if (!controller.destroyed) startLoad(id, startIndex);
                } else if (msg.what == MSG_PROCESS_LOADER) {
                    // Arrives controller.loadDelay after scheduleLoad posted it, unless onAdStatus
                    // removed it first through cancelScheduled.
                    processLoaderFor(AdLoadManager2.this, (AdLoader) msg.obj);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568211L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Used by getChannelFor to map each loader to its AdSource.
        selector = new AdSourceResolver();
    }

    /**
     * @param loadManager 上下文
     * @return 一轮加载是否结束的标记
     */
    public static AtomicBoolean getFinished(AdLoadManager2 loadManager) {
        long start = System.currentTimeMillis();
        // Hands out the live flag itself, so a caller that sets it ends the round just as clear()
        // does.
        AtomicBoolean atomicBoolean = loadManager.finished;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * @param loader 需要延迟处理的广告
     */
    private void scheduleLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Posting through the main-looper handler means the timeout later runs on the main thread,
        // even when showLoadersInRange ran from runLoad's task.
        Handler handler = getHandler();
        int msgWhat = MSG_PROCESS_LOADER;
        // 使用预定义的加载延迟时间发送延迟消息
        long delay = controller.loadDelay;
        int msgArg1 = 0;
        int msgArg2 = 0;
        Object obj = loader;
        Message msg = handler.obtainMessage(msgWhat, msgArg1, msgArg2, obj);
        // The message object is the loader itself, and cancelScheduled removes messages by that
        // same object, so each timeout is tied to exactly one loader.
        handler.sendMessageDelayed(msg, delay);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 第一个已加载成功且未过期的广告的索引，没有时为-1
     */
    private int findReadyIndex() {
        long start = System.currentTimeMillis();
        for (AdSlot2 info : loaders) {
            AdLoader loader = info.loader;
            // A slot counts as ready only when its loader has finished, has succeeded and has not
            // expired; the first such slot in list order is taken, whatever its index.
            boolean enabled = loader.loadFinished && loader.loadSucceeded && !loader.isExpired();
            if (enabled) {
                LogUtil.logDebugChunked(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.index
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int readyIndex = info.index;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568211L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return readyIndex;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // NO_INDEX tells computeLoadRange and findNextLoader that no slot is ready yet.
        return NO_INDEX;
    }

    /**
     * 查找下一个未加载的广告对象
     *
     * @param readyIndex 已就绪广告的索引
     * @return 下一个待加载的广告信息对象
     */
    public AdSlot2 findNextLoader(int readyIndex) {
        long start = System.currentTimeMillis();
        AdSlot2 nextInfo = null;
        // The list is scanned in order, and the first slot that was never requested, or was
        // requested but has not finished, is returned.
        for (AdSlot2 info : loaders) {
            if (!info.loaded.get()) {
                nextInfo = info;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568211L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextInfo;
            } else if (!info.loader.loadFinished) {
                nextInfo = info;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568211L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextInfo;
            } else if (readyIndex > 0 && info.index > readyIndex) {
                LogUtil.logInfo(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // null means every slot up to the stopping point has already been requested and has
        // finished.
        return null;
    }

    /**
     * 计算本次要加载的广告索引范围
     *
     * @return 起止索引，没有可加载的广告时为null
     */
    @WorkerThread
    public int[] computeLoadRange() {
        long start = System.currentTimeMillis();
        int[] range = new int[2];
        int readyIndex = findReadyIndex();
        AdSlot2 next = findNextLoader(readyIndex);
        // With no candidate left, the log branch reads the last slot's index when nothing is
        // ready, so it needs a non-empty list.
        if (next == null) {
            if (LogUtil.getLoggable()) {
                int lastIndex;
                if (readyIndex == -1) {
                    lastIndex = loaders.get(loaders.size() - 1).index;
                } else {
                    lastIndex = readyIndex;
                }
                String hint = readyIndex > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + lastIndex
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logWarn(infoTag, logPrefix + hint + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // null makes runLoad end the pass without requesting anything.
            return null;
        }
        // With a positive ready index, the range runs from the next candidate up to the ready
        // slot; for example, next 1 and ready 3 give [1, 3]. If the candidate lies past the ready
        // index, the range is empty and showLoadersInRange requests nothing.
        if (readyIndex > 0) {
            range[0] = next.index;
            range[1] = readyIndex;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return range;
        }
        int from = next.index;
        AdConfig config = AppContext.getConfig();
        int batchSize;
        if (config != null) {
            batchSize = config.batchSize;
        } else {
            // Without a config the batch size falls back to 3.
            batchSize = 3;
        }
        // Both ends are inclusive in showLoadersInRange, and the last slot's index is the upper
        // bound. So from 2 with batchSize 3 gives end 5, which is clamped to 4 when the last
        // slot's index is 4, giving the range [2, 4]; without the clamp, the batch spans batchSize
        // + 1 indexes.
        int end = from + batchSize;
        int to = Math.min(loaders.get(loaders.size() - 1).index, end);
        if (LogUtil.getLoggable()) {
            LogUtil.logDebugChunked(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + from
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + batchSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + from
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + to
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        range[0] = from;
        range[1] = to;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return range;
    }

    /**
     * 延迟消息到期后处理该广告：重新入队并检查能否展示
     *
     * @param info 广告信息
     */
    private void processLoader(AdLoader info) {
        long start = System.currentTimeMillis();
        LogUtil.logWarn(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loader's onTimeout runs first. The loader is then enqueued as non-async, which posts
        // a request unless its key was already enqueued, and canShow re-checks the slots; the
        // controller is told last.
        info.onTimeout();
        this.enqueueLoader(info, false);
        this.canShow(info);
        LogUtil.logDebugChunked(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        controller.onLoaderTimeout(info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point the handler uses to run processLoader for a loader whose timeout message
     * fired.
     */
    public static void processLoaderFor(AdLoadManager2 loadManager, AdLoader info) {
        long start = System.currentTimeMillis();
        loadManager.processLoader(info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消该广告的延迟处理消息
     *
     * @param target 目标广告
     */
    private void cancelScheduled(AdLoader target) {
        long start = System.currentTimeMillis();
        // Removes only MSG_PROCESS_LOADER messages whose obj is this very loader, leaving the
        // timeouts of other loaders in place.
        getHandler().removeMessages(MSG_PROCESS_LOADER, target);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param id    广告id
     * @param index 起始索引
     */
    private void runLoad(String id, int index) {
        // Runs one load pass, handed to HandlerUtils.executeTask by startLoad.
        long start = System.currentTimeMillis();
        try {
            // 一轮加载已结束时不再请求
            if (finished.get()) {
                if (LogUtil.getLoggable()) {
                    String hint = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (index > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(infoTag, logPrefix + hint + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The flag has to be cleared on this path too, since startLoad set it and nothing
                // else resets it; otherwise every later startLoad would only mark a reload.
                loading.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568211L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 计算要加载的广告范围
            int[] range = computeLoadRange();
            // A null range means there is nothing to request, so the pass ends with the flag
            // released.
            if (range == null) {
                loading.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568211L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 加载范围内的广告
            showLoadersInRange(range[0], range[1]);
            LogUtil.logInfo(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            loading.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // loading is cleared before the reload check, so the start-load message posted below can
        // take the flag again.
        loading.compareAndSet(true, false);

        // 检查是否有待处理的重新加载请求
        if (reloadPending.compareAndSet(true, false)) {
            // 如果一轮加载已结束，则不需要重新加载
            if (finished.get()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568211L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 输出重新开始加载的日志
            LogUtil.logInfo(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 发送新的加载请求
            int arg1 = NO_INDEX;
            int arg2 = 0;
            Object obj = null;
            // A queued reload starts with no ad id and NO_INDEX, like show(). It goes through the
            // handler, so it runs from the main thread's queue and is dropped if the controller
            // has been destroyed by then.
            handler.obtainMessage(MSG_START_LOAD, arg1, arg2, obj).sendToTarget();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查日志是否可以输出
     *
     * @return 如果可以输出日志返回true，否则返回false
     */
    private boolean isLogEnabled() {
        long start = System.currentTimeMillis();
        // Used in canShow to skip building log strings when logging is off.
        boolean loggable = LogUtil.getLoggable();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggable;
    }

    /**
     * 获取信息标签
     *
     * @param loadManager 上下文
     * @return 信息标签字符串
     */
    public static String getInfoTag(AdLoadManager2 loadManager) {
        long start = System.currentTimeMillis();
        // Static accessor the handler uses to read infoTag for its log line.
        String infoTag = loadManager.infoTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTag;
    }

    /**
     * 获取消息处理器
     *
     * @return 消息处理器
     */
    private Handler getHandler() {
        long start = System.currentTimeMillis();
        Handler handler = this.handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * 获取日志前缀
     *
     * @param loadManager 上下文
     * @return 日志前缀字符串
     */
    public static String getSlotId(AdLoadManager2 loadManager) {
        long start = System.currentTimeMillis();
        // Returns logPrefix, which the handler prepends to its log line.
        String logPrefix = loadManager.logPrefix;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logPrefix;
    }

    /**
     * 设置广告位标识
     *
     * @param slotId 广告位标识
     */
    @Override
    public void onError(String slotId) {
        long start = System.currentTimeMillis();
        // The value is stored as slotId and is read only in canShow's log line for the winning ad.
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String slotId;

    /**
     * 将广告加入请求队列
     *
     * @param loader 广告对象
     * @param async  是否异步
     */
    public void enqueueLoader(AdLoader loader, boolean async) {
        long start = System.currentTimeMillis();
        // A loader whose unique key is already in requestedIds is ignored, so the timeout path and
        // a later enqueue of the same loader forward it only once.
        if (isRequested(loader)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String id = loader.getUniqueKey();
        // The key is recorded before the source is notified, so an enqueue of the same loader that
        // happens during notifyLoaded returns early.
        requestedIds.add(id);

        // 交给对应广告源处理
        AdSource source = getChannelFor(loader);
        source.notifyLoaded(loader, async);

        // The request message carries the async choice in arg1, the loader's load index in arg2
        // and its ad id in obj. It is posted rather than run directly, so the follow-up load
        // starts from the main thread's queue.
        int flags = async ? 2 : FLAG_ENABLED;
        handler.obtainMessage(MSG_REQUEST, flags, loader.getLoadIndex(), loader.getAdId()).sendToTarget();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        Handler handler = this.handler;
        if (handler != null) {
            // 清除所有待处理的消息和回调
            handler.removeCallbacksAndMessages(null);
        }
        // 清空已请求ID集合
        requestedIds.clear();
        // With the list dropped, canShow returns true at once, and onAdsReceived has to supply a
        // new list before any load pass runs.
        loaders = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载结果回调
     *
     * @param info  广告对象
     * @param index 广告索引
     */
    @Override
    public void onLoadResult(AdLoader info, int index) {
        long start = System.currentTimeMillis();
        boolean enabled = info.loadFinished;
        LogUtil.logVerbose(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告状态描述
     *
     * @param info 广告对象
     * @return 状态描述字符串
     */
    @Override
    public String getAdType(AdLoader info) {
        // Builds a status label from these checks: an expiry prefix, then one of two suffixes
        // chosen by isLoading for an unfinished loader, and for a finished one a suffix for
        // success, for a cached result or for failure. Here it feeds only log lines.
        long start = System.currentTimeMillis();
        // 初始化广告状态信息字符串
        String status = "";

        // 检查广告是否已过期
        if (info.isExpired()) {
            status += StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 检查广告是否已加载完成
        if (!info.loadFinished) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info.isLoading()
                    ? status + StringDecoder.decode(new byte[]{}, new byte[]{})
                    : status + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 检查广告是否加载成功
        status += info.loadSucceeded ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                info.isFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    /**
     * 加载索引范围内的广告
     *
     * @param from 开始索引
     * @param to   结束索引
     */
    public void showLoadersInRange(int from, int to) {
        // Walks the whole list but acts only on slots whose index lies within from and to, both
        // inclusive, so a range with from greater than to requests nothing.
        long start = System.currentTimeMillis();
        // 遍历指定范围内的所有广告信息对象
        for (AdSlot2 info : loaders) {
            // 跳过不在当前批次范围内的广告
            if (info.index < from || info.index > to) continue;
            // 检查广告是否已请求
            if (info.loaded.get()) {
                if (LogUtil.getLoggable()) {
                    String hint = getAdType(info.loader);
                    LogUtil.logDebugChunked(warnTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.index
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + hint
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // 跳过已请求的广告
                continue;
            }
            // 获取广告的渠道信息
            AdSource source = getChannelFor(info.loader);
            // 尝试加载广告
            if (source.isAvailable(info.loader)) {
                // For an available source, the controller's manager is told a load is under way,
                // the slot is marked requested and its timeout is scheduled. A source that is not
                // available leaves loaded false, so findNextLoader can pick the slot again in a
                // later pass.
                controller.getManager().markLoading(controller.trackKey);
                // 标记广告为已请求
                info.loaded.set(true);
                // 为该广告发送延迟处理消息
                scheduleLoad(info.loader);
                LogUtil.logInfo(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.loader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.index
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getChannelName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // 记录广告无法加载的日志
                LogUtil.logDebugChunked(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.loader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.index
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getChannelName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始广告加载流程
     *
     * @param id    广告id
     * @param index 起始索引
     */
    public void startLoad(String id, int index) {
        // compareAndSet lets one caller start a pass. A call that comes while a pass runs only
        // sets reloadPending, and runLoad posts a single extra start when it ends, however many
        // calls were folded together.
        long start = System.currentTimeMillis();
        String logMsg;
        String loc;
        // 检查当前是否正在加载广告
        if (loading.compareAndSet(false, true)) {
            // 如果没有正在加载，将状态设置为正在加载并执行加载
            if (LogUtil.getLoggable() && !TextUtils.isEmpty(id)) {
                loc = index > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + loc;
                LogUtil.logInfo(infoTag, logPrefix + logMsg);
            }

            // runLoad is handed to HandlerUtils.executeTask rather than run inline, matching the
            // worker-thread annotation on computeLoadRange.
            HandlerUtils.executeTask(() -> runLoad(id, index));
        } else {
            // 如果当前正在加载，标记为需要重新加载
            if (LogUtil.getLoggable() && !TextUtils.isEmpty(id)) {
                loc = index > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + loc;
                LogUtil.logInfo(infoTag, logPrefix + logMsg);
            }
            // 标记有待处理的重新加载请求
            reloadPending.set(true);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置日志标签和前缀
     *
     * @param infoTag   信息标签
     * @param logPrefix 日志前缀
     * @param warnTag   警告标签
     */
    @Override
    public void onReport(String infoTag, String logPrefix, String warnTag) {
        long start = System.currentTimeMillis();
        // The three tags are plain assignments; log calls made before this runs use null tags and
        // a null prefix.
        this.logPrefix = logPrefix;
        this.warnTag = warnTag;
        this.infoTag = infoTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查一轮加载是否已结束
     *
     * @return 是否已结束
     */
    @Override
    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        // 查看finished状态
        boolean finished1 = finished.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finished1;
    }

    /**
     * 标记一轮加载结束
     */
    @Override
    public void clear() {
        long start = System.currentTimeMillis();
        // Setting finished stops request messages and load passes from starting loads, and makes
        // canShow return true at once; nothing in this class sets it back to false.
        finished.set(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The handler calls this for each request message that arrives after the round ended; it calls
     * controller.onEmpty only when controller.isReady() is true.
     */
    public void finishLoading() {
        long start = System.currentTimeMillis();
        // 检查控制器是否处于就绪状态
        if (controller.isReady()) {
            LogUtil.logDebugChunked(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            controller.onEmpty();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空请求记录并移除所有待处理消息
     */
    @Override
    public void load() {
        long start = System.currentTimeMillis();
        // Clears the dedupe set and every pending message, including start requests and the
        // per-loader timeouts; the finished flag and the slots' loaded flags stay as they are.
        requestedIds.clear();
        handler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告状态并检查能否展示
     *
     * @param info      广告对象
     * @param revealing 是否显示
     */
    @Override
    public void onAdStatus(AdLoader info, boolean revealing) {
        long start = System.currentTimeMillis();
        // Removing the timeout first keeps processLoader from also running for a loader whose
        // status has already arrived.
        cancelScheduled(info); // 取消延迟任务
        canShow(info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告加载器对应的渠道
     *
     * @param info 广告对象
     * @return 对应的广告源
     */
    public AdSource getChannelFor(AdLoader info) {
        long start = System.currentTimeMillis();
        // The AdSourceResolver picks the source; enqueueLoader and showLoadersInRange both go
        // through here.
        AdSource adSource = selector.resolveCache(info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /**
     * 判断广告是否已被请求
     *
     * @param ad 待检查的广告对象
     * @return 是否已请求
     */
    public boolean isRequested(AdLoader ad) {
        long start = System.currentTimeMillis();
        // 检查广告是否在已请求ID集合中
        boolean b = requestedIds.contains(ad.getUniqueKey());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 设置广告列表
     *
     * @param list 广告列表
     */
    @Override
    public void onAdsReceived(List<AdSlot2> list) {
        long start = System.currentTimeMillis();
        // The list is stored as given. The scans here expect slots ordered by index:
        // computeLoadRange takes the last slot's index as the upper bound, and canShow groups
        // equal indexes that sit next to each other.
        this.loaders = list;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发起一次不指定广告的加载
     */
    @Override
    public void show() {
        long start = System.currentTimeMillis();
        // Starts a pass with no ad id and NO_INDEX; with a null id, startLoad skips its log lines.
        startLoad(null, NO_INDEX);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否已有可展示的优选广告
     *
     * @param loader 广告对象
     * @return 找到优选广告或无需检查时返回true，否则返回false
     */
    @Override
    public boolean canShow(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A null loader is accepted; its id is logged as an empty string.
        String id = loader != null ? loader.getAdId() : "";
        // 检查日志是否可以输出
        if (isLogEnabled()) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logDebugChunked(warnTag, logPrefix + msg);
        }
        // 广告列表为空或一轮加载已结束
        if (loaders == null || loaders.size() == 0 || finished.get()) {
            if (isLogEnabled()) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logDebugChunked(warnTag, logPrefix + msg);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        AdSlot2 winner = null;
        boolean gap = false;
        // gap turns true at the first slot that is unrequested or still loading; after that, only
        // slots sharing the previous slot's index are examined. For example, with indexes 0, 0, 1
        // and the first 0 still loading, the second 0 can still win, but the slot at index 1 is
        // never reached.
        int pre = 0;
        // 按顺序查找加载成功的广告，遇到未完成的广告后只继续检查同一索引
        for (AdSlot2 slot : loaders) {
            int current = slot.index;
            if (gap) {
                if (isLogEnabled()) {
                    LogUtil.logDebugChunked(warnTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pre
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (pre != current) {
                    if (isLogEnabled()) {
                        LogUtil.logDebugChunked(warnTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pre
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }

            // loaded set by showLoadersInRange means the slot was requested; the loader's own
            // flags tell whether it has finished and succeeded.
            if (slot.loaded.get()) {
                AdLoader slotLoader = slot.loader;
                if (slotLoader.loadFinished) {
                    // 已加载成功
                    if (slotLoader.loadSucceeded) {
                        if (isLogEnabled()) {
                            String loadTypeInfo = getAdType(slot.loader);
                            LogUtil.logDebugChunked(warnTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + current
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTypeInfo
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        winner = slot;
                        break;
                    }
                    // 已加载完成但未成功
                    if (isLogEnabled()) {
                        // A finished but failed slot neither wins nor opens a gap, so the scan
                        // goes on to later indexes.
                        String loadTypeInfo = getAdType(slot.loader);
                        LogUtil.logDebugChunked(warnTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + current
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTypeInfo);
                    }
                } else {
                    // 已请求但未加载完成
                    if (isLogEnabled()) {
                        LogUtil.logDebugChunked(warnTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + current
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    gap = true;
                }
            } else {
                // 未请求
                if (isLogEnabled()) {
                    LogUtil.logDebugChunked(warnTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + current
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                gap = true;
            }

            // pre keeps this slot's index for the gap check on the next slot.
            pre = current;
        }

        // 处理找到的优选广告
        if (winner != null) {
            AdLoader info = winner.loader;
            // Picking a winner ends the round; clear() is the only other place in this class that
            // sets finished.
            finished.set(true);
            LogUtil.logDebugChunked(infoTag, logPrefix + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.ecpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 遍历加载链，移除未在加载中的广告
            AdLoader cur = controller.headLoader;
            // Walks the controller's loader chain from its head. The next link is read before cur
            // is unlinked, the walk continues from it, and loaders still loading stay in the
            // chain.
            while (cur != null) {
                AdLoader next = cur.getNextLoader();
                if (!cur.isLoading()) {
                    controller.unlinkLoader(cur, true);
                    if (isLogEnabled()) {
                        LogUtil.logDebugChunked(warnTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.ecpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                cur = next;
            }
        }

        // true only when this call found a winner; a round ended earlier is caught by the early
        // return above.
        boolean canShow = winner != null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canShow;
    }

    /**
     * 处理结果回调，将广告加入请求队列
     *
     * @param info  待处理的广告对象
     * @param async 是否异步
     */
    @Override
    public void onResult(AdLoader info, boolean async) {
        long start = System.currentTimeMillis();
        enqueueLoader(info, async);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断当前广告是否优于指定比较广告
     *
     * @param currentAd 当前广告对象
     * @param other     比较的广告对象
     * @return 如果当前广告优于比较广告返回true
     */
    @Override
    public boolean isBetterThan(AdLoader currentAd, AdLoader other) {
        long start = System.currentTimeMillis();
        boolean currentFirst = true;
        // 比较广告ecpm
        boolean bool;
        // Equal ecpm falls back to the loaders' positions in the list, counted from 1, and the
        // scan stops as soon as both are found; a loader not in the list keeps position 0. For
        // example, current at position 3 and other at position 1 give 3 > 1, so true, and both
        // absent give 0 > 0, so false.
        if (currentAd.ecpm == other.ecpm) {
            int currentAdIndex = 0;
            int compareAdIndex = 0;
            int index = 0;
            // 遍历广告信息列表
            for (AdSlot2 info : loaders) {
                ++index;
                AdLoader ad = info.loader;
                if (ad == currentAd) {
                    // 获取当前广告索引
                    currentAdIndex = index;
                } else if (ad == other) {
                    // 获取比较广告索引
                    compareAdIndex = index;
                }
                if (currentAdIndex > 0 && compareAdIndex > 0) {
                    break;
                }
            }
            // 如果索引相同，则当前广告不优于比较广告
            bool = currentAdIndex > compareAdIndex;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bool;
        } else {
            // With different ecpm, the higher ecpm alone decides.
            currentFirst = currentAd.ecpm > other.ecpm;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentFirst;
    }

}
