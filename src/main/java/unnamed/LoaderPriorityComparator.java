/*
 * Both Double.compare and Integer.compare take their arguments swapped to get descending order.
 * Example: with prices 3.0 and 2.5, the 3.0 loader sorts first.
 */
package unnamed;

import java.util.Comparator;

/**
 * 按价格从高到低排序，价格相同时按优先级从高到低
 */
public class LoaderPriorityComparator implements Comparator<AdLoadInfo> {

    @Override
    public int compare(AdLoadInfo o1, AdLoadInfo o2) {
        int byPrice = Double.compare(o2.price, o1.price);
        if (byPrice != 0) {
            return byPrice;
        }
        return Integer.compare(o2.priority, o1.priority);
    }
}
