/*
 * Static decimal helpers that pass double and String operands through BigDecimal, so sums,
 * differences, products, quotients and remainders avoid binary floating-point error, and can round
 * HALF_UP to a scale the caller gives. Double inputs are converted with Double.toString first, so
 * 0.1 is taken as exactly 0.1 rather than its binary expansion. Each method that takes a scale
 * rejects a negative one before doing any work, and the two division helpers without a scale use
 * DEFAULT_SCALE. A few helpers format numbers with DecimalFormat or draw random ints, and no
 * mutable state is shared.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 关于数字计算的方法
 */

public class BigDecimalUtils {
  /**
   * Scale used by divideDoubles and divideStringsDefault, so 1 / 3 becomes 0.3333333333.
   */
  private static final int DEFAULT_SCALE = 10;

  /**
   * 两个double相乘，并四舍五入保留小数
   * 
   * @param scale 需要保留的小数点
   */
  public static double multiplyDoublesScaled(double value1, double value2, int scale) {
    // Going through Double.toString keeps the short decimal form, so 2.5 * 1.1 is multiplied
    // exactly to 2.75, and with scale 1 roundDouble then gives 2.8.
    BigDecimal first = new BigDecimal(Double.toString(value1));
    BigDecimal second = new BigDecimal(Double.toString(value2));
    return roundDouble(first.multiply(second).doubleValue(), scale);
  }
  
  public static String formatDouble(double value) {
    return formatDecimal(value);
  }

