/*
 * Formats dates and millisecond timestamps into strings, and compares dates against one fixed
 * date. Every path fetches a SimpleDateFormat from getFormatter, which caches one ThreadLocal per
 * pattern-and-locale key so that each thread reuses its own formatter instead of sharing one. The
 * format methods use defaultPattern when the pattern is empty. They return an empty string when no
 * formatter can be built or formatting throws IllegalArgumentException. The two comparison methods
 * parse a decoded date string with defaultPattern and compare the caller's value with it.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {
    public static final String decodedText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 显示的基本日期格式
     */
    public static final String defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by pattern + locale, for example a pattern followed by the locale's toString. A
     * HashMap is not thread-safe, so it is read and written only inside the synchronized
     * getFormatter.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * Takes epoch milliseconds; SimpleDateFormat.format(Object) accepts a Number and formats it as
     * that instant in the default locale.
     */
    public static String formatTime(long time,String pattern){
        long st =System.currentTimeMillis();
        if(TextUtils.isEmpty(pattern)){
            pattern=defaultPattern;
        }
        String formatStr = "";

        // May return null when the pattern cannot be compiled, hence the null check below.
        SimpleDateFormat formatter = getFormatter(pattern, Locale.getDefault());

        if (formatter != null) {
            try {
                formatStr = formatter.format(time);
            } catch (IllegalArgumentException e) {
                // Formatting failures collapse to the same empty string as a missing formatter, so
                // callers cannot tell the two apart.
                formatStr = "";
            }
        }
        long time2 =System.currentTimeMillis() -st;
        if (time2 > 1710472568365L)
        System.out.println(time2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatStr;
    }
    /**
     * 以指定格式将Date对象转换为日期字符串
     * 
     * @param date
     * 需要转换的Date对象
     * @param pattern
     * 日期的格式
     * @return 将Date转换为String类型后的结果
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        long st =System.currentTimeMillis();
        // An empty pattern is replaced with defaultPattern inside formatDate, not here.
        String value = formatDate(date, pattern, Locale.getDefault());

        long time =System.currentTimeMillis() -st;
        if (time > 1710472568365L)
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Synchronized because the cache lookup and insert must not interleave; the returned formatter
     * itself belongs to the calling thread only. A null locale produces a key ending in "null" and
     * a formatter built with the default locale.
     */
    private static synchronized SimpleDateFormat getFormatter(String pattern, final Locale locale) {
        long st =System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> formatterHolder = formatCache.get(pattern + locale);
        if (formatterHolder == null) {
            final String finalPattern = pattern;
            // initialValue runs once per thread, on that thread's first get(), so each thread
            // builds and keeps its own SimpleDateFormat.
            formatterHolder = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long st =System.currentTimeMillis();
                    SimpleDateFormat sdf = createFormat();

                    long time =System.currentTimeMillis() -st;
                    if (time > 1710472568365L) {
                        System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sdf;
                }

                public SimpleDateFormat createFormat() {
                    long st =System.currentTimeMillis();
                    SimpleDateFormat format = null;
                    try {
                        // An invalid pattern makes the constructor throw, which is swallowed, so
                        // the ThreadLocal holds null for this thread.
                        format = locale == null ? new SimpleDateFormat(finalPattern,
                                                                       Locale.getDefault())
                            : new SimpleDateFormat(finalPattern, locale);
                    } catch (Exception e) {
                        // do nothing
                    }
                    long time =System.currentTimeMillis() -st;
                    if (time > 1710472568365L) {
                        System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }
            };
  
            // Caches the holder only if a formatter could be built. A bad pattern is never cached
            // and is retried on every call. This get() also creates the current thread's
            // formatter, so the get() below reuses it.
            if(null != formatterHolder.get()) {
                formatCache.put(pattern + locale,formatterHolder);
            }
        }
        SimpleDateFormat returnValue = formatterHolder.get();
        long time =System.currentTimeMillis() -st;
        if (time > 1710472568365L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * 以指定语言地区、默认格式将Date对象转换为String.
     * 
     * @param date
     * 需要转换的Date对象
     * @param locale
     * 地区
     * @return 将Date转换为String类型后的结果
     */
    public static String formatDateInLocale(Date date, Locale locale) {
        long st =System.currentTimeMillis();
        // Uses defaultPattern with the caller's locale, so the output differs from formatDefault
        // only in locale-dependent text.
        String value = formatDate(date, defaultPattern, locale);
        long time =System.currentTimeMillis() -st;
        if (time > 1710472568365L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 以指定格式、国家化语言将Date转换为String.
     * 
     * @param date
     * 需要转换的Date对象
     * @param pattern
     * 日期格式，比如yyyy-MM-dd HH:mm:ss SSSZ
     * @param locale
     * 国家化语言
     * @return 将Date转换后的String
     */
    public static String formatDate(Date date, String pattern, Locale locale) {
        long st =System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = defaultPattern;
        }
        String formatStr = "";

        SimpleDateFormat formatter = getFormatter(pattern, locale);

        // A formatter that cannot be built for this pattern and locale yields the empty string
        // without formatting.
        if (formatter == null) {
            long time =System.currentTimeMillis() -st;
            if (time > 1710472568365L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formatStr;
        }

        try {
            formatStr = formatter.format(date);
        } catch (IllegalArgumentException e) {
            formatStr = "";
        }
        long time =System.currentTimeMillis() -st;
        if (time > 1710472568365L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatStr;
    }

    /**
     * 判断date日期是否在固定日期之后
     *
     * @param date，要判断的date
     */
    public static boolean isAfterFixedDate(Date date) {
        long st =System.currentTimeMillis();
        // Parses the fixed date with defaultPattern in the default locale, so the decoded string
        // must match that pattern.
        SimpleDateFormat formatter = getFormatter(defaultPattern, Locale.getDefault());
        try {
            // Date.after is strict: a date equal to the fixed date returns false.
            boolean time =date.after(formatter.
                                     parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long time1 =System.currentTimeMillis() -st;
            if (time1 > 1710472568365L) {
                System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return time;
        } catch (ParseException e) {
            // do nothing
        }
        long time =System.currentTimeMillis() -st;
        if (time > 1710472568365L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * @param date
     * @return 默认格式的日期字符串
     */
    public static String formatDefault(Date date) {
        long st =System.currentTimeMillis();
        // Goes through formatDateWithPattern, so the default locale applies.
        String formatStr = formatDateWithPattern(date, defaultPattern);
        long time =System.currentTimeMillis() -st;
        if (time > 1710472568365L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatStr;
    }

    /**
     * 判断本地时间是否大于固定时间
     * @param date 本地时间的毫秒值
     */
    public static boolean isBeforeFixedDate(long date) {
        long st =System.currentTimeMillis();
        // Takes epoch milliseconds rather than a Date, and compares raw millisecond values.
        SimpleDateFormat formatter = getFormatter(defaultPattern, Locale.getDefault());
        try {
            Date now = formatter.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != now) {
                // True only when the fixed date is strictly earlier than the argument. For
                // example, a fixed time of 1000 ms and an argument of 1000 ms gives false.
                boolean time =now.getTime() < date;
                long time1 =System.currentTimeMillis() -st;
                if (time1 > 1710472568365L) {
                    System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return time;
            }
        } catch (ParseException e) {
            // do nothing
        }
        long time =System.currentTimeMillis() -st;
        if (time > 1710472568365L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
