/*
 * Converts an auto-strategy file response into an ItemGroups tree and can summarise that tree as
 * text. parseResponse maps each flash config to a Label whose shelves come from convertGroups,
 * which builds each shelf's measures through convertItems. Each address entry becomes a Label with
 * no shelves and its URL as the description. toDebugString reads both label lists back and reports
 * their counts and titles. All methods are static and keep no state between calls.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyMapper {

    /**
     * Returns null, not an empty list, when groups is null or empty, so callers must check for
     * null. Each group becomes one Shelf: abscissa becomes size, the high and low bid prices
     * become capacity and priority, and the details and platform lists become measures and labels.
     */
    private static ArrayList<ItemGroups.Shelf> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {

        long logTime;
        long startTime = System.currentTimeMillis();
        ArrayList<ItemGroups.Shelf> shelves = null;
        if (groups != null && groups.size() > 0) {
            shelves = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {

                ItemGroups.Shelf shelf = new ItemGroups.Shelf();
                shelf.setSize(group.getAbscissa());
                // The int cast drops any fractional part of a floating-point price; a high bid
                // price of 3.9 gives a capacity of 3.
                shelf.setCapacity((int) group.getBidPriceHigh());
                shelf.setPriority((int) group.getBidPriceLow());
                shelf.setMeasures(convertItems(group.getAutoStrategyDetailsList()));
                shelf.setLabels(group.getAdPlatformsList_2());
                shelves.add(shelf);
            }
        }
        logTime = System.currentTimeMillis() - startTime;
        if (logTime > 1710472568076L) {
            System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shelves;
    }

    /**
     * Same null-for-empty rule as convertGroups. The high and low eCPM gaps become depth and
     * width, cast to int the same way, while ordinate and probability are copied into height and
     * weight.
     */
    private static ArrayList<ItemGroups.Measure> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {

        long logTime;
        long startTime = System.currentTimeMillis();
        ArrayList<ItemGroups.Measure> itemsConfigs = null;
        if (items != null && items.size() > 0) {
            itemsConfigs = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem adAutoStrategyItem : items) {

                ItemGroups.Measure measure = new ItemGroups.Measure();
                measure.setDepth((int) adAutoStrategyItem.getEcpmGapHigh());
                measure.setWidth((int) adAutoStrategyItem.getEcpmGapLow());
                measure.setHeight(adAutoStrategyItem.getOrdinate());
                measure.setWeight(adAutoStrategyItem.getProbability());
                itemsConfigs.add(measure);
            }
        }
        logTime = System.currentTimeMillis() - startTime;
        if (logTime > 1710472568076L) {
            System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemsConfigs;
    }

    /**
     * response must not be null, since its lists are read right away. A null list leaves the
     * matching ItemGroups field unset, while an empty list sets an empty ArrayList, so the two
     * cases are told apart downstream.
     */
    public static ItemGroups parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {

        long logTime;
        long startTime = System.currentTimeMillis();
        ItemGroups groups = new ItemGroups();
        // Flash configs fill the second-items list, each with shelves built from its strategy
        // tables.
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<ItemGroups.Label> secondItems = new ArrayList<>();
            groups.setSecondItems(secondItems);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList) {

                ItemGroups.Label label = new ItemGroups.Label();
                label.setTitle(config.getAutoStrategyId());
                label.setIndex(config.getAdPositionType());
                label.setShelves(convertGroups(config.getAdAutoStrategyTablesList()));
                secondItems.add(label);
            }
        }
        // Address entries fill the first-items list through convertAddress.
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<ItemGroups.Label> firstItems = new ArrayList<>();
            groups.setFirstItems(firstItems);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addrList) {
                firstItems.add(convertAddress(address));
            }
        }
        logTime = System.currentTimeMillis() - startTime;
        if (logTime > 1710472568076L) {
            System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groups;
    }

    /**
     * Address labels always carry null shelves; their URL goes into the description field instead.
     */
    private static ItemGroups.Label convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {

        long logTime;
        long startTime = System.currentTimeMillis();
        ItemGroups.Label label = new ItemGroups.Label();
        label.setTitle(address.getAutoStrategyId());
        label.setIndex(address.getAdPositionType());
        label.setShelves(null);
        label.setDescription(address.getUrl());
        logTime = System.currentTimeMillis() - startTime;
        if (logTime > 1710472568076L) {
            System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * A null list counts as 0. Output gives the total first, then the second-items count and
     * titles, then the first-items count and titles. With two flash labels and one address, it
     * shows 3, then 2 with two titles, then 1 with one title.
     */
    public static String toDebugString(ItemGroups groups) {

        long logTime;
        long startTime = System.currentTimeMillis();
        ArrayList<ItemGroups.Label> labels2 = groups.getSecondItems();
        ArrayList<ItemGroups.Label> labels = groups.getFirstItems();
        StringBuilder sb = new StringBuilder();
        int count1 = labels2 != null ? labels2.size() : 0;
        int count2 = labels != null ? labels.size() : 0;
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(count1 + count2);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(count1);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Titles are written only when the count is positive, which also keeps the loop from
        // iterating a null list.
        if (count1 > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (ItemGroups.Label label : labels2) {
                sb.append(label.getTitle());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(count2);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count2 > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (ItemGroups.Label label : labels) {
                sb.append(label.getTitle());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = sb.toString();
        logTime = System.currentTimeMillis() - startTime;
        if (logTime > 1710472568076L) {
            System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
