/*
 * Declares how a list of ad slots is configured, read and loaded through a callback, and how a
 * list can be limited, filtered and sorted with a given comparator.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListManager {
    void setPositionConfig(PositionConfigBean pbean);

    void setPositionParam(String key, String value);

    List<AdSlot2> getAdList();

    void loadAds(ValueCallback2<List<AdSlot2>> valueCallback);

    List<AdSlot2> limitAds(List<AdSlot2> adSlotList);

    List<AdSlot2> filterAds(List<AdSlot2> list);

    List<AdSlot2> sortAds(List<AdSlot2> list, Comparator<AdSlot2> comparator);
}
