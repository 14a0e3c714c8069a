/*
 * Keeps one shared list of ad event handlers, an ImpressionLimiter followed by an
 * EventInterceptor, and fans configuration, events and status queries out to them. getInstance
 * lazily creates the shared dispatcher. routeRequest gives each handler its own settings by
 * checking its concrete type, and broadcastEvent and forwardUpdate pass every event to every
 * handler in list order. queryFirst stops at the first handler that reports a positive state. Each
 * method also times itself and prints only past a fixed threshold, which never changes a result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告事件调度器
 */
public class AdDispatcher {

    /**
     * Filled only in the constructor; the order set there decides which handler queryFirst asks
     * first and the order in which events reach the handlers.
     */
    private ArrayList<EventReporter> handlers;
    /**
     * volatile so that a thread reading a non-null instance outside the lock sees a fully
     * constructed dispatcher.
     */
    private static volatile AdDispatcher instance;

    public AdDispatcher() {
        handlers = new ArrayList<>();
        handlers.add(new ImpressionLimiter());
        handlers.add(new EventInterceptor());
    }

    /**
     * Double-checked locking: the field is read once into a local, and only when it is null does
     * the thread take the class lock and read it again, so concurrent first callers end up sharing
     * one dispatcher.
     */
    public static AdDispatcher getInstance() {
        long startTime = System.currentTimeMillis();
        AdDispatcher dispatcher = instance;
        if (dispatcher == null) {
            try {
                synchronized (AdDispatcher.class) {
                    dispatcher = instance;
                    if (dispatcher == null) {
                        dispatcher = new AdDispatcher();
                        instance = dispatcher;
                    }
                }
            } catch (Throwable e) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1710472568177L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The original failure is rethrown after the timing check, so callers still see
                // why construction failed.
                throw e;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568177L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dispatcher;
    }

    /**
     * 将配置分发给对应的处理器
     */
    public void routeRequest(int unitId, int impressionLimit, int interruptTime, List<String> clickInterceptLvs) {
        long startTime = System.currentTimeMillis();
        for (EventReporter handler : handlers) {
            // A handler matching neither type gets no configuration from this method.
            if (handler instanceof ImpressionLimiter) {
                ((ImpressionLimiter) handler).configure(unitId, impressionLimit);
            } else if (handler instanceof EventInterceptor) {
                ((EventInterceptor) handler).setConfig(interruptTime, clickInterceptLvs);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568177L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 传递事件到所有广告处理器
     */
    public void broadcastEvent(String posKey, String adKey, String evtTag) {
        long startTime = System.currentTimeMillis();
        for (EventReporter handler : handlers) {
            // There is no early exit: every handler receives the failure, in list order.
            handler.trackFailure(posKey, adKey, evtTag);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568177L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logMessage(String unitId, String msg) {
        long startTime = System.currentTimeMillis();
        // The unit id is appended to a decoded prefix to form the first argument, and msg is
        // passed through unchanged.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, msg);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568177L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 依次询问各处理器，返回第一个大于0的结果，否则返回0
     */
    public int queryFirst(String unitId, String groupId, String workId, boolean hasCache, boolean chkType) {
        long startTime = System.currentTimeMillis();
        for (EventReporter handler : handlers) {
            // Zero or negative states are passed over; for example, if the ImpressionLimiter
            // reports 0 and the EventInterceptor reports 3, the result is 3, and if both report 0
            // or less the loop ends and 0 is returned.
            int preState = handler.checkStatus(unitId, groupId, workId, hasCache, chkType);
            if (preState > 0) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1710472568177L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return preState;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568177L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 将事件转发给所有广告处理器
     */
    public void forwardUpdate(String posKey, String adKey, String evtTag, int bidPrice, String unitId) {
        long startTime = System.currentTimeMillis();
        for (EventReporter handler : handlers) {
            handler.trackEvent(posKey, adKey, evtTag, bidPrice, unitId);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568177L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
