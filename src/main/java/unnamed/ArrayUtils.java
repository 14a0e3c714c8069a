/*
 * Converts an array into a List view backed by that array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** 数组工具类 */
public class ArrayUtils {

    /** 将数组转换为List */
    public static <T> List<T> toList(T[] array) {
        return Arrays.asList(array);
    }
}
