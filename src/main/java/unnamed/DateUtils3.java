/*
 * Static helpers that turn strings or Unix seconds into Date objects and format the current time;
 * failed parses return null instead of throwing a checked exception.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings("WeakerAccess")
public class DateUtils3 {
  private final static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

  /**
   * Uses the default locale and time zone, so the same string can yield different instants on
   * devices set to different zones.
   */
  public static Date parseDateTime(final String dateString) {
    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
    try {
      return simpleDateFormat.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }
  }

  // Accepts either Unix seconds or a date of the form "EEE, dd MMM yyyy HH:mm:ss GMT".
  public static Date parseDate(final String dateString) {
    // Without the GMT marker the string is read as a whole number of seconds, e.g. "60" becomes
    // 60000 ms; a non-numeric value returns null silently.
    if (dateString.indexOf("GMT") < 0) {
      try {
        long seconds = Long.valueOf(dateString);
        return new Date(seconds * 1000);
      } catch (Exception e) {
      }
      return null;
    }
    final SimpleDateFormat simpleDateFormat =
        new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    // The GMT in the pattern is a literal, so the zone must be set here or the time would be read
    // in the device zone.
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    try {
      return simpleDateFormat.parse(dateString.trim());
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * A null argument fails when it is unboxed; that NullPointerException is caught and null is
   * returned.
   */
  public static Date fromUnixSeconds(final Long unixSeconds) {
    try {
      return new Date(unixSeconds * 1000);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public static String currentDateTime() {
    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
    return simpleDateFormat.format(new Date());
  }

  public static boolean isAfter(final Date date, final Date otherDate) {
    // Returns false when either date is null or both hold the same instant.
    return date != null && otherDate != null && date.getTime() - otherDate.getTime() > 0;
  }
}
