/*
 * Keeps one mutable request record per ad position and hands it to analytics at several points of
 * an ad load. handleTokenUpdate stamps the start time, generates a record id and sends a status.
 * performLoad fills in timing, pricing and outcome fields and reports the request. onFailure and
 * completeWithLoader write the result and, through handleLoadResult, send a network record unless
 * a settings entry is switched to running instead. The initialized and busy flags decide whether
 * logRequest runs performLoad, and both are cleared once a result is committed.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 链路上报、埋点事件
 */
public class AdChainEventReporter {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    /**
     * Written into the record as its address, both at construction and again in bindConfig.
     */
    private final String positionKey;

    /**
     * The single record that every method changes and that each report call receives. It is reused
     * across loads; reset restores only the per-load fields, and the id, host and config fields
     * survive it.
     */
    private final HttpResponse2 requestRecord;

    /**
     * Set once a record id has been generated and cleared after a result is committed, so the next
     * logRequest generates a new id through ensureReady.
     */
    private final AtomicBoolean initialized;

    /**
     * Set when performLoad reaches its report. While both flags are set, ensureReady skips another
     * performLoad. It is cleared together with initialized after a committed result.
     */
    private final AtomicBoolean busy;

    /**
     * Uptime of the first traced logRequest since construction or the last reset; null until then.
     */
    private Long startUptimeMillis;

    /**
     * 构造函数
     *
     * @param positionKey 广告位标识
     */
    public AdChainEventReporter(String positionKey) {
        this.positionKey = positionKey;
        this.requestRecord = new HttpResponse2();
        // Setting the address here lets the record carry the position even before bindConfig runs.
        this.requestRecord.setAddress(positionKey);
        this.initialized = new AtomicBoolean(false);
        this.busy = new AtomicBoolean(false);
    }

    // 初始化请求记录
    private void markInitialized() {
        long st = System.currentTimeMillis();
        // Every call replaces the record id with a new unique id, so each call starts a new chain
        // under a fresh id.
        String uniqueId = IdGenerator2.generateUniqueId();
        requestRecord.setQuery(uniqueId);
        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestRecord.getQuery());

