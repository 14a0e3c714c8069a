/*
 * Turns a position's ad config into a list of AdSlot2 entries and wires each slot's cache data
 * into its loader. getAdList pairs each config item with a cache entry, which findEntry picks from
 * owner.resultMap by platform, and with a segment found for the item's eCPM. It keeps the item
 * only when both exist and its price is not under the entry's minimum. bindLoader later copies the
 * slot's entry and segment onto the AdLoader, so slots must come from getAdList. The other
 * overrides defer to AdLoadCoordinator, and logList also records the slot count.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LoadController extends AdLoadCoordinator {

    /**
     * The chain loader whose resultMap findEntry reads; the same object is also handed to the
     * parent constructor.
     */
    public AdChainLoader owner;

    public LoadController(AdChainLoader owner, PositionConfigBean positionConfig, Profile2 profile,
                            boolean flag) {
        super(owner, positionConfig, profile, flag);
        this.owner = owner;
    }


    /**
     * Slots come out in config order, because this method does no sorting or limiting of its own.
     * A null or empty config list yields an empty list.
     */
    @Override
    public List<AdSlot2> getAdList() {
        long timestamp = System.currentTimeMillis();
        List<AdSlot2> resultList = new ArrayList<>();

        List<PositionConfigBean.PositionConfigItem> adItems = positionConfig.getAdConfig();
        if (adItems != null && adItems.size() > 0) {

            for (PositionConfigBean.PositionConfigItem ecpmItem : adItems) {
                double ecpm = ecpmItem.getEcpmPrice();

                // The entry is chosen by the item's platform, and an unknown platform falls
                // through to the fallback key. Null means even the fallback key is absent.
                CacheLookup.CacheEntry pkListener = findEntry(ecpmItem.getAdPlatform());
                ItemGroups.Measure adUnit = null;

                if (pkListener != null) {
                    // The segment depends on both the price and the entry. Without an entry there
                    // is nothing to search, so adUnit stays null.
                    adUnit = CacheLookup.findSegment(ecpm, pkListener);
                }

                if (adUnit != null) {
                    // The entry's size field serves as the minimum price. Example: with size 5.0
                    // and ecpm 3.2 the item is skipped, while size 0.0 turns the check off, so any
                    // price with a segment is kept.
                    double minEcpm = pkListener.size;
                    // items priced below the entry's minimum are skipped
                    if (minEcpm > 0.0 && ecpm < minEcpm) {
                        LogUtil.logWarn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmItem.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pkListener.padding + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + minEcpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // A slot keeps the entry, the config item and the segment together;
                        // bindLoader reads loadListener and adUnit from it later.
                        AdSlot2 adSlot = new AdSlot2();
                        adSlot.loadListener = pkListener;
                        adSlot.positionItem = ecpmItem;
                        adSlot.adUnit = adUnit;
                        resultList.add(adSlot);
                        if (LogUtil.getLoggable()) {

                            LogUtil.logInfo(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmItem.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pkListener.padding + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } else {
                    // Neither branch adds a slot; both only log. The first covers an item with no
                    // entry for its platform or the fallback key, the second an entry where no
                    // segment matched this price.
                    if (pkListener == null) {
                        if (LogUtil.getLoggable()) {
                            LogUtil.logWarn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmItem.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (LogUtil.getLoggable()) {
                            LogUtil.logWarn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmItem.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + pkListener.padding + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

            }
        }

        // The elapsed time is compared to a fixed threshold only to decide on a console print; it
        // never changes the returned list.
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472568207L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultList;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long timestamp = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472568207L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdSlot2 slot, AdLoader loader) {
        long timestamp = System.currentTimeMillis();
        super.bindLoader(slot, loader);
        // This runs after the parent binding and needs slot.loadListener and slot.adUnit as
        // getAdList sets them; a slot built without them passes nulls here.
        loader.setSegment(slot.loadListener, slot.adUnit);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472568207L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setPositionParam(String first, String second) {
        long timestamp = System.currentTimeMillis();
        super.setPositionParam(first, second);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472568207L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread ValueCallback2 resultCallback) {
        long timestamp = System.currentTimeMillis();
        super.loadAds(resultCallback);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472568207L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List filterAds(List list) {
        long timestamp = System.currentTimeMillis();
        List<AdSlot2> filteredAds = super.filterAds(list);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472568207L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filteredAds;
    }

    @Override
    public List limitAds(List list) {
        long timestamp = System.currentTimeMillis();
        List<AdSlot2> limitedAds = super.limitAds(list);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472568207L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limitedAds;
    }

    @Override
    public List sortAds(List list, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        List<AdSlot2> sortedAds = super.sortAds(list, comparator);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1710472568207L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortedAds;
    }

    @Override
    public void logList(List<AdSlot2> adSlot2s) {
        long startTime = System.currentTimeMillis();
        super.logList(adSlot2s);
        // The size is read after super.logList, so it counts the list as passed in: an empty list
        // records 0, and a null list would throw at size().
        AdConfigKeys.getInstance().record(AdConfigKeys.KEY_AD_COUNT, adSlot2s.size());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568207L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the entry for the platform, or the entry under the fallback key when the platform is
     * not in owner.resultMap. It returns null when neither is present.
     */
    public CacheLookup.CacheEntry findEntry(String adPlatform) {
        long timestamp = System.currentTimeMillis();
        // unknown platforms fall back to a fixed key
        if (!owner.resultMap.containsKey(adPlatform)) {
            adPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // 从集合中获取广告bean
        CacheLookup.CacheEntry resultBean = owner.resultMap.get(adPlatform);

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472568207L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultBean;
    }
}
