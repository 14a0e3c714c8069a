/*
 * Builds the ad slots for one placement and hands them, ready to load, to a callback on the main
 * thread. getAdList wraps each position config item in an AdSlot2. sortAds orders the slots by
 * eCPM, highest first, and limitAds gives each slot a tier number. filterAds then asks
 * AdLoaderManager3 for a loader for each slot and registers every loader it gets with
 * requestConfig. The methods share positionConfig, requestConfig and the tag and logPrefix set by
 * setPositionParam, and positionConfig must be set before getAdList runs.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdLoadCoordinator implements AdListManager {

    /**
     * Runs the whole pipeline, from getAdList to filterAds, and then posts only the delivery to
     * the main thread, so callback.onResult always receives the unmodifiable list that filterAds
     * returns.
     */
    private void loadAndDeliver(ValueCallback2<List<AdSlot2>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logDebugChunked(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        List<AdSlot2> result = limitAds(sortAds(getAdList(), new EcpmComparator()));
        LogUtil.logDebugChunked(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + result.size());
        final List<AdSlot2> adListLocal = filterAds(result);
        // The posted lambda times the callback on its own, apart from the pipeline work measured
        // after it.
        HandlerUtils.postToMainThread(() -> {
            long callbackStart = System.currentTimeMillis();
            callback.onResult(adListLocal);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710472568213L) {
                System.out.println(callbackElapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread ValueCallback2<List<AdSlot2>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // loadAds only hands loadAndDeliver to HandlerUtils.executeTask and returns at once, so
        // the elapsed time measured below covers the scheduling and not the loading.
        HandlerUtils.executeTask(() -> loadAndDeliver(callback));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdSlot2> limitAds(List<AdSlot2> items) {
        long currentTimeMillis = System.currentTimeMillis();
        int number = 0;
        double ecpm = -999.0;
        for (AdSlot2 item : items) {
            double ecpmL = item.positionItem.getEcpmPrice();
            if (ecpm != ecpmL) {
                number++;
            }
            item.index = number;
            if (LogUtil.getLoggable()) {
                LogUtil.logDebugChunked(tag,
                        logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) +
                                item.positionItem.getAdId() + StringCipher.decode(new byte[]{}, new byte[]{}) + ecpmL +
                                StringCipher.decode(new byte[]{}, new byte[]{}) + number);
            }
            // The tracker is updated after the comparison, so each slot is compared only with the
            // one just before it.
            ecpm = ecpmL;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    @Override
    public List<AdSlot2> filterAds(List<AdSlot2> adList) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logDebugChunked(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        List<AdSlot2> requestAdList = new ArrayList<>();
        AdConfig3.PositionAdTypeConfig source = AdConfigManager.getInstance().getSource(requestConfig.getSortOrder());
        // A PlatformFilter is built only when AppContext enables it; otherwise null goes to
        // requestLoader for every slot.
        PlatformFilter filter = AppContext.isPlatformFilterEnabled() ? new PlatformFilter() : null;
        AdChainTagger chainTagger = new AdChainTagger(requestConfig.getGroupId());
        // A single LoadRequest is built once and shared by every slot's request.
        AdLoaderManager3.LoadRequest params = buildRequestParams();
        boolean needFillLoader = false;
        for (AdSlot2 item : adList) {
            AdLoaderManager3.LoadResult result = requestLoader(item.positionItem, source, params, filter);
            // A non-short-circuit OR records whether any result, whether or not it returned a
            // loader, was marked skipped.
            needFillLoader = needFillLoader | result.skipped;
            AdLoader loader = result.loader;
            if (loader == null) {
                continue;
            }
            bindLoader(item, loader);
            requestAdList.add(item);
            chainTagger.tagLoader(loader);
            requestConfig.addLoader(loader);
        }

        // The toast appears at most once per call, after the loop, however many results were
        // skipped.
        if (needFillLoader) {
            ToastUtil2.showToast(AppContext.getContext(), StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        if (LogUtil.getLoggable() && requestAdList.size() > 0) {
            for (AdSlot2 item : requestAdList) {
                LogUtil.logInfo(tag,
                        logPrefix + StringCipher.decode(new byte[]{}, new byte[]{})
                                + item.positionItem.getAdId() + StringCipher.decode(new byte[]{}, new byte[]{})
                                + item.loader.getLoaderInfo() + StringCipher.decode(new byte[]{}, new byte[]{})
                                + item.loader.rankIndex + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Wrapping the list makes it read-only for the callback that receives it in
        // loadAndDeliver.
        List<AdSlot2> result = Collections.unmodifiableList(requestAdList);
        logList(result);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void logList(List<AdSlot2> result) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logDebugChunked(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdSlot2> sortAds(List<AdSlot2> adSlot, Comparator<AdSlot2> comparator) {
        long currentTimeMillis = System.currentTimeMillis();
        Collections.sort(adSlot, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public List<AdSlot2> getAdList() {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdSlot2> itemList = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> list = positionConfig.getAdConfig();
        if (list != null && list.size() > 0) {
            for (PositionConfigBean.PositionConfigItem position : list) {
                AdSlot2 item = new AdSlot2();
                item.positionItem = position;
                itemList.add(item);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return itemList;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setPositionParam(String tag, String logPrefix) {
        long currentTimeMillis = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the placement id, context, slot manager and the strategy's payload and stamp from
     * requestConfig into a fresh LoadRequest. The bidding flag is set from allowFallback.
     */
    public AdLoaderManager3.LoadRequest buildRequestParams() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderManager3.LoadRequest requestParam = new AdLoaderManager3.LoadRequest();
        requestParam.requestId = requestConfig.placementId;
        requestParam.bidding = allowFallback;
        requestParam.context = requestConfig.context;
        requestParam.positionConfig = positionConfig;
        requestParam.slotController = requestConfig.manager;
        requestParam.valueHolder = requestConfig.strategy.getPayload();
        requestParam.timeoutMillis = requestConfig.strategy.getStamp();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return requestParam;
    }

    /**
     * Links the slot and its loader both ways and copies the slot's tier into loader.rankIndex,
     * which filterAds later logs.
     */
    public void bindLoader(AdSlot2 item, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.rankIndex = item.index;
        item.loader = loader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the request to AdLoaderManager3.loadPlatform and returns the result unchanged. When
     * no loader comes back, any non-empty message is logged, and the null loader tells filterAds
     * to drop the slot.
     */
    public AdLoaderManager3.LoadResult requestLoader(PositionConfigBean.PositionConfigItem positionItem,
                                                     AdConfig3.PositionAdTypeConfig source,
                                                     AdLoaderManager3.LoadRequest params,
                                                     @Nullable PositionFilter filter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderManager3.LoadResult result = AdLoaderManager3.loadPlatform(params, positionItem, source, filter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                LogUtil.logDebugChunked(tag, logPrefix + result.message);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568213L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568213L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copied into each LoadRequest as its bidding flag.
     */
    public boolean allowFallback;
    public String logPrefix;
    public String tag;
    public PositionConfigBean positionConfig;
    public Profile2 adContext;
    public AbstractAdSlot requestConfig;

    public AdLoadCoordinator(AbstractAdSlot requestConfig,
                             PositionConfigBean positionConfig,
                             Profile2 adContext,
                             boolean allowFallback) {
        this.allowFallback = allowFallback;
        this.positionConfig = positionConfig;
        this.requestConfig = requestConfig;
        this.adContext = adContext;
    }

    /**
     * Orders slots by eCPM, highest first: with 3.0 against 5.0, Double.compare(5.0, 3.0) is
     * positive, so the 5.0 slot sorts first.
     */
    public static final class EcpmComparator implements Comparator<AdSlot2> {

        @Override
        public int compare(AdSlot2 ad1, AdSlot2 ad2) {
            long currentTimeMillis = System.currentTimeMillis();
            int result = compareEcpm(ad1, ad2);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568213L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int compareEcpm(AdSlot2 ad1, AdSlot2 ad2) {
            long currentTimeMillis = System.currentTimeMillis();
            double ecpm1 = ad1.positionItem.getEcpmPrice();
            double ecpm2 = ad2.positionItem.getEcpmPrice();
            // The identity check returns 0 early, and equal prices also give 0 through
            // Double.compare.
            if (ad1 == ad2) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472568213L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else {
                int result = Double.compare(ecpm2, ecpm1);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472568213L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
    }

}
