/*
 * Static, stateless number helpers. They format doubles with a pattern from StringDecoder, turn a
 * byte count into a size string scaled in steps of 1024, test whether a string is made only of
 * digits, find an int array's maximum and round to one decimal place. Rounding goes through
 * BigDecimal with HALF_UP.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * 格式化double
     */
    public static String formatDouble(double num) {
        long startTime = System.currentTimeMillis();
        // String.format uses the device's default locale, so the decimal separator can differ from
        // one device to another.
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568281L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * 格式化byte
     * @param bytes     byte大小
     * @param scale     保留的小数位
     */
    public static String formatByteSize(double bytes, int scale) {
        long startTime = System.currentTimeMillis();
        // Each unit step divides by 1024. For example, 2048 bytes gives a kBytes value of 2.0, and
        // because mBytes is below 1 it returns "2.00" plus the suffix when the scale is 2.
        double kBytes = bytes/1024;
        //小于1kb
        if (kBytes < 1) {
            // Below 1024 bytes the raw double is joined to the suffix and scale is ignored: 500
            // gives "500.0". Negative inputs also take this branch.
            String result = bytes + StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - startTime;
            if (l > 1710472568281L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            double mBytes = kBytes/1024;
            //小于1m
            if (mBytes < 1) {
                // Going through Double.toString keeps the short decimal form, so 1.005 rounds to
                // "1.01" at scale 2 instead of being taken as its slightly smaller binary value.
                String result = new BigDecimal(Double.toString(kBytes)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()+StringDecoder.decode(new byte[]{}, new byte[]{});
                long l = System.currentTimeMillis() - startTime;
                if (l > 1710472568281L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                double gBytes = mBytes/1024;
                //小于1G
                if (gBytes < 1) {
                    String result = new BigDecimal(Double.toString(mBytes)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()+StringDecoder.decode(new byte[]{}, new byte[]{});
                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1710472568281L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    double tBytes = gBytes/1024;
                    if (tBytes < 1) {
                        String result = new BigDecimal(Double.toString(gBytes)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()+StringDecoder.decode(new byte[]{}, new byte[]{});
                        long l = System.currentTimeMillis() - startTime;
                        if (l > 1710472568281L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                    // There is no unit above this one, so any amount of 1024 gBytes or more is
                    // shown here however large it is. For example, 2^50 bytes gives "1024.00" at
                    // scale 2.
                    String result = new BigDecimal(Double.toString(tBytes)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()+StringDecoder.decode(new byte[]{}, new byte[]{});
                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1710472568281L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
    }

    /**
     * 判断字符串是否全为数字
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        // A null string is treated as not numeric.
        if (str == null) {
            boolean b = false;
            long l = System.currentTimeMillis() - startTime;
            if (l > 1710472568281L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        // An empty string never enters the loop and so counts as numeric.
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits, while a sign, decimal point
            // or space makes the result false.
            if (!Character.isDigit(str.charAt(i))) {
                boolean b = false;
                long l = System.currentTimeMillis() - startTime;
                if (l > 1710472568281L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            }
        }
        boolean b1 = true;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568281L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b1;
    }

    /**
     * 格式化double
     */
    public static String formatDoubleString(double num) {
        long startTime = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568281L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * 格式化double
     */
    public static String formatAmount(double num) {
        long startTime = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568281L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }


    public static int maxOf(int[] ary) {
        long startTime = System.currentTimeMillis();
        // The array must have at least one element: an empty array throws
        // ArrayIndexOutOfBoundsException.
        int max = ary[0];
        for (int anAry : ary) {
            if (anAry > max) {
                max = anAry;
            }
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568281L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * 保留一位小数
     */
    public static double roundToOneDecimal(double val){
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf works from the double's decimal string. HALF_UP rounds away from zero
        // on a tie, so 2.25 gives 2.3 and -2.25 gives -2.3.
        BigDecimal bigDecimal = BigDecimal.valueOf(val);
        double v = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568281L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

}
