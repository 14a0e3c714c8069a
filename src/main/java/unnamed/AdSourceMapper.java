/*
 * Classifies an ad loader into an AdSourceType using a fixed two-level table whose outer key is a
 * unit id string and whose inner key is an integer ad type. The static initializer builds the
 * table once, at class load. resolveSourceType reads the table and falls back to OTHER whenever
 * the loader has no usable AdBase, the unit id has no table, or the ad type has no entry.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告类型解析
 *
 */
public class AdSourceMapper {

    /**
     * final fixes only the reference; the maps are plain HashMaps, so entries that other code puts
     * into them change the result of every later lookup.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTable;

    static {
        sourceTable = new HashMap<>();
        Map<Integer, AdSourceType> table1 = new HashMap<>();
        // Each inner map is stored in the outer table before it is filled; this works because the
        // table holds the same map object, so the later puts on table1 are visible through
        // sourceTable.
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table1);
        table1.put(3, AdSourceType.FEED);
        table1.put(5, AdSourceType.FEED);
        // The same ad type number means different things for different units: 6 maps to
        // REWARD_VIDEO here, to INTERACTION in table2 and to FULL_VIDEO in table6, so the outer
        // key has to be chosen before the number is read.
        table1.put(6, AdSourceType.REWARD_VIDEO);
        table1.put(7, AdSourceType.FEED);
        table1.put(8, AdSourceType.SPLASH);
        table1.put(9, AdSourceType.INTERACTION);
        table1.put(10, AdSourceType.BANNER);
        table1.put(11, AdSourceType.INTERACTION);
        table1.put(12, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> table2 = new HashMap<>();
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table2);
        table2.put(1, AdSourceType.INTERACTION);
        table2.put(2, AdSourceType.REWARD_VIDEO);
        table2.put(4, AdSourceType.FEED);
        table2.put(5, AdSourceType.FULL_VIDEO);
        table2.put(6, AdSourceType.INTERACTION);
        table2.put(7, AdSourceType.SPLASH);
        table2.put(8, AdSourceType.FEED);
        table2.put(12, AdSourceType.INTERACTION);
        table2.put(15, AdSourceType.INTERACTION);
        table2.put(16, AdSourceType.FEED);
        table2.put(17, AdSourceType.FEED);
        table2.put(20, AdSourceType.BANNER);
        table2.put(21, AdSourceType.BANNER);
        table2.put(23, AdSourceType.BANNER);
        Map<Integer, AdSourceType> table3 = new HashMap<>();
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table3);
        table3.put(2, AdSourceType.SPLASH);
        table3.put(3, AdSourceType.FEED);
        // Insertion order has no effect, because HashMap lookups go by key; putting 9 before 4
        // gives the same result as putting them in sequence.
        table3.put(9, AdSourceType.FEED);
        table3.put(4, AdSourceType.FEED);
        table3.put(5, AdSourceType.FEED);
        table3.put(6, AdSourceType.REWARD_VIDEO);
        table3.put(7, AdSourceType.BANNER);
        table3.put(8, AdSourceType.INTERACTION);
        table3.put(10, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> table4 = new HashMap<>();
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table4);
        table4.put(1, AdSourceType.REWARD_VIDEO);
        table4.put(2, AdSourceType.FEED);
        table4.put(3, AdSourceType.INTERACTION);
        table4.put(4, AdSourceType.BANNER);
        table4.put(5, AdSourceType.FULL_VIDEO);
        table4.put(6, AdSourceType.SPLASH);
        table4.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> table5 = new HashMap<>();
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table5);
        table5.put(1, AdSourceType.FEED);
        Map<Integer, AdSourceType> table6 = new HashMap<>();
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table6);
        table6.put(1, AdSourceType.FEED);
        table6.put(2, AdSourceType.INTERACTION);
        table6.put(3, AdSourceType.FEED);
        table6.put(4, AdSourceType.SPLASH);
        table6.put(5, AdSourceType.REWARD_VIDEO);
        table6.put(6, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> table7 = new HashMap<>();
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table7);
        table7.put(1, AdSourceType.REWARD_VIDEO);
        table7.put(2, AdSourceType.FULL_VIDEO);
        table7.put(3, AdSourceType.FEED);
        table7.put(4, AdSourceType.FEED);
        table7.put(5, AdSourceType.FEED);
        // Type 6 maps to OTHER explicitly here, which gives the same result as leaving it out,
        // because missing entries also fall back to OTHER.
        table7.put(6, AdSourceType.OTHER);
        table7.put(7, AdSourceType.SPLASH);
        Map<Integer, AdSourceType> table8 = new HashMap<>();
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table8);
        table8.put(1, AdSourceType.REWARD_VIDEO);
        table8.put(2, AdSourceType.INTERACTION);
        table8.put(3, AdSourceType.FEED);
        table8.put(4, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> table9 = new HashMap<>();
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table9);
        table9.put(1, AdSourceType.SPLASH);
        table9.put(2, AdSourceType.REWARD_VIDEO);
        table9.put(3, AdSourceType.FULL_VIDEO);
        table9.put(5, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> table10 = new HashMap<>();
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table10);
        table10.put(1, AdSourceType.SPLASH);
        table10.put(2, AdSourceType.REWARD_VIDEO);
        table10.put(3, AdSourceType.FULL_VIDEO);
        table10.put(4, AdSourceType.INTERACTION);
        table10.put(5, AdSourceType.BANNER);
        table10.put(6, AdSourceType.FEED);
        table10.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> table11 = new HashMap<>();
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table11);
        table11.put(1, AdSourceType.SPLASH);
        table11.put(2, AdSourceType.REWARD_VIDEO);
        table11.put(4, AdSourceType.INTERACTION);
        table11.put(5, AdSourceType.BANNER);
        table11.put(8, AdSourceType.FEED);
        Map<Integer, AdSourceType> table12 = new HashMap<>();
        // table12 is registered with no entries, so every ad type looked up under its key resolves
        // to OTHER.
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), table12);
    }

    /**
     * adLoader must be non-null, because getAdBase() is called on it before any check.
     */
    public static AdSourceType resolveSourceType(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdBase adBase = adLoader.getAdBase();
        AdSourceType sourceType = null;
        if (adBase != null) {
            // An AdBase that is a DefaultHook skips the table entirely and ends up as OTHER.
            if (!(adBase instanceof DefaultHook)) {
                Map<Integer, AdSourceType> typeMap = sourceTable.get(adLoader.getAdBase().getUnitId());
                if (typeMap != null) {
                    // Example: if the unit id selects the map filled like table4, ad type 5 gives
                    // FULL_VIDEO, while ad type 8, which is absent there, leaves sourceType null
                    // and becomes OTHER below.
                    sourceType = typeMap.get(adLoader.getAdType());
                }
            }
        }
        // This is the single fallback for every miss (a null AdBase, a DefaultHook, an unknown
        // unit id or an unknown ad type), so the method never returns null.
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
