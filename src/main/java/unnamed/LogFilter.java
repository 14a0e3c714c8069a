/*
 * Decides whether a log tag may be printed by checking it against a set of enabled LogConfigE
 * values held by one shared instance. A fixed default set is filled in the static block; the
 * instance starts with all of it, and disableLogs rebuilds the enabled set from the defaults minus
 * the given entries. isLoggable accepts a tag when it contains the value of any enabled entry, and
 * isFiltered returns the opposite.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志过滤器
 */
public class LogFilter {
    /**
     * 可以直接输出的日志
     */
    private static final Set<LogConfigE> defaultLogs = new HashSet<>();

    /**
     * 初始化
     */
    static {
        // These defaults are the only values disableLogs can restore; a LogConfigE left out here
        // can never be in the enabled set.
        defaultLogs.add(LogConfigE.USER_TAG);
        defaultLogs.add(LogConfigE.AD_LOAD);
        defaultLogs.add(LogConfigE.AUTO_AD_LOAD);
        defaultLogs.add(LogConfigE.HIGH_ECPM);

        defaultLogs.add(LogConfigE.AD_SOURCE);
        defaultLogs.add(LogConfigE.AD_STATIST_LOG);
        defaultLogs.add(LogConfigE.AD_STAT_UPLOAD_TAG);

        defaultLogs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultLogs.add(LogConfigE.NET_REQUEST);

        defaultLogs.add(LogConfigE.INNER_SENSORS_DATA);
        defaultLogs.add(LogConfigE.WIND_CONTROL);
        defaultLogs.add(LogConfigE.BEHAVIOR);

        defaultLogs.add(LogConfigE.PUSH);

        defaultLogs.add(LogConfigE.AD_LOADER_INTERCEPT);

        defaultLogs.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultLogs.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * 需要输出的日志
     */
    private final Set<LogConfigE> enabledLogs = new HashSet<>();

    /**
     * 实例化
     *
     * @return 实例
     */
    public static LogFilter getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
    // Delegates to InstanceHolder, whose static field is created when that class is first loaded,
    // so the instance is built on first use and only once.
    LogFilter  logFilter = InstanceHolder.getInstance();

    long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472568465L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    return logFilter;
    }

    /**
     * 禁用的日志
     *
     * @param configES 禁用的
     */
    public void disableLogs(LogConfigE[] configES) {
        long currentTimeMillis = System.currentTimeMillis();
      // Each call starts over from the defaults, so disabled entries do not accumulate across
      // calls; passing null or an empty array re-enables every default.
      enabledLogs.clear();
      enabledLogs.addAll(defaultLogs);
      if (configES != null) {
         for (LogConfigE id : configES) {
            // 移除指定的Id
            enabledLogs.remove(id);
         }
      }
      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472568465L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * 校验是否需要输出日志
     *
     * @param tag log 的 TAG
     * @return true-- 需要输出，false -- 不需要输出
     */
    public boolean isFiltered(String tag) {
        // Negation of isLoggable, so a null tag counts as filtered.
        return !isLoggable(tag);
    }

    public boolean isLoggable(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null tag is never loggable.
        if (null == tag) {
            long curStamp = System.currentTimeMillis()-currentTimeMillis;
            if (curStamp > 1710472568465L){
               System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Matching is by substring, not equality: if an enabled entry's value is X, a tag such as
        // aXb passes. Set order does not matter because any single match returns true.
        for (LogConfigE key : enabledLogs) {
            if (tag.contains(key.getValue())) {
                  long curStamp = System.currentTimeMillis()-currentTimeMillis;
                  if (curStamp > 1710472568465L){
                     System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                return true;
            }
        }

        long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472568465L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
        return false;
    }

    /**
     * 构造函数
     */
    private LogFilter() {
        super();
        // Starts with every default enabled, the same state disableLogs leaves after a null
        // argument.
        enabledLogs.addAll(defaultLogs);
    }

    /**
     * 实例化包装器
     */
    public static class InstanceHolder {
        /**
         * 实例
         */
        private static final LogFilter instance = new LogFilter();

        /**
         * 私有化
         */
        private InstanceHolder() {
            super();
        }

        /**
         * 获取实例
         *
         * @return 实例
         */
        public static LogFilter getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
         // Returns the one instance created with the holder class, on every call.
         LogFilter  logFilter = instance;

         long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472568465L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
            return  logFilter;

        }
    }
}