  public static double roundDouble(double value, int scale) {
    // A negative scale is refused with IllegalArgumentException, whose message comes from
    // TrackPointRecorder.decode.
    if (scale < 0) {
      throw new IllegalArgumentException(TrackPointRecorder.decode(new byte[]{}, new byte[]{}));
    }
    // Rounding works on the string form, so 1.005 with scale 2 yields 1.01 because Double.toString
    // gives exactly "1.005".
    BigDecimal decimal = new BigDecimal(Double.toString(value));
    return decimal.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  /**
   * 两个数相减
   */
  public static BigDecimal subtractToDecimal(String value1, String value2) {
    return new BigDecimal(value1).subtract(new BigDecimal(value2));
  }

  /**
   * 两个数取余，并四舍五入保留小数
   * 
   * @param scale 需要保留的小数点
   */
  public static String remainderStringScaled(String value1, String value2, int scale) {
    if (scale < 0) {
      throw new IllegalArgumentException(TrackPointRecorder.decode(new byte[]{}, new byte[]{}));
    }
    BigDecimal first = new BigDecimal(value1);
    BigDecimal second = new BigDecimal(value2);
    // The remainder keeps the sign of the dividend, so "-7" rem "3" with scale 2 gives "-1.00". A
    // zero divisor makes BigDecimal throw ArithmeticException.
    return first.remainder(second).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
  }

  /**
   * 产生一个0到max(包括0,包括max)的随机数
   * 
   * @param max 生成随机数的上限值
   */
  public static int randomInt(int max) {
    return randomBetween(0, max);
  }

  /**
   * 比较两个数
   */
  public static boolean isGreater(String value1, String value2) {
    BigDecimal first = new BigDecimal(value1);
    BigDecimal second = new BigDecimal(value2);
    // compareTo ignores scale, so "2.0" against "2" is not greater. An unparseable string throws
    // NumberFormatException from the constructor.
    return first.compareTo(second) > 0;
  }

  /**
   * 产生一个min到max(包括min,包括max)的随机数
   */
  public static int randomBetween(int min, int max) {
    if (max == min) {
      return max;
    }
    // For min <= max, Math.random() in [0, 1) is stretched over max - min + 1 slots and truncated.
    // With min 3 and max 5 this is 3 + floor(r * 3), which is 3, 4 or 5. The equal case above
    // returns without calling Math.random.
    return (int) (Math.random() * (max - min + 1) + min);
  }

  /**
   * Counts below 10000 are shown as plain digits, and larger ones in units of ten thousand with
   * one decimal plus a decoded suffix. Zero or negative counts yield only a decoded string.
   */
  public static String formatCount(long count) {
    if (count <= 0) {
      return TrackPointRecorder.decode(new byte[]{}, new byte[]{});
    } else if (count < 10000) {
      return String.valueOf(count);
    } else {
      // For example, 123456 / 10000.0 is 12.3456, which rounds to 12.3. 120000 gives 12.0, and
      // string concatenation of the double keeps the trailing .0.
      double result = count / 10000.0d;
      return new BigDecimal(result).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()
          + TrackPointRecorder.decode(new byte[]{}, new byte[]{});
    }
  }

  /**
   * 两个数相减，并四舍五入保留小数
   * 
   * @param scale 需要保留的小数点
   */
  public static String subtractStringsScaled(String value1, String value2, int scale)
      throws IllegalAccessException {
    if (scale < 0) {
      // Unlike the other scaled helpers, this throws the checked IllegalAccessException, so
      // callers of this method and of addStringsScaled must catch or declare it.
      throw new IllegalAccessException(TrackPointRecorder.decode(new byte[]{}, new byte[]{}));
    }
    BigDecimal first = new BigDecimal(value1);
    BigDecimal second = new BigDecimal(value2);
    return first.subtract(second).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
  }

  /**
   * 两个double相减
   */
  public static double subtractDoubles(double value1, double value2) {
    // Exact decimal subtraction: 0.3 - 0.1 gives 0.2 here, whereas plain double arithmetic gives
    // 0.19999999999999998.
    BigDecimal first = new BigDecimal(Double.toString(value1));
    BigDecimal second = new BigDecimal(Double.toString(value2));
    return first.subtract(second).doubleValue();
  }

  /**
   * 两个数相乘，并四舍五入保留小数
   *
   * @param scale 需要保留的小数点
   */
  public static String multiplyStringsScaled(String value1, String value2, int scale) {
    if (scale < 0) {
      throw new IllegalArgumentException(TrackPointRecorder.decode(new byte[]{}, new byte[]{}));
    }
    BigDecimal first = new BigDecimal(value1);
    BigDecimal second = new BigDecimal(value2);
    return first.multiply(second).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
  }

  /**
   * 两个数相加，并四舍五入保留小数
   * 
   * @param scale 需要保留的小数点
   */
  public static String addStringsScaled(String value1, String value2, int scale)
      throws IllegalAccessException {
    if (scale < 0) {
      throw new IllegalAccessException(TrackPointRecorder.decode(new byte[]{}, new byte[]{}));
    }
    BigDecimal first = new BigDecimal(value1);
    BigDecimal second = new BigDecimal(value2);
    return first.add(second).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
  }

  /**
   * 两个double相除(保留10位小数)
   */
  public static double divideDoubles(double value1, double value2) {
    return divideDoublesScaled(value1, value2, DEFAULT_SCALE);
  }

  /**
   * 两个double相乘
   */
  public static double multiplyDoubles(double value1, double value2) {
    BigDecimal first = new BigDecimal(Double.toString(value1));
    BigDecimal second = new BigDecimal(Double.toString(value2));
    // No rounding is applied, so the product is only as exact as the returned double can hold.
    return first.multiply(second).doubleValue();
  }

  /**
   * 两个数相加，并返回格式化好的字符串
   * 
   * @param value1 被加数
   * @param value2 加数
   */
  public static String addFormatted(String value1, String value2) {
    BigDecimal first = new BigDecimal(value1);
    BigDecimal second = new BigDecimal(value2);
    // A new DecimalFormat is built on each call, so no formatter instance is shared between calls
    // or threads.
    DecimalFormat df = new DecimalFormat(TrackPointRecorder
            .decode(new byte[]{}, new byte[]{}));
    // The exact BigDecimal sum is turned back into a double before formatting.
    return df.format(first.add(second).doubleValue());
  }

  /**
   * 四舍五入保留小数
   * 
   * @param scale 需要保留的小数点
   */
  public static String roundString(String value, int scale) {
    if (scale < 0) {
      throw new IllegalArgumentException(TrackPointRecorder.decode(new byte[]{}, new byte[]{}));
    }
    BigDecimal decimal = new BigDecimal(value);
    // "2.345" with scale 2 gives "2.35", and a scale above the input's adds zeros, so "2" with
    // scale 2 becomes "2.00".
    return decimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
  }

  public static String formatNumberString(String value) {
    try {
      DecimalFormat df = new DecimalFormat(
          TrackPointRecorder.decode(new byte[]{}, new byte[]{}));
      // Double.parseDouble trims whitespace and accepts "NaN" or "Infinity", unlike the BigDecimal
      // constructor used elsewhere.
      return df.format(Double.parseDouble(value));
    } catch (NumberFormatException e) {
      // not a number: returned unchanged
    }
    return value;
  }

  /**
   * 两个数相除，并返回四舍五入保留小数的字符串
   * 
   * @param scale 需要保留的小数点
   */
  public static String divideStringsScaled(String value1, String value2, int scale) {
    if (scale < 0) {
      throw new IllegalArgumentException(TrackPointRecorder.decode(new byte[]{}, new byte[]{}));
    }
    BigDecimal first = new BigDecimal(value1);
    BigDecimal second = new BigDecimal(value2);
    // Dividing with an explicit scale and HALF_UP never fails on non-terminating results, so "2" /
    // "3" with scale 2 gives "0.67". A zero divisor still throws ArithmeticException.
    return first.divide(second, scale, RoundingMode.HALF_UP).toString();
  }

  /**
   * 两个数相乘
   */
  public static BigDecimal multiplyToDecimal(String value1, String value2) {
    return new BigDecimal(value1).multiply(new BigDecimal(value2));
  }

  /**
   * 两个数相加
   */
  public static BigDecimal addToDecimal(String value1, String value2) {
    return new BigDecimal(value1).add(new BigDecimal(value2));
  }

  /**
   * 两个数相除，并返回保留默认位数小数的字符串
   */
  public static String divideStringsDefault(String value1, String value2) {
    return divideStringsScaled(value1, value2, DEFAULT_SCALE);
  }

  /**
   * 两个double相加
   */
  public static double addDoubles(double value1, double value2) {
    BigDecimal first = new BigDecimal(Double.toString(value1));
    BigDecimal second = new BigDecimal(Double.toString(value2));
    // 0.1 + 0.2 comes back as 0.3 here instead of 0.30000000000000004.
    return first.add(second).doubleValue();
  }

  /**
   * 两个数取余，并四舍五入保留小数
   * 
   * @param scale 需要保留的小数点
   */
  public static BigDecimal remainderScaled(BigDecimal value1, BigDecimal value2, int scale) {
    if (scale < 0) {
      throw new IllegalArgumentException(TrackPointRecorder.decode(new byte[]{}, new byte[]{}));
    }
    // This is the BigDecimal form of remainderStringScaled: the result keeps the dividend's sign
    // and is rounded to the scale.
    return value1.remainder(value2).setScale(scale, BigDecimal.ROUND_HALF_UP);
  }

  /**
   * 两个double相除，并四舍五入保留小数
   * 
   * @param scale 需要保留的小数点
   */
  public static double divideDoublesScaled(double value1, double value2, int scale) {
    if (scale < 0) {
      throw new IllegalArgumentException(TrackPointRecorder.decode(new byte[]{}, new byte[]{}));
    }
    BigDecimal first = new BigDecimal(Double.toString(value1));
    BigDecimal second = new BigDecimal(Double.toString(value2));
    // The quotient is rounded as a BigDecimal and only then converted, so 1.0 / 3.0 with scale 4
    // returns 0.3333.
    return first.divide(second, scale, RoundingMode.HALF_UP).doubleValue();
  }

  /**
   * Also backs formatDouble. The pattern is taken from TrackPointRecorder.decode on every call.
   */
  public static String formatDecimal(double value) {
    DecimalFormat df = new DecimalFormat(
        TrackPointRecorder.decode(new byte[]{}, new byte[]{}));
    return df.format(value);
  }
}
