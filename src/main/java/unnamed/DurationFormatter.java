/*
 * Renders a millisecond span as days, hours, minutes and seconds, each followed by a decoded unit
 * label; between measures the span from a to b.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
  private DurationFormatter() {
  }

  public static String between(Date a, Date b) {
    return DurationFormatter.format(b.getTime() - a.getTime());
  }

  /**
   * Each part is the remainder of the larger unit divided by its own, so 90,061,000 ms gives 1
   * day, 1 hour, 1 minute and 1 second. Leftover milliseconds are dropped, and a negative span
   * yields negative parts.
   */
  public static String format(long milliseconds) {
    long days = milliseconds / (1000 * 60 * 60 * 24);
    long hours = (milliseconds % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
    long minutes = ((milliseconds % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
    long seconds = (((milliseconds % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
    return new StringBuilder()
        .append(days).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(hours).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(minutes).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(seconds).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .toString();
  }
}
