/*
 * Converts an AdAutoStrategyResponse protobuf into an ItemGroups tree and summarizes that tree as
 * text. Each strategy becomes a Label, its tables become Shelf entries, and each table's details
 * become Measure entries. The plain strategy list fills the second items and the V2 list fills the
 * first items. describe reads those two lists back to build one summary line.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategy;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyDetail;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyTable;

import java.util.ArrayList;
import java.util.List;

public class StrategyMapper {

    /**
     * Returns null rather than an empty list when tables is null or empty, so a Label can end up
     * with null shelves. The (int) casts narrow the two bid prices, so a value with a fraction or
     * outside int range is not kept intact.
     */
    private static ArrayList<ItemGroups.Shelf> convertTables(List<AdAutoStrategyTable> tables) {
        ArrayList<ItemGroups.Shelf> list = null;
        if (tables != null && tables.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyTable table : tables) {
                ItemGroups.Shelf newTable = new ItemGroups.Shelf();
                newTable.setSize(table.getAbscissa());
                newTable.setCapacity((int) table.getBidPriceHigh());
                newTable.setPriority((int) table.getBidPriceLow());
                newTable.setMeasures(convertDetails(table.getAutoStrategyDetailsList()));
                newTable.setLabels(table.getAdPlatformsList_2());
                list.add(newTable);
            }
        }
        return list;
    }

    /**
     * Like convertTables, yields null for null or empty input; both ecpm gaps are narrowed by
     * (int) casts.
     */
    private static ArrayList<ItemGroups.Measure> convertDetails(List<AdAutoStrategyDetail> details) {
        ArrayList<ItemGroups.Measure> list = null;
        if (details != null && details.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyDetail detail : details) {
                ItemGroups.Measure newDetail = new ItemGroups.Measure();
                newDetail.setDepth((int) detail.getEcpmGapHigh());
                newDetail.setWidth((int) detail.getEcpmGapLow());
                newDetail.setHeight(detail.getOrdinate());
                newDetail.setWeight(detail.getProbability());
                list.add(newDetail);
            }
        }
        return list;
    }

    /**
     * The response must be non-null. A null strategy list leaves the matching item list unset on
     * the result.
     */
    public static ItemGroups convertResponse(AdAutoStrategyResponse response) {
        ItemGroups groups = new ItemGroups();
        List<AdAutoStrategy> list = response.getAutoStrategiesList();
        if (list != null) {
            ArrayList<ItemGroups.Label> newList = new ArrayList<>();
            groups.setSecondItems(newList);
            for (AdAutoStrategy strategy : list) {
                // Builds the same Label that convertStrategy returns.
                ItemGroups.Label gambit = new ItemGroups.Label();
                gambit.setTitle(strategy.getAutoStrategyId());
                gambit.setIndex(strategy.getAdPositionType());
                gambit.setShelves(convertTables(strategy.getAdAutoStrategyTablesList()));
                newList.add(gambit);
            }
        }
        // Reuses list for the V2 strategies, which go into first items rather than second items.
        list = response.getAutoV2StrategiesList();
        if (list != null) {
            ArrayList<ItemGroups.Label> newList = new ArrayList<>();
            groups.setFirstItems(newList);
            for (AdAutoStrategy strategy : list) {
                newList.add(convertStrategy(strategy));
            }
        }
        return groups;
    }

    public static ItemGroups.Label convertStrategy(AdAutoStrategy strategy) {
        ItemGroups.Label gambit = new ItemGroups.Label();
        gambit.setTitle(strategy.getAutoStrategyId());
        gambit.setIndex(strategy.getAdPositionType());
        gambit.setShelves(convertTables(strategy.getAdAutoStrategyTablesList()));
        return gambit;
    }

    /**
     * Titles come from only one list. If second items are non-empty, name is set from them, and
     * first items are listed only when that decoded name is empty. count always sums both sizes:
     * with 2 second items and 3 first items, count is 5, but only the 2 second-item titles are
     * listed whenever the decoded name is non-empty.
     */
    public static String describe(ItemGroups itemGroups) {
        ArrayList<ItemGroups.Label> autoItems = itemGroups.getSecondItems();
        ArrayList<ItemGroups.Label> autoItemsV2 = itemGroups.getFirstItems();
        StringBuilder builder = new StringBuilder();
        List<ItemGroups.Label> list = new ArrayList<>();
        String name = "";
        int count = 0;
        if (autoItems != null) {
            count = autoItems.size();
        }
        if (count > 0) {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
            list.addAll(autoItems);
        }
        if (autoItemsV2 != null) {
            count += autoItemsV2.size();
        }
        // Reached with an empty name when no second items exist, so the first items supply both
        // the label and the titles.
        if (TextUtils.isEmpty(name)) {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (autoItemsV2 != null) {
                list.addAll(autoItemsV2);
            }
        }
        builder.append(name);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(count);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With count 0, only the name, the count and the decoded text around the count are
        // appended. Otherwise each title is followed by a decoded separator, and the list is
        // wrapped in decoded delimiters.
        if (count > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (ItemGroups.Label item : list) {
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }
}
