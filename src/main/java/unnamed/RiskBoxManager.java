/*
 * Gets a device black box string from the TDRisk SDK and hands it to waiting callers. initRisk
 * starts a background task that initialises the SDK, then asks for the black box in two ways: an
 * asynchronous callback that fills primaryResult, persists the value and sends it through
 * RemoteApi, and a synchronous call that fills secondaryResult. Both paths end in dispatchResult,
 * which on the main thread gives the first non-empty value to callers queued by requestResult.
 * requestResult answers at once from memory, from a saved value under seven days old, or when no
 * wait is configured. Otherwise it queues the caller and, once the wait ends, answers with
 * whatever is present. The static flags, the pending list and cachedResult are the shared state
 * that keeps each queued caller answered once.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class RiskBoxManager {
    /**
     * Tag used for this class's log lines.
     */
    public static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Start point on the elapsedRealtime clock. initRisk resets it, and every duration logged or
     * reported here is measured from it.
     */
    public static long startTimeMillis = SystemClock.elapsedRealtime();


    /**
     * Source codes that AdReporter2 receives with a result. SOURCE_UNKNOWN is used when reporting
     * a delivered result instead of one side of the SDK.
     */
    public static final int SOURCE_SECONDARY = 0;
    public static final int SOURCE_PRIMARY = 1;
    public static final int SOURCE_UNKNOWN = -1;

    // 缓存的结果。
    private static String cachedResult = null;

    /**
     * Each pair holds a black box and its source code. primaryResult comes from the asynchronous
     * callback and is tagged SOURCE_SECONDARY; secondaryResult comes from the synchronous call and
     * is tagged SOURCE_PRIMARY.
     */
    public static Pair<String, Integer> primaryResult;
    public static Pair<String, Integer> secondaryResult;

    /**
     * Posts to the main thread, so it never blocks the caller. Queued callbacks are released only
     * when the result is non-empty, someone is waiting, and the current request is not yet
     * answered.
     */
    private static void dispatchResult(final String result, final int requestMethod, final long timeMillis) {
        final long startMillis = System.currentTimeMillis();
        HandlerUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                final long startMillis = System.currentTimeMillis();
                // An empty result leaves the callers queued. For example, if the synchronous call
                // returns "" first, a later callback carrying a value still releases them, and
                // otherwise the timeout in requestResult does.
                if (!TextUtils.isEmpty(result) && pendingCallbacks.size() > 0) {
                    // The timeout delivery also runs on the main thread, so this check and the set
                    // that follows keep the two paths from answering the same queue twice.
                    if (!resultReady.get()) {
                        resultReady.set(true);
                        cachedResult = result;
                        for (ResultCallback callback : pendingCallbacks) {
                            callback.onResult(result);
                        }
                        // Clearing the queue makes a later dispatch in this session find it empty
                        // and skip delivery.
                        pendingCallbacks.clear();
                        AdReporter2.logState(!TextUtils.isEmpty(result), SOURCE_UNKNOWN, SystemClock.elapsedRealtime() - timeMillis);
                        LogUtil.logInfo(logTag, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + result + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + requestMethod);
                    }
                }
                // fallbackStarted flips once per process, so reportDuration runs only for the
                // first dispatch that reaches the main thread, whether or not its result is empty.
                if (!fallbackStarted.get()) {
                    fallbackStarted.set(true);
                    AdReporter2.reportDuration(false, SystemClock.elapsedRealtime() - timeMillis, requestMethod);
                }
                final long cost = System.currentTimeMillis() - startMillis;
                if (cost > 1710472568361L) {
                    System.out.println(cost + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1710472568361L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns right after scheduling the background task and does not wait for the SDK. Results
     * arrive later through dispatchResult.
     */
    public static void initRisk(Context appContext) {
        final long startMillis = System.currentTimeMillis();

        LogUtil.logInfo(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));

        startTimeMillis = SystemClock.elapsedRealtime();

        // Options carry the partner credentials and country, and turn off installed package list
        // and sensor collection.
        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .appKey(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor()
        ;

        HandlerUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                final long startMillis = System.currentTimeMillis();

                try {
                    // An init failure is logged, with a toast in debug builds, and the task still
                    // goes on to request the black box below.
                    TDRisk.initWithOptions(appContext, builder);
                } catch (Exception e) {
                    if (AppContext.isDebug()) {
                        ToastUtils.showLong(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    LogUtil.logInfo(logTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    e.printStackTrace();
                }

                // Asynchronous form. Its value is stored, published with the time since
                // startTimeMillis, saved when non-empty, and sent through RemoteApi with null for
                // the other two arguments.
                TDRisk.getBlackBox(new TDRiskCallback() {
                    @Override
                    public void onEvent(String blackBox) {
                        final long startMillis = System.currentTimeMillis();
                        LogUtil.logInfo(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ), StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + (SystemClock.elapsedRealtime() - startTimeMillis) + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + blackBox
                        );
                        primaryResult = new Pair<>(blackBox, SOURCE_SECONDARY);
                        publishResult(blackBox, SOURCE_SECONDARY, startTimeMillis);
                        if (!TextUtils.isEmpty(blackBox)) {
                            // A saved value lets requestResult answer at once on a later launch,
                            // within seven days of saving.
                            CacheStore3.saveBlackBox(blackBox);
                        }

                        new RemoteApi(appContext).postData(blackBox, null, null);

                        final long cost = System.currentTimeMillis() - startMillis;
                        if (cost > 1710472568360L) {
                            System.out.println(cost + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                });


                try {
                    // Synchronous form. If it throws, only the stack trace is printed and
                    // secondaryResult keeps its previous value.
                    final String result = TDRisk.getBlackBox();
                    LogUtil.logInfo(logTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + (SystemClock.elapsedRealtime() - startTimeMillis) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + result);
                    secondaryResult = new Pair<>(result, SOURCE_PRIMARY);
                    dispatchResult(result, SOURCE_PRIMARY, startTimeMillis);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                final long cost = System.currentTimeMillis() - startMillis;
                if (cost > 1710472568361L) {
                    System.out.println(cost + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });

        LogUtil.logInfo(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));

        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1710472568361L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }


    /**
     * Returns the last value handed to callers. It is null until the first delivery.
     */
    public static String getCachedResult() {
        final long startMillis = System.currentTimeMillis();
        final String result = cachedResult;
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1710472568361L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * True once the current request has been answered. requestResult clears it, and immediate
     * delivery, dispatchResult and the timeout set it.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    // 确保只上报一次。
    private static final AtomicBoolean fallbackStarted = new AtomicBoolean(false);


    public static boolean isResultReady() {
        final long startMillis = System.currentTimeMillis();
        final boolean rtn = resultReady.get();
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1710472568361L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return rtn;
    }

    /**
     * A copy-on-write list lets requestResult add from the caller's thread while the main thread
     * iterates over it.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();


    /**
     * Clearing resultReady first opens the queue for the next dispatch. A null callback marks the
     * request answered and returns without waiting.
     */
    public static void requestResult(ResultCallback resultCallback) {
        final long startMillis = System.currentTimeMillis();

        LogUtil.logInfo(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + resultCallback);

        resultReady.set(false);

        if (resultCallback == null) {
            resultReady.set(true);
            final long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1710472568361L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // Lookup order: in-memory primaryResult, then secondaryResult, then the saved black box if
        // it was saved less than 604800000 ms (7 × 24 × 3600 × 1000, seven days) ago. Example:
        // saved three days ago gives 259200000 ms, below the limit, so it is used.
        String result = peekResult();

        if (TextUtils.isEmpty(result)) {
            long cachedTS = CacheStore3.getSavedTime();
            if (System.currentTimeMillis() - cachedTS < 604800000L) {
                result = CacheStore3.getSavedBlackBox();
                LogUtil.logInfo(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + result);
            } else {
                LogUtil.logInfo(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }

        // A wait of zero makes the next branch answer at once even when the result is empty.
        final long durationNeedWait = CacheStore3.getWaitDuration();

        LogUtil.logInfo(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + durationNeedWait);

        // The immediate branch calls back synchronously on the caller's thread. The queued branch
        // calls back later on the main thread.
        if (!TextUtils.isEmpty(result) || durationNeedWait == 0) {
            resultReady.set(true);
            cachedResult = result;
            resultCallback.onResult(result);
            AdReporter2.logState(!TextUtils.isEmpty(result), SOURCE_UNKNOWN, SystemClock.elapsedRealtime() - startTimeMillis);
            LogUtil.logInfo(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + result);
        } else {
            // 未取到值且需要等待，加入等待队列。
            pendingCallbacks.add(resultCallback);
            // 延迟检查，到时仍未通知则用当前结果回调。
            HandlerUtils.postBackgroundDelayed(new Runnable() {
                @Override
                public void run() {
                    final long startMillis = System.currentTimeMillis();
                    // After the wait, this acts only if nothing was delivered and a caller is
                    // still queued, and it moves to the main thread so it runs in order with
                    // dispatchResult.
                    if (!resultReady.get() && pendingCallbacks.size() >= 1) {
                        HandlerUtils.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                final long startMillis = System.currentTimeMillis();
                                // Marking ready before delivery makes a dispatch that arrives
                                // afterwards skip the queue. The value handed over may be "", for
                                // example when neither SDK call has finished.
                                resultReady.set(true);
                                final String result = peekResult();
                                cachedResult = result;
                                for (ResultCallback callback : pendingCallbacks) {
                                    callback.onResult(result);
                                }
                                LogUtil.logInfo(logTag, StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + result + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + pendingCallbacks.size());
                                // The queue is cleared after the log line, so the logged size is
                                // the number of callers just answered.
                                pendingCallbacks.clear();
                                AdReporter2.logState(!TextUtils.isEmpty(result), SOURCE_UNKNOWN, SystemClock.elapsedRealtime() - startTimeMillis);
                                final long cost = System.currentTimeMillis() - startMillis;
                                if (cost > 1710472568361L) {
                                    System.out.println(cost + StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                                }
                            }
                        });
                        final long cast = System.currentTimeMillis() - startMillis;
                        if (cast > 1710472568361L) {
                            System.out.println(cast + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    } else {
                        final long cost = System.currentTimeMillis() - startMillis;
                        if (cost > 1710472568361L) {
                            System.out.println(cost + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                }
            }, durationNeedWait);
        }

        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1710472568361L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Logs the value and stores it through CacheStore3. Nothing else in this class reads it
     * directly.
     */
    public static void setTimestamp(long timestamp) {
        final long startMillis = System.currentTimeMillis();
        LogUtil.logInfo(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + timestamp);
        CacheStore3.saveTimestamp(timestamp);
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1710472568361L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }


    /**
     * Prefers primaryResult, then secondaryResult. Each hit also reports its source and the time
     * since startTimeMillis, and "" rather than null comes back when neither is set.
     */
    private static String peekResult() {
        final long startMillis = System.currentTimeMillis();
        if (primaryResult != null) {
            AdReporter2.logState(true, primaryResult.second, SystemClock.elapsedRealtime() - startTimeMillis);
            final String rtn = primaryResult.first;
            final long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1710472568361L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return rtn;
        } else if (secondaryResult != null) {
            AdReporter2.logState(true, secondaryResult.second, SystemClock.elapsedRealtime() - startTimeMillis);
            final String rtn = secondaryResult.first;
            final long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1710472568361L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return rtn;
        }
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1710472568361L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return "";
    }

    /**
     * Public entry point that forwards straight to dispatchResult with the given source and start
     * time.
     */
    public static void publishResult(String result, int resultSource, long time) {
        final long startMillis = System.currentTimeMillis();
        dispatchResult(result, resultSource, time);
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1710472568361L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }


    /**
     * Receives the black box for one request. The value may be empty, and it may arrive on the
     * caller's thread or on the main thread depending on the branch in requestResult.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

}
