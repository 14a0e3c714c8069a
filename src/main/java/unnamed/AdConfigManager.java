/*
 * Holds the process-wide ad configuration and keeps it fresh. A fetched or cached AdConfig3
 * response is applied to the fields through applyConfig: prices, sampling rate, whitelist, bidding
 * flag and per-type source configs. refreshConfig loads the response remotely, applies it, saves
 * it to AdCacheStore, and on failure reapplies the cached copy. Product-to-position mappings are
 * first seeded into positionIdMap from the local store or an asset. They are then merged into
 * productIdMap by fetchPositionIds, and lookups prefer productIdMap once it is non-empty; both
 * maps share a read/write lock. A separate strategy request, started by requestConfig, is gated by
 * the requesting flag and timed by lastRequestTime, and refreshIfExpired, refreshIfNeeded and
 * addBlockedSource are what start it.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class AdConfigManager {

    /**
     * Taken as a write lock by loadAssetProductMap and the fetchPositionIds callback, and as a
     * read lock by containsProductId and getPositionId; the callback reaches it through getLock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Static, so the set is shared by every instance and lives as long as the class. Only
     * addBlockedSource writes it, and nothing in this class removes entries, so an id is requested
     * for at most once per process.
     */
    private static final Set<String> blockedSourceIds = new HashSet<>();
    /**
     * Mappings from the network fetch in fetchPositionIds; once non-empty, lookups use this map
     * alone.
     */
    private final Map<String, String> productIdMap = new HashMap<>();
    /**
     * Fallback mappings seeded from the local store or the bundled asset; cleared when network
     * mappings arrive.
     */
    private final Map<String, String> positionIdMap = new HashMap<>();
    /**
     * Keyed by adType. applyConfig only adds or overwrites entries, so a type missing from a later
     * response keeps its earlier config.
     */
    private final Map<Integer, AdConfig3.PositionAdTypeConfig> sourcesById = new HashMap<>();
    /**
     * Both prices stay null until a response parses, and the getters then substitute 1.
     */
    private BigDecimal minPrice;
    private BigDecimal maxPrice;
    /**
     * Uptime stamp of the last applied config. -1 means never set, so shouldLoadAd skips its
     * 12-hour check. 0 is set after a remote failure, so the check then compares against boot
     * time.
     */
    private long lastFetchTime = -1;
    /**
     * -1 means no strategy request yet, and refreshIfExpired ignores that value. 0 is set by
     * onConfigError and makes refreshIfExpired request at once. Positive values are
     * elapsedRealtime stamps.
     */
    private long lastRequestTime = -1;
    /**
     * Percentage compared in shouldLoadAd against a random value from 0 to 98, so 99 or more
     * always passes and 0 never does.
     */
    public int sampleRate = 100;
    public List<String> uploadMissPositions;
    /**
     * Overwritten by each response's bidCacheLimit; getMaxRetries turns values below 1 into 3.
     */
    public int maxRetries = 3;
    private static final long TWELVE_HOURS_MS = 43200000L;
    private static final long RETRY_INTERVAL_MS = 300000L;
    /**
     * Set by init when the position fetch cannot run yet; flushPendingLoad consumes it.
     */
    private boolean pendingRefresh = false;

    /**
     * Position names from unusedSharePoolPositions. A null or empty list makes isInWhitelist
     * return false for everything.
     */
    private List<String> whitelist;
    private boolean biddingEnabled;
    /**
     * Boxed so that null can mean "not yet read"; getBidType loads it lazily.
     */
    private Integer bidType;
    private String adConfigId;
    /**
     * Once set by markOverridden, isPreloadEnabled returns true whatever the config says.
     */
    private boolean overridden;
    /**
     * True while a strategy request is in flight. requestConfig sets it with compareAndSet, and
     * onConfigSuccess or onConfigError clears it.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * True only while loadConfigOnStart is checking the cache; both of its paths reset it before
     * applying or refreshing.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    /**
     * Reads the stored config on every call rather than the fields applyConfig fills. Returns
     * shareStatus, or false when there is no stored config or no frequency section.
     */
    public static boolean isAdEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 response = AdCacheStore.loadAdConfig();
        if (response != null && response.adReqFreqConfig != null) {
            boolean enabled = response.adReqFreqConfig.shareStatus;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return enabled;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Copies a response into the fields. With a null response only the upload list and the sample
     * rate are reset (to an empty list and 100). Every other field keeps its previous value.
     */
    private void applyConfig(AdConfig3 response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (response != null) {
            this.uploadMissPositions = response.uploadMissPositions;
            // A missing uploadRate means full sampling, 100.
            this.sampleRate = (response.uploadRate != null) ? response.uploadRate : 100;
            if (response.adReqFreqConfig != null) {
                this.whitelist = response.adReqFreqConfig.unusedSharePoolPositions;
                this.biddingEnabled = response.adReqFreqConfig.biddingEnabled;
            }
            // Each BigDecimal constructor throws on null or non-numeric text, and the catch keeps
            // the old values. minPrice is assigned first, so wiPrice "0.5" with faPrice null
            // updates only minPrice.
            try {
                this.minPrice = new BigDecimal(response.wiPrice);
                this.maxPrice = new BigDecimal(response.faPrice);
            } catch (Exception e) {
            }
            String cipherText = response.appSourceConfig;
            this.adConfigId = response.projectId;
            // Only a non-empty appSourceConfig is stored. After storing, AdConfigCenter is reset
            // and AdSourceManager reloads, and then loadBidType reads the reloaded source config.
            // If the reload throws, the exception is swallowed and bidType keeps its earlier
            // value.
            if (!TextUtils.isEmpty(cipherText)) {
                AdCacheStore.saveEncodedValue(cipherText);
                AdConfigCenter.reset();
                try {
                    AdSourceManager.requireInstance().loadConfigs();
                    loadBidType();
                } catch (Exception e) {
                }
            }
            // When two entries share an adType, the later one in the list wins.
            if (response.positionAdTypeConfigs != null && !response.positionAdTypeConfigs.isEmpty()) {
                for (AdConfig3.PositionAdTypeConfig item : response.positionAdTypeConfigs) {
                    sourcesById.put(item.adType, item);
                }
            }
            LoaderCache.updateConfig(response);
            // Assigned even when zero or negative; getMaxRetries applies the floor.
            this.maxRetries = response.bidCacheLimit;
        } else {
            this.uploadMissPositions = new ArrayList<>();
            this.sampleRate = 100;
        }
        // Posted for a null response too, so subscribers receive the null.
        EventBus.getDefault().post(new HolderStateChecker(response));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on BackgroundExecutor, started by loadProductMap when the store holds nothing. A JSON
     * parse failure is printed and leaves positionIdMap untouched, and a duplicate productID keeps
     * the value that comes later in the list.
     */
    private void loadAssetProductMap() {
        long currentTimeMillis = System.currentTimeMillis();
        String assetContent = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null != assetContent) {
            List<AdProdID2PosAdIDBean> configList = null;
            try {
                configList = JSON.parseArray(assetContent, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != configList) {
                try {
                    // On the normal path the lock is released after the loop, and on a throw it is
                    // released in the catch before rethrowing, so each path unlocks exactly once.
                    lock.writeLock().lock();
                    for (int i = 0; i < configList.size(); i++) {
                        AdProdID2PosAdIDBean item = configList.get(i);
                        positionIdMap.put(item.productID, item.positionId);
                    }
                } catch (Throwable e) {
                    lock.writeLock().unlock();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1710472568228L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                lock.writeLock().unlock();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The stored map is merged in synchronously. Only when the store is null or empty is the asset
     * read, and then in the background, so positionIdMap may still be empty right after init
     * returns.
     */
    private void loadProductMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> cachedMap = AdCacheStore.loadStringMap();
        if (cachedMap != null && !cachedMap.isEmpty()) {
            positionIdMap.putAll(cachedMap);

            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        BackgroundExecutor.execute(() -> loadAssetProductMap());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the stored shareEcpm, or null when there is no config or no frequency section; the
     * boxed value can itself be null.
     */
    public static Double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 response = AdCacheStore.loadAdConfig();
        if (response != null && response.adReqFreqConfig != null) {
            Double ratio = response.adReqFreqConfig.shareEcpm;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ratio;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * When no source config is found, bidType is left as it was, which keeps an earlier value or
     * null.
     */
    private void loadBidType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceIDConfig sourceConfig = AdConfigCenter.getInstance().getSourceConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null != sourceConfig) {
            this.bidType = sourceConfig.bidType;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live field, not a copy. The fetchPositionIds callback writes to it only while
     * holding the write lock.
     */
    public static Map getProductIdMap(AdConfigManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> map = manager.productIdMap;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private AdConfigManager() {

    }

    /**
     * Holder idiom: INSTANCE is built when the holder class is first initialised, and the JVM's
     * class-initialisation guarantee makes that creation happen once across threads.
     */
    public static class SingletonHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        private SingletonHolder() {
        }

        public static AdConfigManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdConfigManager instance = INSTANCE;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568227L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Success path of requestConfig. It clears requesting so that a new request can start, stores
     * the groups, and stamps lastRequestTime, which holds refreshIfExpired off for 12 hours.
     */
    private void onConfigSuccess(ItemGroups groups) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.getLoggable()) {
            String debugString = AutoStrategyMapper.toDebugString(groups);
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + debugString);
        }
        this.requesting.set(false);
        AdCacheStore.saveShowCountBean(groups);
        this.lastRequestTime = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests product-to-position mappings and records the start uptime in a RecordHolder. The
     * callback stamps the end time and reports timing: poll interval 0 on a usable result, -1 on
     * error.
     */
    private void fetchPositionIds() {
        long currentTimeMillis = System.currentTimeMillis();
        RecordHolder slotTimer = new RecordHolder();
        slotTimer.setTimeoutMillis(SystemClock.uptimeMillis());
        PositionConfigManager.getInstance(AppContext.getContext()).loadAdProdIdMappings(new ResultCallback2() {
            public void onListLoaded(List<AdProdID2PosAdIDBean> result) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // An empty result returns before any timing is reported or any map changes, so the
                // fallback mappings stay in use.
                if (result.isEmpty()) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1710472568227L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                slotTimer.setLastUpdateMillis(SystemClock.uptimeMillis());
                slotTimer.setPollInterval(0);
                AnalyticsReporter2.printTiming(slotTimer);
                try {
                    // The write lock covers both the merge and the clear, so readers never see
                    // productIdMap half filled or both maps emptied.
                    AdConfigManager.getLock(AdConfigManager.this).writeLock().lock();
                    for (int i = 0; i < result.size(); i++) {
                        AdProdID2PosAdIDBean item = result.get(i);
                        AdConfigManager.getProductIdMap(AdConfigManager.this).put(item.productID, item.positionId);
                    }
                    // Clearing the fallback leaves productIdMap as the only source. Persisting it
                    // lets the next loadProductMap seed positionIdMap with these network mappings.
                    if (!AdConfigManager.getProductIdMap(AdConfigManager.this).isEmpty()) {
                        AdConfigManager.getPositionIdMap(AdConfigManager.this).clear();
                        AdCacheStore.saveStringMap(AdConfigManager.getProductIdMap(AdConfigManager.this));
                    }
                } finally {
                    AdConfigManager.getLock(AdConfigManager.this).writeLock().unlock();
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1710472568227L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onError(String error) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // -1 marks a failed fetch in the timing record; success uses 0.
                slotTimer.setPollInterval(-1);
                slotTimer.setLastUpdateMillis(SystemClock.uptimeMillis());
                AnalyticsReporter2.printTiming(slotTimer);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1710472568227L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                onListLoaded((List) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472568227L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdConfigManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigManager instance = SingletonHolder.getInstance();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static bridge that the anonymous callbacks in refreshConfig use to reach the private
     * applyConfig.
     */
    public static void updateConfig(AdConfigManager manager, AdConfig3 response) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.applyConfig(response);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getPositionIdMap(AdConfigManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> map = manager.positionIdMap;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    public static ReadWriteLock getLock(AdConfigManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        ReadWriteLock lock = manager.lock;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lock;
    }

    /**
     * Setting lastRequestTime to 0 makes the next refreshIfExpired request again immediately
     * instead of waiting 12 hours.
     */
    private void onConfigError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        requesting.set(false);
        lastRequestTime = 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored time so that callers can chain it.
     */
    public static long setLastFetchTime(AdConfigManager manager, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.lastFetchTime = time;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Requests when the last request failed (0), or when it succeeded more than 12 hours ago.
     * Example: stamp 1,000,000 and now 44,300,000 gives a gap of 43,300,000, which exceeds
     * 43,200,000, so a request is made.
     */
    private void refreshIfExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        if (lastRequestTime == 0 || (lastRequestTime > 0 && (SystemClock.elapsedRealtime() - lastRequestTime > TWELVE_HOURS_MS))) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestConfig();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void fetchPositions(AdConfigManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.fetchPositionIds();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An unknown id gets a fresh default from createDefault on each call; the default is never
     * stored in sourcesById.
     */
    public AdConfig3.PositionAdTypeConfig getSource(int id) {
        long currentTimeMillis = System.currentTimeMillis();
        if (sourcesById.containsKey(id)) {
            AdConfig3.PositionAdTypeConfig config = sourcesById.get(id);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        } else {
            AdConfig3.PositionAdTypeConfig config = AdConfig3.PositionAdTypeConfig.createDefault();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * Returns false for a null or empty name and when no whitelist is loaded; otherwise it does an
     * exact, case-sensitive list match.
     */
    public boolean isInWhitelist(String adName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(adName)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (whitelist != null && whitelist.size() > 0) {
            boolean contains = whitelist.contains(adName);
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contains;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The first read while the price is unset stores 1 in the field, and a later applyConfig
     * replaces it.
     */
    public BigDecimal getMinPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (minPrice == null) {
            minPrice = BigDecimal.valueOf(1);
        }
        BigDecimal min = minPrice;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return min;
    }

    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = biddingEnabled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns "" only when there is no stored config; a config whose ksMediaId is null yields
     * null.
     */
    public String getConfigTag() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 response = AdCacheStore.loadAdConfig();
        String tag = response != null ? response.ksMediaId : "";
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Asynchronous. On success the response is applied, then saved, and then lastFetchTime is
     * stamped, so getters that read AdCacheStore still return the previous config while
     * applyConfig runs.
     */
    public void refreshConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        DataRepository.getInstance(AppContext.getContext())
                .loadRemote(new ResultCallback2() {
                    public void onConfigLoaded(AdConfig3 response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdConfigManager.updateConfig(AdConfigManager.this, response);
                        AdCacheStore.saveAdConfig(response);
                        AdConfigManager.setLastFetchTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                        // Frequency limits are reported only when the response carries that
                        // section.
                        if (null != response.adReqFreqConfig) {
                            FreqReporter.report(response.adReqFreqConfig.freqTime, response.adReqFreqConfig.freqAdIdCeil, response.adReqFreqConfig.fillSkipRate, response.adReqFreqConfig.fillAudience);
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710472568227L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Falls back to the stored config, which applyConfig treats as a reset of
                        // the sample settings if it is null. lastFetchTime becomes 0, so
                        // shouldLoadAd retries once uptime exceeds 12 hours.
                        AdConfig3 memoryConfig = AdCacheStore.loadAdConfig();
                        AdConfigManager.updateConfig(AdConfigManager.this, memoryConfig);
                        AdConfigManager.setLastFetchTime(AdConfigManager.this, 0);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710472568227L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long currentTimeMillis = System.currentTimeMillis();
                        onConfigLoaded((AdConfig3) o);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710472568227L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * While the store's ad flag is on and the app is not ready, two cases skip the request and
     * stamp lastRequestTime as if one had run, so refreshIfExpired also waits 12 hours. In every
     * other case requestConfig runs.
     */
    public void refreshIfNeeded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdCacheStore.isAdEnabled() && !AppContext.isReady()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // First skip: a matching manufacturer between 00:00 and 00:10 local time.
            if (DeviceInfo.isManufacturerMatch() && hour == 0 && minute >= 0 && minute <= 10) {
                LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastRequestTime = SystemClock.elapsedRealtime();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472568228L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long lastTime = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Second skip: a stored timestamp less than two hours (7,200,000 ms) old. Example: a
            // stamp 30 minutes old is 1,800,000 ms, which is below the limit, so there is no
            // request.
            if (lastTime > 0 && System.currentTimeMillis() - lastTime < 7200000L) {
                LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastRequestTime = SystemClock.elapsedRealtime();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472568228L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        requestConfig();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Guards run in this order: one reserved id, an already blocked id, a request in flight, no
     * network. An id rejected by the in-flight or network guard is not recorded, so a later call
     * can still block it and request.
     */
    public synchronized void addBlockedSource(String sourceId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceId)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Set<String> blocked = blockedSourceIds;
        if (blocked.contains(sourceId)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (requesting.get()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfo.isNetworkConnected(AppContext.getContext())) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The id is recorded before the request, so repeats return at the second guard even if
        // requestConfig drops the call.
        blocked.add(sourceId);
        requestConfig();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void placeholder() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Before sampling it may start refreshConfig when the config is over 12 hours old, and
     * refreshIfExpired may start a strategy request. Positions listed in uploadMissPositions
     * always pass.
     */
    public boolean shouldLoadAd(String adName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > TWELVE_HOURS_MS) {
            refreshConfig();
        }
        refreshIfExpired();
        boolean result;
        if (this.uploadMissPositions != null && this.uploadMissPositions.contains(adName)) {
            LogUtil.logDebugChunked(AnalyticsReporter2.cachedString, adName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = true;
        } else {
            // nextInt(99) yields 0 to 98. With sampleRate 30, the values 0 to 29 pass, which is 30
            // of 99 outcomes, about 30.3%.
            int randomValue = new Random().nextInt(99);
            System.out.println(randomValue);
            LogUtil.logDebugChunked(AnalyticsReporter2.cachedString, adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sampleRate);
            if (randomValue < this.sampleRate) {
                LogUtil.logDebugChunked(AnalyticsReporter2.cachedString, adName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = true;
            } else {
                LogUtil.logDebugChunked(AnalyticsReporter2.cachedString, adName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = false;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void preload() {
        loadConfigOnStart();
    }

    /**
     * Uses the cache without any network call when a stored config exists, the app is not ready
     * and the config was saved under 30 minutes ago. Example: saved 20 minutes ago is 1,200,000
     * ms, below 1,800,000, so the cached config is applied.
     */
    public void loadConfigOnStart() {
        long currentTimeMillis = System.currentTimeMillis();
        loadingFlag.set(true);
        AdConfig3 cached = AdCacheStore.loadAdConfig();
        if (cached != null && !AppContext.isReady()) {
            long lastSaveTime = AdCacheStore.getLastSaveTime();
            if (lastSaveTime > 0 && System.currentTimeMillis() - lastSaveTime < 1800000L) {
                loadingFlag.set(false);
                applyConfig(cached);
                // Stamping lastFetchTime starts the 12-hour clock that shouldLoadAd checks, as a
                // remote success would.
                lastFetchTime = SystemClock.elapsedRealtime();
                LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1710472568228L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        loadingFlag.set(false);
        refreshConfig();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when a current global config exists and its fetchCacheTime is positive.
     */
    public boolean isGlobalCacheTimeEnabled() {
        return GlobalAdConfig.getCurrent() != null && GlobalAdConfig.getCurrent().fetchCacheTime > 0;
    }

    public boolean isCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 response = AdCacheStore.loadAdConfig();
        // Reads the stored config each time; false if it or its frequency section is missing.
        boolean enabled = response != null && response.adReqFreqConfig != null && response.adReqFreqConfig.mergeStatus;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public boolean isPreloadEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        if (overridden) {
            LogUtil.logInfo(AnalyticsReporter2.cachedString, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdConfig3 response = AdCacheStore.loadAdConfig();
        if (response != null && response.adReqFreqConfig != null) {
            // Without an override, the stored bidCacheStatus decides; without a stored config the
            // answer is false.
            boolean enabled = response.adReqFreqConfig.bidCacheStatus;

            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return enabled;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /** Loads what was stored of the ad config (the product map) and asks for what is missing. */
    public void loadFromPrefs() {
        init();
    }

    /**
     * Initialises AdConfigCenter, then seeds the fallback mappings. With ad config enabled, a
     * foreground non-main process fetches network mappings after 3 s on the main thread. Any other
     * process defers the fetch through pendingRefresh until flushPendingLoad.
     */
    public void init() {
        long currentTimeMillis = System.currentTimeMillis();

        AdConfigCenter.initialize();
        loadProductMap();
        if (AppContext.getAppConfig().isAdConfigEnabled()) {
            if (AppContext.isInForeground() && !AppContext.getAppConfig().isMainProcess()) {
                HandlerUtils.postMainDelayed(() -> fetchPositionIds(), 3000L);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472568228L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            pendingRefresh = true;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads lazily on first use and returns 1 when no source config provides a type.
     */
    public int getBidType() {
        long currentTimeMillis = System.currentTimeMillis();
        if(bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 1;
        }
        int type = bidType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    /**
     * Under the read lock, uses productIdMap when non-empty and positionIdMap otherwise, so the
     * two maps are never consulted together.
     */
    public boolean containsProductId(String productId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Map<String, String> source = positionIdMap;
            if (productIdMap != null && !productIdMap.isEmpty()) {
                source = productIdMap;
            }
            if (source == null) {
                return false;
            }
            return source.containsKey(productId);
        } finally {
            lock.readLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Floors at 3: bidCacheLimit 0 gives 3, and 5 gives 5.
     */
    public int getMaxRetries() {
        long currentTimeMillis = System.currentTimeMillis();
        if (maxRetries < 1) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        int retries = maxRetries;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retries;
    }

    /**
     * Returns riskShowEcpm from the stored config, or null when none is stored.
     */
    public AdConfig3.RiskEcpmConfig getStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 response = AdCacheStore.loadAdConfig();
        AdConfig3.RiskEcpmConfig strategy = response != null ? response.riskShowEcpm : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * One-shot. The flag is cleared before posting, so repeated calls after one init post a single
     * fetch.
     */
    public void flushPendingLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdConfigManager.fetchPositions(AdConfigManager.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1710472568227L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getConfigKey() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 response = AdCacheStore.loadAdConfig();
        // Returns "" only without a stored config; the key itself may be null.
        String key = response != null ? response.configKey : "";
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * compareAndSet lets only one strategy request be in flight. Calls made meanwhile are dropped,
     * not queued, and the callbacks clear the flag.
     */
    public void requestConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.requesting.compareAndSet(false, true)) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            StrategyRequester.getInstance().requestStrategy(
                    this::onConfigSuccess,
                    this::onConfigError
            );
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing in this class clears the flag once set.
     */
    public void markOverridden() {
        long currentTimeMillis = System.currentTimeMillis();
        overridden = true;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same lazy default of 1 as getMinPrice.
     */
    public BigDecimal getMaxPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (maxPrice == null) {
            maxPrice = BigDecimal.valueOf(1);
        }
        BigDecimal max = maxPrice;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Falls back to the product id itself when no mapping exists or the mapped value is empty; for
     * example, a mapping "p1" to "" returns "p1".
     */
    public String getPositionId(String productId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Map<String, String> source = positionIdMap;
            if (productIdMap != null && !productIdMap.isEmpty()) {
                source = productIdMap;
            }
            if (source != null && source.containsKey(productId)) {
                String posId = source.get(productId);
                if (!TextUtils.isEmpty(posId)) {
                    return posId;
                }
            }
            return productId;
        } finally {
            lock.readLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710472568228L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Holds the projectId from the last applied response and stays null until one is applied.
     */
    public String getAdConfigId() {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adConfigId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568228L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
}