        initialized.set(true);

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 处理结果
    private void handleLoadResult(AdSlotController controller) {
        long st = System.currentTimeMillis();
        boolean handled = false;

        // When the record's status code is 500 and a token was bound, the settings entry for that
        // token is switched to running instead of committing. If that entry already runs, the
        // result is committed as usual.
        boolean isFailedConfig = requestRecord.getStatusCode() == 500;
        if (isFailedConfig) {
            String param = requestRecord.getToken();
            if (!TextUtils.isEmpty(param)) {
                Settings2 settings = controller.getSettings(param);
                if (!settings.getRunning()) {
                    settings.setRunning(true);
                    handled = true;
                }
            }
        }

        // The resolved code is written before the decision, so it stays on the record even when
        // the commit is skipped.
        requestRecord.setErrorCode(resolveResultCode(controller.getAdConfig()));

        // 上报链路日志
        if (!handled) {
            // Clearing both flags before the commit lets the next logRequest start a fresh chain
            // with a new id.
            busy.set(false);
            initialized.set(false);
            commitRecord(controller.getAdConfig());
        } else {
            // When a settings entry was just switched to running, nothing is sent and both flags
            // are left as they are.
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报链路日志
    private void commitRecord(AbstractAdSlot target) {
        long st = System.currentTimeMillis();
        // This overwrites the status code that handleLoadResult tested, which is why the 500 check
        // has to run before the commit.
        requestRecord.setStatusCode(getNodeResultCode(target));

        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        //commit report statistics
        AnalyticsReporter2.sendNetworkRecord(requestRecord);
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runUpdate(AdSlotController client) {
        long st = System.currentTimeMillis();
        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        performLoad(client);
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void ensureReady(AdSlotController client) {
        long st = System.currentTimeMillis();
        boolean isInitialized = initialized.get();
        boolean isBusy = busy.get();
        // performLoad runs unless both flags are set. With no id yet, one is generated first. With
        // an id but no report in progress, the report runs again under the same id.
        if (!isInitialized || !isBusy) {
            if (!isInitialized) {
                LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                markInitialized();
            } else {
                LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            runUpdate(client);
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取广告参数的标题
    private String extractId(ContainerState param) {
        long st = System.currentTimeMillis();
        // A null params object gives a null title; updateDisplayState passes it on, and
        // handleTokenUpdate then leaves the host unchanged.
        String cachedId = param != null ? param.getTitle() : null;
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cachedId;
    }

    // 解析状态码：沿链路节点查找结果
    private int resolveResultCode(AbstractAdSlot controller) {
        // Returns -1 for a null slot and -2 when unwrapping yields null. Otherwise it walks from
        // the unwrapped node toward the root and returns the first code the loop below settles on.
        long st = System.currentTimeMillis();
        String tag = LOG_TAG;
        LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fallbackCode = -1;
        if (controller == null) {
            LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis() - st;
            if (et > 1710472568247L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // A priority-0 AdLoaderController is replaced by its next loader before the walk begins.
        AbstractAdSlot node = unwrapNode(controller);
        int resultCode = -2;
        if (node == null) {
            LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis() - st;
            if (et > 1710472568247L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        // Per node: a loaded node gives its priority. A chain-valid node moves to its parent, and
        // reaching the root that way gives -2. Otherwise a filled node gives 0 when the given slot
        // is tracking or the node is a BaseAdController. A node no longer pending gives its
        // priority when it is not tracking, else its first ready loader's status, or -2 with none.
        // A pending node moves to its parent, and -2 is returned at the root. For example, an
        // unloaded chain-valid node with a loaded parent of priority 3 gives 3.
        while (true) {
            LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPriority());
            boolean isLoaded = node.isLoaded();
            boolean isChainValid = node.isChainValid();
            if (isLoaded) {
                resultCode = node.getPriority();
                LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPriority());
                break;
            }
            if (isChainValid) {
                if (node.getParent() == null) {
                    LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackCode = -2;
                }
                node = node.getParent();
            } else {
                boolean isDone = !node.isPending();
                // controller is the slot passed in, not the current node, so tracking on that slot
                // lets any filled node count.
                if (node.isFilled() && (controller.isTracking() || node instanceof BaseAdController)) {
                    resultCode = 0;
                    LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                if (isDone) {
                    if (!node.isTracking()) {
                        resultCode = node.getPriority();
                        LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                        break;
                    }
                    AdLoader loader = node.findFirstReady();
                    if (loader != null) {
                        resultCode = loader.getLoadStatus();
                    }
                    LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                    break;
                }
                if (node.getParent() == null) {
                    LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                node = node.getParent();
            }
            if (node == null) {
                resultCode = fallbackCode;
                break;
            }
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCode;
    }

    // 开启调试标记，必要时首次上报
    private void updateDisplayState(int displayState, String entryId) {
        long st = System.currentTimeMillis();
        AdConfig config = AppContext.getConfig();
        if (config != null && AppContext.isInitialized()) {
            // Debug mode is switched on whenever the config exists and the app context is
            // initialised, for either display state.
            config.setDebugMode(true);
            // Only state 1, which comes from performLoad, starts the chain through
            // handleTokenUpdate, and only while the record has no id; updateMessage passes 0 and
            // so never starts it.
            if (displayState == 1 && TextUtils.isEmpty(requestRecord.getQuery())) {
                handleTokenUpdate(entryId);
            }
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取主节点
    private AbstractAdSlot unwrapNode(AbstractAdSlot baseNode) {
        long st = System.currentTimeMillis();
        AbstractAdSlot resultNode = baseNode;
        // Only a priority-0 AdLoaderController is unwrapped, to its next loader, which may be
        // null; any other node is returned as it is.
        if (baseNode.getPriority() == 0) {
            boolean isLoaderGroup = baseNode instanceof AdLoaderController;
            if (isLoaderGroup) {
                AbstractAdSlot outerNode = ((AdLoaderController) baseNode).getNextLoader2();
                resultNode = outerNode;
            }
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultNode;
    }

    public void setTimeoutMillis(long value) {
        long st = System.currentTimeMillis();
        // Stored as the record's last-update value; reset puts it back to 0.
        requestRecord.setLastUpdate(value);
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载失败
     *
     * @param client   广告请求客户端
     * @param loader   广告加载器
     * @param response 错误响应（响应码，描述等）
     */
    public void onFailure(AdSlotController client, AdLoader loader, CodeLabel response) {
        long st = System.currentTimeMillis();
        // A response with code 701 is dropped before anything is written to the record.
        boolean isDuplicate = response != null && response.getCode() == 701;
        if (isDuplicate) {
            long et = System.currentTimeMillis() - st;
            if (et > 1710472568247L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Recording needs both a record id and tracing enabled in the app config; otherwise the
        // failure is only logged.
        if (requestRecord.getQuery() != null && AppContext.getConfig().isTraceEnabled()) {
            if (loader != null) {
                // The loader's stat info supplies weight and score; without a loader, the values
                // from earlier steps remain.
                requestRecord.setWeight(loader.getStatInfo().getPrimaryValue());
                requestRecord.setScore(loader.getStatInfo().getRatio());
            }
            // The record is marked inactive, and its status and locale come from the response's
            // code and label. A failure then takes the same commit path as a success.
            requestRecord.setActive(false);
            requestRecord.classifyStatus(response.getCode());
            requestRecord.setLocale(response.getLabel());

            // 链路上报
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleLoadResult(client);
        } else {
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回记录 ID
     *
     * @return 记录 ID
     */
    public String getRecordId() {
        long st = System.currentTimeMillis();
        // The record id is the record's query field, which is null until markInitialized first
        // runs.
        String query = requestRecord.getQuery();
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return query;
    }

    /**
     * 广告加载完成
     *
     * @param client 广告请求客户端
     * @param loader 广告加载器
     */
    public void completeWithLoader(AdSlotController client, AdLoader loader) {
        long st = System.currentTimeMillis();
        if (requestRecord.getQuery() != null && AppContext.getConfig().isTraceEnabled()) {
            if (loader != null) {
                requestRecord.setWeight(loader.getStatInfo().getPrimaryValue());
                requestRecord.setScore(loader.getStatInfo().getRatio());
            }
            // Success sets active, category 0, status 200 and an empty locale. With 200 set, the
            // 500 branch in handleLoadResult cannot trigger, and commitRecord then replaces the
            // status.
            requestRecord.setActive(true);
            requestRecord.setCategory(0);
            requestRecord.setStatusCode(200);
            requestRecord.setLocale("");

            // 链路上报
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleLoadResult(client);
        } else {
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置请求记录
     */
    public void reset() {
        long st = System.currentTimeMillis();
        // Clears the per-load fields and forgets the first logRequest time. The strategy goes to
        // 2, which is neither the 0 nor the 1 that the strategy methods write. The id, address,
        // config fields and both flags are kept.
        requestRecord.setLastUpdate(0L);
        startUptimeMillis = null;
        requestRecord.setPort(2);
        // Flagged and finish time go back to null so that the next performLoad fills them in
        // again.
        requestRecord.setFlagged(null);
        requestRecord.setFinishTime(null);
        requestRecord.setErrorCode(-1);
        requestRecord.setWeight(0);
        requestRecord.setScore(0);
        requestRecord.setDelay(-1.0);
        requestRecord.setBody("");
        requestRecord.setOrigin("");
        requestRecord.setAttempts(0);
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定广告位配置数据
     *
     * @param config 广告位配置
     * @param token  标记
     */
    public void bindConfig(PositionConfigBean config, String token) {
        long st = System.currentTimeMillis();
        requestRecord.setAddress(positionKey);
        // Copies the position's names, type, ids, strategy and crowd from the config into the
        // record; config must not be null, since its getters are called directly.
        requestRecord.setStatusMessage(config.getAdPosName());
        requestRecord.setVersion(config.getAdPositionType());
        requestRecord.setCookie(config.getAdPositionTypeName());
        requestRecord.setPath(config.getVAdPosId());
        requestRecord.setEncoding(config.getVadPosName());
        requestRecord.setRequestMethod(config.getStgId());
        requestRecord.setLabel(config.getStgName());
        requestRecord.setRealm(config.getCrowdId());
        // handleLoadResult later uses this token to look up the settings entry when the status is
        // 500.
        requestRecord.setToken(token);

        int priority = 0;
        PositionConfigBean.PositionConfigItem poolItem = null;
        // 取最后一个配置项的优先级
        boolean isValidConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (isValidConfig) {
            poolItem = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        // For example, items with priorities 2 and 7 give a retry count of 7, while a null or
        // empty list gives 0.
        priority = poolItem != null ? poolItem.getPriorityS() : priority;
        requestRecord.setRetryCount(priority);
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 沿父节点查找已结束或已加载节点的优先级
     */
    public int getNodeResultCode(AbstractAdSlot target) {
        // Returns -1 for a null target, -2 when unwrapping gives null, and -1 when the unwrapped
        // slot is an AdLoadController. Otherwise it climbs the parents: a finished node gives its
        // priority; a root that was started gives -1; a loaded node gives its priority; running
        // past the root gives -1.
        long st = System.currentTimeMillis();
        int attemptCount = -1;
        String tag = LOG_TAG;
        LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (target == null) {
            LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis() - st;
            if (et > 1710472568247L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AbstractAdSlot top = unwrapNode(target);
        boolean isEmpty = top == null;
        if (isEmpty) {
            LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis() - st;
            if (et > 1710472568247L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        boolean isLoader = top instanceof AdLoadController;
        if (isLoader) {
            LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis() - st;
            if (et > 1710472568247L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        do {
            LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + top.getPriority());
            boolean isFilterAd = top.isFinished();
            if (isFilterAd) {
                attemptCount = top.getPriority();
                LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + attemptCount);
                break;
            }
            boolean isMissing = top.getParent() == null;
            boolean isConfigured = top.isStarted();
            // This check comes before the loaded check, so a started root gives -1 even when it is
            // loaded.
            if (isMissing && isConfigured) {
                LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long et = System.currentTimeMillis() - st;
                if (et > 1710472568247L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            boolean isAvailable = top.isLoaded();
            if (isAvailable) {
                attemptCount = top.getPriority();
                LogUtil.logVerboseChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + attemptCount);
                break;
            }
            top = top.getParent();
        } while (top != null);
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return attemptCount;
    }

    /**
     * 更新消息标记
     *
     * @param entryId 标记
     */
    public void updateMessage(String entryId) {
        long st = System.currentTimeMillis();
        // State 0 only switches debug mode on and never starts the chain or generates an id.
        updateDisplayState(0, entryId);
        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 名称与当前记录不同时写入请求记录
     *
     * @param codec 缓存条目
     */
    public void updateContentType(CacheLookup.CacheEntry codec) {
        long st = System.currentTimeMillis();
        String encoding = null;
        boolean isValid = false;
        if (codec != null) {
            encoding = codec.name;
            isValid = !TextUtils.isEmpty(encoding);
        }
        // A null entry or an empty name leaves the record unchanged.
        if (!isValid) {
            long et = System.currentTimeMillis() - st;
            if (et > 1710472568247L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        String cache = requestRecord.getContentType();
        boolean isNotMatch = TextUtils.isEmpty(cache) || !encoding.equals(cache);
        if (isNotMatch) {
            requestRecord.setContentType(encoding);
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 日志记录开始时间
     *
     * @param entryId 标记
     */
    public long logStartTime(String entryId) {
        long st = System.currentTimeMillis();
        Long startUptimeMillis = this.startUptimeMillis;
        long startTime;
        // Returns the first logRequest uptime when one is stored, otherwise the current uptime.
        // Nothing is stored here, so calls made before logRequest return a new value each time.
        if (startUptimeMillis != null) {
            startTime = startUptimeMillis;
        } else {
            startTime = SystemClock.uptimeMillis();
        }

        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                + entryId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + startTime);

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return startTime;
    }

    /**
     * 广告位使用自动策略
     *
     * @param config 广告位配置数据
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        long st = System.currentTimeMillis();
        // 策略：0为自动，1为手动
        requestRecord.setPort(0);
        // Both strategy methods write the same auto strategy id and type from the config; the only
        // difference is the strategy value, 0 here and 1 in applyManualStrategy.
        requestRecord.setContentType(config.getAutoStrategyId());
        requestRecord.setMaxRetries(config.getAutoStrategyType());
        boolean isReady = false;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            isReady = true;
        }
        // Attempts becomes 1 when the config has items and 2 when the list is null or empty.
        // performLoad later checks for 1 when no report info is present.
        if (isReady) {
            setStatusReady();
        } else {
            setStatusFailed();
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取请求记录模型
     *
     * @return 请求记录模型
     */
    public HttpResponse2 getRequestRecord() {
        long st = System.currentTimeMillis();
        // Returns the live record rather than a copy, so changes made by the caller appear in
        // later reports.
        HttpResponse2 target = requestRecord;
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * 填充请求记录并上报
     *
     * @param client 广告请求客户端
     */
    public void performLoad(AdSlotController client) {
        long st = System.currentTimeMillis();
        // The active loader decides below whether attempts becomes 4 or 3 and whether enabled is
        // set.
        AdLoader loader = client.getActiveLoader();
        ContainerState params = client.getAdParams();
        String endpoint = "";
        // The report URL comes from the app-wide ad config, but only when the client has a slot
        // config; without one the endpoint stays empty and the method stops below.
        boolean isAvailable = client.getAdConfig() != null;
        if (isAvailable) {
            endpoint = AppContext.getAdConfig().getReportUrl();
        }
        String title = extractId(params);
        // This may start the chain first. When the config is ready, trace is on and no id exists
        // yet, handleTokenUpdate stamps the start time, generates an id and sends a status, so the
        // id check below passes.
        updateDisplayState(1, title);

        // Without an id nothing is reported and busy stays false, so ensureReady will try again on
        // the next logRequest.
        if (requestRecord.getQuery() == null) {
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis() - st;
            if (et > 1710472568247L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean isEmpty = TextUtils.isEmpty(endpoint);
        if (isEmpty) {
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis() - st;
            if (et > 1710472568247L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Together with initialized, this stops ensureReady from running another performLoad for
        // this chain.
        busy.set(true);

        long uptime = SystemClock.uptimeMillis();
        // Stop time is refreshed on every run, while finish time keeps the first run's value until
        // reset. For example, a start of 1000 and a run at 1450 log a difference of 450.
        requestRecord.setStopTime(uptime);
        // 尚无结束时间时记录当前时间
        if (requestRecord.getFinishTime() == null) {
            requestRecord.setFinishTime(uptime);
        }
        long diffTime = requestRecord.getStopTime() - requestRecord.getStartTime();
        long recordTime = requestRecord.getElapsedTime();
        String tag = LOG_TAG;
        LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + recordTime);

        AppTask reportInfo = client.getSettings(endpoint).getHandle();

        // With no report info, or an empty header text, attempts 1 resets delay to -1 and clears
        // origin and body, while any other attempts value sets delay 0 and keeps the old origin
        // and body. Otherwise weight, score, delay, origin and body all come from the report info.
        if (reportInfo == null || TextUtils.isEmpty(reportInfo.getHeaderText())) {
            boolean isFirstAttempt = requestRecord.getAttempts() == 1;
            if (isFirstAttempt) {
                requestRecord.setDelay(-1.0);
                requestRecord.setOrigin("");
                requestRecord.setBody("");
            } else {
                requestRecord.setDelay(0);
            }
        } else {
            requestRecord.setWeight(reportInfo.getPrimaryValue());
            requestRecord.setScore(reportInfo.getRatio());
            requestRecord.setDelay(reportInfo.getRatio2());
            requestRecord.setOrigin(reportInfo.getHeaderText());
            requestRecord.setBody(reportInfo.getRangeLabel());
        }

        // enabled starts false on each run and becomes true only when the callback helper is ready
        // and a loader is active.
        requestRecord.setEnabled(false);
        AdSlotController.AdCallbackHelper handler = new AdSlotController.AdCallbackHelper(client);
        // A ready helper records attempts 4 with a loader or 3 without, plus retryAfter -2.
        // Otherwise retryAfter takes the code from resolveResultCode, and the time that lookup
        // took is logged.
        if (handler.isReady()) {
            boolean running = loader != null;
            if (running) {
                requestRecord.setEnabled(true);
                requestRecord.setAttempts(4);
            } else {
                requestRecord.setAttempts(3);
            }
            requestRecord.setRetryAfter(-2);
        } else {
            long ct = System.currentTimeMillis();
            int retryCode = resolveResultCode(client.getAdConfig());
            requestRecord.setRetryAfter(retryCode);
            long diff = System.currentTimeMillis() - ct;
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + requestRecord.getRetryAfter() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Flagged copies enabled only on the first run after a reset, so it keeps that first value
        // even if enabled changes later.
        if (requestRecord.isFlagged() == null) {
            requestRecord.setFlagged(requestRecord.isEnabled());
        }

        // compareAndSet lets one caller generate the id when the flag was clear. That new id
        // replaces the one the check above found, and it is the one reported.
        boolean isModifyState = initialized.compareAndSet(false, true);
        if (isModifyState) {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markInitialized();
        }

        LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        //commit report statistics
        AnalyticsReporter2.reportRequest(requestRecord);

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告位使用手动策略
     *
     * @param config 配置数据
     */
    public void applyManualStrategy(PositionConfigBean config) {
        long st = System.currentTimeMillis();
        // 策略：0为自动、1为手动
        requestRecord.setPort(1);
        requestRecord.setContentType(config.getAutoStrategyId());
        requestRecord.setMaxRetries(config.getAutoStrategyType());
        // Works as applyAutoStrategy does apart from the strategy value; a null or empty item list
        // sets attempts 2.
        boolean isLoadable = false;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            isLoadable = true;
        }
        if (isLoadable) {
            setStatusReady();
        } else {
            setStatusFailed();
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录请求日志，仅在配置开启时有效
     *
     * @param client 广告请求客户端
     * @param value  日志参数
     * @param path   日志参数
     */
    public void logRequest(AdSlotController client, String value, String path) {
        long st = System.currentTimeMillis();
        // With trace disabled nothing happens: no id, no load report and no start time.
        boolean isDebugMode = AppContext.getConfig().isTraceEnabled();
        if (!isDebugMode) {
            long et = System.currentTimeMillis() - st;
            if (et > 1710472568247L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ensureReady may run performLoad, so on the first call the report is sent before the
        // start time below is stored.
        ensureReady(client);

        // Only the first call after construction or reset stores the uptime; later calls log the
        // current uptime beside it, and value and path are only logged.
        if (startUptimeMillis == null) {
            long t0 = SystemClock.uptimeMillis();
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + value + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + path + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + t0);
            startUptimeMillis = t0;
        } else {
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + value + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + path + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + startUptimeMillis);
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告位有广告配置
     */
    public void setStatusReady() {
        long st = System.currentTimeMillis();
        // Attempts 1 is the value performLoad checks for when no report info exists; performLoad
        // may later overwrite it with 3 or 4.
        requestRecord.setAttempts(1);
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报链路节点
     *
     * @param target 广告请求执行对象
     */
    public void commitNode(AbstractAdSlot target) {
        long st = System.currentTimeMillis();
        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Sends the network record at once with the status taken from the given slot, without the
        // 500 check or the flag reset that handleLoadResult does.
        commitRecord(target);
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告位无广告配置
     */
    public void setStatusFailed() {
        long st = System.currentTimeMillis();
        // Attempts 2 marks a position without config items; reset later puts attempts back to 0.
        requestRecord.setAttempts(2);
        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录开始时间，初始化请求记录并上报状态
     *
     * @param message 非空时写入请求记录
     */
    public void handleTokenUpdate(String message) {
        long st = System.currentTimeMillis();
        boolean isValid = !TextUtils.isEmpty(message);
        // The host is written even when tracing is off and nothing is reported.
        if (isValid) {
            requestRecord.setHost(message);
        }
        if (!AppContext.getConfig().isTraceEnabled()) {
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis() - st;
            if (et > 1710472568247L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // performLoad subtracts this start time from its stop time to get the logged duration.
        requestRecord.setStartTime(SystemClock.uptimeMillis());

        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 开始上报
        markInitialized();
        // The status is sent after a new id has been generated, so it carries the fresh id, and
        // any earlier id is gone.
        AnalyticsReporter2.sendStatus(requestRecord);

        long et = System.currentTimeMillis() - st;
        if (et > 1710472568247L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
