/*
 * Converts between Date objects, millisecond counts and date strings written in the patterns of
 * DateStyle. Parsing and formatting run through getFormatter, which gives each thread one shared
 * non-lenient SimpleDateFormat and re-applies the requested pattern on every call. Methods that
 * take a bare string first call detectStyle to find the DateStyle that parses the whole text, then
 * parse with it, apply a Calendar operation and, where a string is returned, format it back. Parse
 * and format failures in parseDate and formatDate are printed and turned into null, which callers
 * pass along instead of throwing.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils2 {
    /**
     * Holds one SimpleDateFormat per thread, created lazily by getFormatter; because its pattern
     * is replaced on every getFormatter call, a formatter must be used before the same thread
     * requests another.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    private static final String defaultText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Monitor held while getFormatter builds a thread's formatter.
     */
    private static final Object lock = new Object();

    /**
     * @param dateString
     * @param fromPattern
     * @param toDateStyle
     * @return 把一个格式的日期串转换为指定格式的
     */
    public static String convertToStyle(String dateString, String fromPattern, DateStyle toDateStyle) {
        // A null toDateStyle gives null; otherwise convertPattern parses with fromPattern and
        // reformats, so a string that fails to parse also gives null.
        String dateStr = null;

        if (toDateStyle != null) {
            dateStr = convertPattern(dateString, fromPattern, toDateStyle.getValue());
        }

        return dateStr;
    }

    /**
     * 字符串转时间
     *
     * @param dateStr
     * @return Date
     */
    public static Date parseDateOnly(String dateStr) {
        // If no style matches, parseDateWithStyle receives null and returns null without parsing.
        return parseDateWithStyle(dateStr, detectStyle(dateStr));
    }

    /**
     * 时间转字符串
     *
     * @param date
     * @return String
     */
    public static String formatDate(Date date) {
        // Returns null for a null date, since formatDate(Date, String) skips formatting then.
        return formatDateWithStyle(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 时间转字符串
     *
     * @param date
     * @return String
     */
    public static String formatTime(Date date) {
        return formatDateWithStyle(date, DateStyle.HH_MM_SS);
    }


    /**
     * 标准化一个日期字符串的格式
     *
     * @param dateStr
     * @return String
     */
    public static String normalizeDate(String dateStr, DateStyle style) {
        // The input's format is found by detectStyle, so any string one DateStyle can parse is
        // accepted; unrecognised text gives null.
        return toStyle(dateStr, style);
    }

    public static String normalizeToDate(String dateStr) {
        return toStyle(dateStr, DateStyle.YYYY_MM_DD);
    }

    public static String normalizeTime(String timeStr) {
        return toStyle(timeStr, DateStyle.HH_MM_SS);
    }

    /**
     * @return 按固定格式格式化后再解析得到的毫秒数, 失败时返回原值
     */
    public static long normalizeMillis(long timeMillis) {
        try {
            SimpleDateFormat formatter =
                    getFormatter(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Formatting and reparsing through the decoded pattern keeps only the fields that
            // pattern carries; any exception is printed and the input millis are returned
            // unchanged.
            return formatter.parse(formatter.format(new Date(timeMillis))).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeMillis;
    }

    /**
     * @return 获取年
     */
    public static int getYear(Date date) {
        return getField(date, Calendar.YEAR);
    }

    /**
     * @return 获取月份
     */
    public static int getMonth(Date date) {
        // Calendar.MONTH counts January as 0, hence the +1; a null date makes getField return 0,
        // so this returns 1.
        return getField(date, Calendar.MONTH) + 1;
    }

    /**
     * @return 获取当月的第几天
     */
    public static int getDayOfMonth(Date date) {
        return getField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * @return 获取字符串中年
     */
    public static int getYearOfString(String value) {
        // Unparseable text becomes a null Date, for which getField returns 0.
        return getYear(parseDateOnly(value));
    }

    /**
     * @return 获取月份
     */
    public static int getMonthOfString(String value) {
        return getMonth(parseDateOnly(value));
    }

    /**
     * @return 获取当月的第几天
     */
    public static int getDayOfMonthOfString(String value) {
        return getDayOfMonth(parseDateOnly(value));
    }

    /**
     * @return 获取小时
     */
    public static int getHour(Date date) {
        return getField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * @return 获取分钟
     */
    public static int getMinute(Date date) {
        return getField(date, Calendar.MINUTE);
    }

    /**
     * @return 获取秒
     */
    public static int getSecond(Date date) {
        return getField(date, Calendar.SECOND);
    }

    /**
     * @return 获取小时
     */
    public static int getHourOfString(String value) {
        return getHour(parseDateOnly(value));
    }

    /**
     * @return 获取分钟
     */
    public static int getMinuteOfString(String value) {
        return getMinute(parseDateOnly(value));
    }

    /**
     * @return 获取秒
     */
    public static int getSecondOfString(String value) {
        return getSecond(parseDateOnly(value));
    }

    /**
     * @return 返回一周中的某天,周日是第一天
     */
    public static Week getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps Sunday to
        // case 0 and Saturday to case 6.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        Week week = null;

        switch (weekDay) {
            case 0:
                week = Week.SUNDAY;
                break;

            case 1:
                week = Week.MONDAY;
                break;

            case 2:
                week = Week.TUESDAY;
                break;

            case 3:
                week = Week.WEDNESDAY;
                break;

            case 4:
                week = Week.THURSDAY;
                break;

            case 5:
                week = Week.FRIDAY;
                break;

            case 6:
                week = Week.SATURDAY;
                break;

            default:
                break;
        }

        return week;
    }

    /**
     * @return 返回一周中的某天,周日是第一天
     */
    public static Week getWeekOfString(String value) {
        Week week = null;
        DateStyle style = detectStyle(value);

        // Returns null when detectStyle recognises no format, without calling getWeek.
        if (style != null) {
            Date date = parseDateWithStyle(value, style);
            week = getWeek(date);
        }

        return week;
    }

    /**
     * @param start
     * @param end
     * @return 返回两个日期之间的天数.如果失败返回-1
     */
    public static int daysBetweenStrings(String start, String end) {
        // Each string is detected and parsed separately, so the two may use different formats;
        // either one failing makes daysBetween return -1.
        return daysBetween(parseDateOnly(start), parseDateOnly(end));
    }

    /**
     * @param mills 毫秒数
     * @return 对应的整天数
     */
    public static long millisToDays(long mills) {
        // Truncates toward zero: 90,000,000 ms is about 1.04 days and yields 1, and a negative
        // count also truncates toward zero.
        return mills / (long) (24 * 1000 * 60 * 60);
    }

    /**
     * @param start
     * @param end
     * @return 返回 start 与 end 相差的整天数
     */
    public static int daysBetweenMillis(long start, long end) {
        // Signed result, positive when start is later than end, truncated toward zero: start
        // 200,000,000 and end 0 give 2.
        return (int) ((start - end) / (long) (24 * 1000 * 60 * 60));
    }

    /**
     * @param start
     * @param end
     * @return 返回两个日期之间的天数.如果失败返回-1
     */
    public static int daysBetween(Date start, Date end) {
        // Formatting to YYYY_MM_DD and parsing back drops the time of day, so both dates sit at
        // local midnight; a null date formats to null and parses to null, which selects -1.
        Date dateStart = parseDateWithStyle(formatDate(start), DateStyle.YYYY_MM_DD);
        Date dateEnd = parseDateWithStyle(formatDate(end), DateStyle.YYYY_MM_DD);

        // The absolute difference is divided by a day in ms and rounded, so a 23- or 25-hour gap
        // between midnights across a daylight-saving change still counts as one day, and argument
        // order does not matter.
        return ((dateStart == null) || (dateEnd == null))
                ? -1
                : (int) Math.round(Math.abs(
                        dateStart.getTime()
                                - dateEnd.getTime()
                )
                / (24 * 60 * 60 * 1000d));
    }

    /**
     *
     * @return 年份增加
     */
    public static String addYearsToString(String dateStr, int year) {
        // The sum is written back in the input's detected format; null is returned when no format
        // matches.
        return addFieldToString(dateStr, Calendar.YEAR, year);
    }

    /**
     *
     * @return 月份增加
     */
    public static String addMonthsToString(String dateStr, int month) {
        return addFieldToString(dateStr, Calendar.MONTH, month);
    }

    /**
     *
     * @return 天数增加
     */
    public static String addDaysToString(String dateStr, int day) {
        return addFieldToString(dateStr, Calendar.DAY_OF_MONTH, day);
    }

    /**
     *
     * @return 小时增加
     */
    public static String addHoursToString(String dateStr, int hour) {
        return addFieldToString(dateStr, Calendar.HOUR_OF_DAY, hour);
    }

    /**
     *
     * @return 分钟增加
     */
    public static String addMinutesToString(String dateStr, int minute) {
        return addFieldToString(dateStr, Calendar.MINUTE, minute);
    }

    /**
     *
     * @return 秒钟增加
     */
    public static String addSecondsToString(String dateStr, int second) {
        return addFieldToString(dateStr, Calendar.SECOND, second);
    }

    /**
     * @return 返回几年后的日期
     */
    public static Date addYears(Date date, int amount) {
        return addField(date, Calendar.YEAR, amount);
    }

    /**
     * @return 返回几个月后的日期
     */
    public static Date addMonths(Date date, int amount) {
        return addField(date, Calendar.MONTH, amount);
    }

    /**
     * @return 返回几天后的日期
     */
    public static Date addDays(Date date, int amount) {
        // Calendar.DATE and DAY_OF_MONTH name the same field, so this matches addDaysToString.
        return addField(date, Calendar.DATE, amount);
    }

    /**
     * @return 返回几小时后的日期
     */
    public static Date addHours(Date date, int amount) {
        return addField(date, Calendar.HOUR_OF_DAY, amount);
    }

    /**
     * @return 返回几分钟后的日期
     */
    public static Date addMinutes(Date date, int amount) {
        return addField(date, Calendar.MINUTE, amount);
    }

    /**
     * @return 返回几秒钟后的日期
     */
    public static Date addSeconds(Date date, int amount) {
        return addField(date, Calendar.SECOND, amount);
    }

    /**
     * @param date
     * @param dateStyle
     * @return 返回指定格式的时间
     */
    public static String formatDateWithStyle(Date date, DateStyle dateStyle) {
        String dateString = null;

        if (dateStyle != null) {
            // A null dateStyle or a null date both give null.
            dateString = formatDate(date, dateStyle.getValue());
        }

        return dateString;
    }

    /**
     * @param date
     * @param pattern
     * @return 返回指定格式的时间
     */
    public static String formatDate(Date date, String pattern) {
        String dateString = null;

        if (date != null) {
            try {
                // getFormatter changes the thread's shared formatter pattern, so format must
                // follow it directly; exceptions are printed and leave null.
                dateString = getFormatter(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dateString;
    }

    /**
     * @param dateString
     * @param pattern
     * @return 返回指定样式的日期
     */
    public static Date parseDate(String dateString, String pattern) {
        Date date = null;

        if (dateString != null) {
            try {
                // Non-lenient parsing rejects out-of-range fields such as a month of 13, and the
                // resulting exception becomes null; this parse also accepts text that only starts
                // with a match, unlike detectStyle.
                date = getFormatter(pattern).parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return date;
    }

    /**
     * @param dateString
     * @param dateStyle
     * @return 返回指定样式的日期
     */
    public static Date parseDateWithStyle(String dateString, DateStyle dateStyle) {
        Date date = null;

        if (dateStyle != null) {
            date = parseDate(dateString, dateStyle.getValue());
        }

        return date;
    }

    /**
     * @param dateString
     * @param fromDateStyle
     * @param toDateStyle
     * @return 把一个格式的日期串转换为指定格式的
     */
    public static String convertStyle(String dateString, DateStyle fromDateStyle,
                                             DateStyle toDateStyle) {
        String dateStr = null;

        if ((fromDateStyle != null) && (toDateStyle != null)) {
            dateStr = convertPattern(dateString, fromDateStyle.getValue(),
                    toDateStyle.getValue());
        }

        return dateStr;
    }

    /**
     * @param dateString
     * @param toDateStyle
     * @return 自动识别一种日期格式. 把此日期转换为指定的格式
     */
    public static String toStyle(String dateString, DateStyle toDateStyle) {
        // detectStyle picks the source format; if it finds none, convertStyle sees a null style
        // and returns null.
        return convertStyle(dateString, detectStyle(dateString), toDateStyle);
    }

    /**
     * @param dateString
     * @param fromPattern
     * @param toPattern
     * @return 把一个格式的日期串转换为指定格式的
     */
    public static String convertPattern(String dateString, String fromPattern, String toPattern) {
        // A failed parse gives a null Date, which formatDate turns into a null result.
        Date date = parseDate(dateString, fromPattern);
        String dateStr = formatDate(date, toPattern);

        return dateStr;
    }

    /**
     * @param dateString
     * @param toPattern
     * @return 自动识别一种日期格式. 把此日期转换为指定的格式
     */
    public static String convertToPattern(String dateString, String toPattern) {
        // Like toStyle, but with a raw target pattern instead of a DateStyle.
        return convertPatternWithStyle(dateString, detectStyle(dateString), toPattern);
    }

    /**
     * @param dateString
     * @param fromDateStyle
     * @param toPattern
     * @return 把一个格式的日期串转换为指定格式的
     */
    public static String convertPatternWithStyle(String dateString, DateStyle fromDateStyle,
                                                        String toPattern) {
        String dateStr = null;

        if (fromDateStyle != null) {
            dateStr = convertPattern(dateString, fromDateStyle.getValue(), toPattern);
        }

        return dateStr;
    }

    /**
     * @param dateStr
     * @return 自动识别日期字符串所属的格式, 无法识别时返回null
     */
    public static DateStyle detectStyle(String dateStr) {
        Map tmpMap = new HashMap();
        List datePatternStrategyList = new ArrayList();
        Date date = null;
        DateStyle returnDateStyle = null;

        for (DateStyle dateStyle : DateStyle.values()) {
            // Styles flagged show-only are never tried for detection.
            if (dateStyle.isShowOnly()) {
                continue;
            }

            if (dateStr != null) {
                try {
                    // Starting a ParsePosition at 0 and requiring its index to reach the string's
                    // length rejects partial matches, such as a shorter pattern matching only the
                    // first part of a longer string.
                    ParsePosition pos = new ParsePosition(0);
                    SimpleDateFormat sdf = getFormatter(dateStyle.getValue());
                    date = sdf.parse(dateStr, pos);

                    if (pos.getIndex() != dateStr.length()) {
                        date = null;
                    }
                } catch (Exception e) {
                    // An exception here only discards this style's candidate; the loop goes on
                    // with the next style.
                    e.printStackTrace();
                    date = null;
                }
            }

            if (date != null) {
                datePatternStrategyList.add(date.getTime());
                // Keyed by millis, so when two styles parse to the same instant the later style in
                // DateStyle.values() order replaces the earlier.
                tmpMap.put(date.getTime(), dateStyle);
            }
        }

        // With several candidates getClosestDate chooses one instant and the style mapped to it is
        // returned; with none, or a null input, the result is null.
        Date finalDate = getClosestDate(datePatternStrategyList);

        if (finalDate != null) {
            returnDateStyle = ((DateStyle) tmpMap.get(finalDate.getTime()));
        }

        return returnDateStyle;
    }

    /**
     * @param longList
     * @return 获取一组时间的有效时间输.
     */
    private static Date getClosestDate(List<Long> longList) {
        // Chooses one instant from the candidates: a single entry is returned as is; otherwise
        // every pair's absolute difference is collected, the pair with the smallest difference is
        // taken, and of that pair the value with the larger absolute value wins. For 100, 105 and
        // 300 the differences are 5, 200 and 195, so the pair 100 and 105 is chosen and 105 is
        // returned.
        Map tmpMap = new HashMap();
        List dateUgly = new ArrayList();
        long dateClosest = Long.MIN_VALUE;

        if ((longList != null) && (longList.size() > 0)) {
            if (longList.size() <= 1) {
                dateClosest = longList.get(0).longValue();
            } else {
                for (int i = 0; i < longList.size(); i++) {
                    for (int j = i + 1; j < longList.size(); j++) {
                        long longTmp = Math.abs(longList.get(i).longValue()
                                - longList.get(j).longValue());
                        dateUgly.add(Long.valueOf(longTmp));

                        long[] mapTmp = new long[2];

                        mapTmp[0] = longList.get(i).longValue();
                        mapTmp[1] = longList.get(j).longValue();

                        // A later pair with the same difference overwrites an earlier one, so ties
                        // go to the pair found last.
                        tmpMap.put(Long.valueOf(longTmp), mapTmp);
                    }
                }

                // -1 marks that no difference was found; differences are absolute, so a real
                // minimum is never negative.
                long minLong = -1l;

                if (!dateUgly.isEmpty()) {
                    minLong = ((Long) dateUgly.get(0)).longValue();

                    for (int i = 1; i < dateUgly.size(); i++) {
                        if (minLong > ((Long) dateUgly.get(i)).longValue()) {
                            minLong = ((Long) dateUgly.get(i)).longValue();
                        }
                    }
                }

                if (minLong != -1) {
                    long[] time = (long[]) tmpMap.get(Long.valueOf(minLong));

                    if (dateUgly.size() > 0) {
                        if (Math.abs(time[0]) > Math.abs(time[1])) {
                            dateClosest = time[0];
                        } else {
                            dateClosest = time[1];
                        }
                    }
                }
            }
        }

        Date returnDate = null;

        // Long.MIN_VALUE marks that no instant was chosen, which happens for a null or empty list
        // and yields null.
        if (dateClosest != Long.MIN_VALUE) {
            returnDate = new Date(dateClosest);
        }

        return returnDate;
    }

    /**
     * @param date
     * @param field
     * @param amount
     * @return 给一个精确的日期，可以实现年月日时分秒的加减
     */
    private static Date addField(Date date, int field, int amount) {
        // Calendar.add carries overflow into larger fields and clamps the day, so adding 1 month
        // to 31 January gives the last day of February; a null date gives null.
        Date myDate = null;

        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, amount);
            myDate = calendar.getTime();
        }

        return myDate;
    }

    /**
     * @param dateStr
     * @param field
     * @param amount
     * @return 给一个精确的日期，可以实现年月日时分秒的加减
     */
    private static String addFieldToString(String dateStr, int field, int amount) {
        String dateResult = null;
        // Detecting, parsing, adding and formatting with the same style returns the result in the
        // caller's own format.
        DateStyle style = detectStyle(dateStr);

        if (style != null) {
            Date date = parseDateWithStyle(dateStr, style);
            date = addField(date, field, amount);
            dateResult = formatDateWithStyle(date, style);
        }

        return dateResult;
    }

    /**
     * @param date
     * @param field
     * @return 获取时间的 '年' '月' '日'...
     */
    private static int getField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        // 0 is returned for a null date, which is also a real value for fields such as MONTH or
        // HOUR_OF_DAY.
        int myField = 0;

        if (date != null) {
            calendar.setTime(date);
            myField = calendar.get(field);
        }

        return myField;
    }

    /**
     * 得到DateFormat并且设置Lenient为false
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormatter(String pattern) throws RuntimeException {
        // The first call on a thread builds the formatter from the pattern; later calls on that
        // thread reuse it.
        SimpleDateFormat dateFormat = formatCache.get();

        if (dateFormat == null) {
            synchronized (lock) {
                dateFormat = new SimpleDateFormat(pattern);
                // Set once at creation and kept across later applyPattern calls, so every parse on
                // this thread is strict.
                dateFormat.setLenient(false);
                formatCache.set(dateFormat);
            }
        }

        // Runs on every call, including the first, so the returned formatter uses the requested
        // pattern until the thread's next getFormatter call.
        dateFormat.applyPattern(pattern);

        return dateFormat;
    }

    /**
     * 判断字符串是否能被识别为日期。
     *
     * @param date 日期字符串
     * @return 能识别出格式时返回true
     */
    public static boolean isValidDate(String date) {
        // Null is rejected before detection; any other string is valid only when some
        // non-show-only DateStyle parses all of it.
        return (date != null) && (detectStyle(date) != null);
    }

    /**
     * @return Return the number of days, hours, minutes, and seconds represented
     * by the given duration.
     */
    public static long[] toDurationParts(long longTime) {
        // Splits a duration by successive division and remainder: 90,061,000 ms gives 1 day,
        // leaving 3,661,000 for 1 hour, 61,000 for 1 minute and 1,000 for 1 second, so {1, 1, 1,
        // 1}.
        long days = longTime / (1000 * 60 * 60 * 24);
        long hoursLeft = (longTime % (1000 * 60 * 60 * 24));
        long hours = hoursLeft / (1000 * 60 * 60);
        long minutesLeft = hoursLeft % (1000 * 60 * 60);
        long minutes = minutesLeft / (1000 * 60);
        long secondsLeft = minutesLeft % (1000 * 60);
        long seconds = secondsLeft / 1000;
        return new long[]{days, hours, minutes, seconds};
    }
}
