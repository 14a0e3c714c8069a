/*
 * Static helpers that format and parse dates with SimpleDateFormat patterns, and compare or
 * measure times given as epoch milliseconds. Each method builds a new formatter per call, so no
 * formatter is shared between threads. Some methods take the current time from ServerTimeClock and
 * others from the device clock. isSameCycle and getMinutesOfHour use UTC millisecond arithmetic,
 * while countDaysBetween and the formatters use the default time zone.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    /**
     * One day is 86,400,000 ms and one hour below is 3,600,000 ms.
     */
    private static final long dayMillis = TimeUnit.DAYS.toMillis(1);
    private static final long hourMillis = TimeUnit.HOURS.toMillis(1);

    public static long parseTimeMillis(String dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // parse with a ParsePosition returns null instead of throwing when the text does not
        // match, so getTime then throws NullPointerException.
        return simpleDateFormat.parse(dateTime, new ParsePosition(0)).getTime();
    }

    public static String formatServerTimeText() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(ServerTimeClock.getInstance().currentTime());
    }

    public static boolean isSameDay(long time, long time2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two times are on the same day when their formatted strings are equal, so the result
        // depends on the pattern and the default time zone.
        return simpleDateFormat.format(time).equals(simpleDateFormat.format(time2));
    }

    public static String formatCurrentTime() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date());
    }

    public static String formatMillis(long millis) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(millis));
    }

    public static int daysBetween(Date before, Date after) {
        // Integer division truncates toward zero: 47 hours gives 1, and a before later than after
        // gives a negative count.
        return (int) ((after.getTime() - before.getTime()) / (24 * 60 * 60 * 1000));
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static Date parseDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null rather than throwing when the text does not match the pattern.
        return simpleDateFormat.parse(date, new ParsePosition(0));
    }

    public static String formatLocalTime() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date());
    }

    // Times from hour 16 (UTC) of a day onward count as belonging to the following day.
    public static boolean isSameCycle(long time, long time2) {
        // Integer division floors each time to its UTC midnight.
        long currentDayHour = time / dayMillis * dayMillis;
        long hourMillis12 = time2 / dayMillis * dayMillis;
        // Hour of day in UTC; for example 17:00 on day D moves to D+1, so it matches 10:00 on D+1
        // but not 15:00 on D.
        if (time % dayMillis / hourMillis >= 16) {
            currentDayHour += dayMillis;
        }
        if (time2 % dayMillis / hourMillis >= 16) {
            hourMillis12 += dayMillis;
        }
        return currentDayHour == hourMillis12;
    }

    public static String formatServerNow() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(ServerTimeClock.getInstance().currentTime());
    }

    public static String formatMillisAsTime(long millis) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(millis));
    }

    public static String getMinutesOfHour(long millis) {
        // Works in UTC whatever the time zone: for 5,430,000 ms the day part is 0, the hour floor
        // is 3,600,000, and 1,830,000 / 60,000 gives "30", dropping the seconds.
        long dayMillis = millis / 86400000 * 86400000;
        long hourMillis = millis - dayMillis;
        long hourMillis2 = hourMillis / 3600000 * 3600000;
        return ((hourMillis - hourMillis2) / 60000) + "";
    }

    public static String formatSystemTime() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date());
    }

    public static long countDaysBetween(long time1, long time2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time1));
        // Reset to local midnight so only the calendar dates count, not the time of day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(time2));
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);

        long dataDiff = calendar2.getTime().getTime() - calendar.getTime().getTime();
        // Rounding to whole days absorbs a 23- or 25-hour gap across a daylight-saving change, and
        // the absolute value makes the argument order irrelevant.
        dataDiff = Math.round(dataDiff / 86400000d);
        return Math.abs(dataDiff);
    }

    public static String formatDateOnly(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sTime = formatter.format(date);
        return sTime;
    }
}
