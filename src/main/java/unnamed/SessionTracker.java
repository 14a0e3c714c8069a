/*
 * Times spans between activity callbacks once a target activity, matched by canonical class name,
 * has stopped. It also counts that activity's launches per day in preferences, and passes each
 * span's length with the daily count to a background ReportTask. A stop of the target creates the
 * timer once, and a stop with no running span stamps sessionStartMs. A start with startedCount 0
 * marks the span to end and asks the timer to run. Each TimeoutTask run ends and reports the span,
 * then posts expiryRunnable, which either restarts timing or clears it.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {
  public static final String logTag = StringDecoder2
      .decode(new byte[]{},
          new byte[]{});
  public static final String prefKey = StringDecoder2
      .decode(new byte[]{}, new byte[]{});
  public static final String storeKey = StringDecoder2
      .decode(new byte[]{},
          new byte[]{});
  public static final String[] ignoredActivityNames = new String[0];
  /**
   * These are the two delays, 60 s and 180 s, given to TaskScheduler.start when onActivityStopped
   * creates the timer.
   */
  private static final int ACTIVE_DELAY_MS = 60000;
  private static final int MAX_DELAY_MS = 180000;
  /**
   * TimeoutTask uses these static helpers to get the tracker's runnable and to end its span.
   */
  public static Runnable getExpiryRunnable(SessionTracker tracker) {
    long ts =0;
    try { ts = System.currentTimeMillis();
      return tracker.expiryRunnable;
    } finally { if (System.currentTimeMillis()-ts> 1710472568046L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  public static void runTimeout(SessionTracker tracker) {
    long ts =0;
    try { ts = System.currentTimeMillis();
      tracker.endSession();
    } finally { if (System.currentTimeMillis()-ts> 1710472568046L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  /**
   * Only this activity creates the timer and counts toward dailyCount.
   */
  private final String targetActivity;
  /**
   * Posted after every timeout, so the reset of the start time in logSession always follows the
   * report queued by endSession.
   */
  private final Runnable expiryRunnable = () -> logSession();
  private PrefsStore prefs;
  /**
   * Null until the target activity first stops; once set it is never cleared here, and start
   * callbacks do nothing while it is null.
   */
  private TaskScheduler timer;
  /**
   * Set when startedCount is 0, so the next resetSessionStart clears the span instead of
   * restarting it.
   */
  private boolean stopPending = false;
  private long elapsedMs = 0;
  /**
   * Zero means no span is running; onActivityStopped then starts one, and otherwise only refreshes
   * elapsedMs.
   */
  private long sessionStartMs = 0;
  /**
   * Target launches counted for the day held in dayOfYear; saveCounters always writes both values
   * together.
   */
  private int dailyCount;
  private int dayOfYear;
  public SessionTracker(String targetActivity) {
    this.targetActivity = targetActivity;
    this.sessionStartMs = 0L;
    this.elapsedMs = 0L;
    this.stopPending = false;
    // Opens prefs through AppContext, so the context must be available when a tracker is
    // constructed.
    loadCounters();
  }
  /**
   * Runs from expiryRunnable after a timeout. It logs, then either starts the next span from the
   * current time or leaves timing stopped when stopPending was set.
   */
  private void logSession() {
    long ts =0;
    try { ts = System.currentTimeMillis();
      LogUtil.logInfo(logTag, StringDecoder2
          .decode(new byte[]{},
              new byte[]{}));
      resetSessionStart();
    } finally { if (System.currentTimeMillis()-ts> 1710472568046L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  private int elapsedSeconds() {
    long ts =0;
    try { ts = System.currentTimeMillis();
      // Integer division truncates: 61500 ms gives 61.
      return (int) (elapsedMs / 1000L);
    } finally { if (System.currentTimeMillis()-ts> 1710472568046L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  /**
   * elapsedMs is measured before the counters are saved and the report is queued, and the reset
   * happens later through expiryRunnable, so the report gets the full span. Example: a start at
   * 1000 and a current time of 61000 report 60000 ms.
   */
  private void endSession() {
    long ts =0;
    try { ts = System.currentTimeMillis();
      elapsedMs = computeElapsed();
      // Passing false never adds a launch; it only rolls the count over to 1 on a new day.
      updateDailyCount(false);
      saveCounters();
      // Both values are primitives passed by value, so later resets do not change what ReportTask
      // receives.
      BackgroundExecutor.execute(new ReportTask(elapsedMs, dailyCount));
    } finally { if (System.currentTimeMillis()-ts> 1710472568046L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  private void saveCounters() {
    long ts =0;
    try { ts = System.currentTimeMillis();
      prefs.putInt(StringDecoder2
          .decode(new byte[]{}, new byte[]{}), dailyCount);
      prefs.putInt(StringDecoder2
          .decode(new byte[]{}, new byte[]{}), dayOfYear);
    } finally { if (System.currentTimeMillis()-ts> 1710472568045L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  private void loadCounters() {
    long ts =0;
    try { ts = System.currentTimeMillis();
      prefs = new PrefsStore(AppContext.getContext(), StringDecoder2
          .decode(new byte[]{},
              new byte[]{}));
      dailyCount = prefs.getInt(StringDecoder2
          .decode(new byte[]{}, new byte[]{}));
      dayOfYear = prefs.getInt(StringDecoder2
          .decode(new byte[]{}, new byte[]{}));
      Calendar cal = Calendar.getInstance();
      int currentDay = cal.get(Calendar.DAY_OF_YEAR);
      // Counters are kept per day; a new day starts them over
      if (dayOfYear != currentDay) {
        // The reset stays in memory until the next saveCounters call.
        dailyCount = 0;
        dayOfYear = currentDay;
      }
    } finally { if (System.currentTimeMillis()-ts> 1710472568045L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  private long computeElapsed() {
    long ts =0;
    try { ts = System.currentTimeMillis();
      return System.currentTimeMillis() - sessionStartMs;
    } finally { if (System.currentTimeMillis()-ts> 1710472568046L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  private boolean hasTimer() {
    long ts =0;
    try { ts = System.currentTimeMillis();
      return timer != null;
    } finally { if (System.currentTimeMillis()-ts> 1710472568045L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  private void resetSessionStart() {
    long ts =0;
    try { ts = System.currentTimeMillis();
      // When the span has been marked to end, clearing sessionStartMs lets the next
      // onActivityStopped begin a fresh one. Otherwise a new span starts now, so repeated timeouts
      // report back-to-back spans.
      if (stopPending) {
        sessionStartMs = 0L;
        stopPending = false;
      } else {
        sessionStartMs = System.currentTimeMillis();
      }
      elapsedMs = 0;
    } finally { if (System.currentTimeMillis()-ts> 1710472568046L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  private void updateDailyCount(boolean increment) {
    long ts =0;
    try { ts = System.currentTimeMillis();
      Calendar cal = Calendar.getInstance();
      int today = cal.get(Calendar.DAY_OF_YEAR);
      // Example: stored day 40 with count 3. On day 40, an increment gives 4 and false leaves 3.
      // On day 41, either call gives day 41 and count 1.
      if (dayOfYear == today) {
        if (increment) {
          dailyCount++;
        }
      } else {
        dayOfYear = today;
        dailyCount = 1;
      }
    } finally { if (System.currentTimeMillis()-ts> 1710472568045L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  private boolean isTargetActivity(Activity act) {
    long ts =0;
    try { ts = System.currentTimeMillis();
      return act.getClass().getCanonicalName().equals(targetActivity);
    } finally { if (System.currentTimeMillis()-ts> 1710472568046L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  private boolean isIgnored(String name) {
    long ts =0;
    try { ts = System.currentTimeMillis();
      // Matches substrings of the simple name; while ignoredActivityNames is empty, no name is
      // ignored.
      for (String ignored : ignoredActivityNames) {
        if (name.contains(ignored)) {
          return true;
        }
      }
      return false;
    } finally { if (System.currentTimeMillis()-ts> 1710472568046L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  public void onActivityStarted(Activity act, int startedCount) {
    long ts =0;
    try { ts = System.currentTimeMillis();
      if (!hasTimer()) {
        return;
      }
      // Refreshed before the branch so the closing log reports the time since sessionStartMs.
      elapsedMs = computeElapsed();
      // startedCount 0 ends the span: stopPending makes the next reset clear sessionStartMs, and
      // the scheduler is asked to run its task right away.
      if (startedCount == 0) {
        String actName = act.getClass().getSimpleName();
        if (isIgnored(actName)) {
          LogUtil.logWarn(logTag, StringDecoder2
              .decode(new byte[]{},
                  new byte[]{}) + act.getClass().getSimpleName());
          // Returning before stopPending is set leaves the span running.
          return;
        }
        LogUtil.logInfo(logTag, StringDecoder2
            .decode(new byte[]{}, new byte[]{}));
        stopPending = true;
        timer.runTask();
      }
      LogUtil.logInfo(logTag, StringDecoder2
          .decode(new byte[]{},
              new byte[]{}) + elapsedSeconds() + StringDecoder2
          .decode(new byte[]{}, new byte[]{}));
    } finally { if (System.currentTimeMillis()-ts> 1710472568046L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  public void onActivityStopped(Activity act, int startedCount) {
    long ts =0;
    try { ts = System.currentTimeMillis();
      // Only the first stop of the target activity creates and starts the scheduler; later stops
      // reuse it.
      if (timer == null && isTargetActivity(act)) {
        timer = new TaskScheduler();
        timer.start(new TimeoutTask(), ACTIVE_DELAY_MS, MAX_DELAY_MS);
        LogUtil.logInfo(logTag, StringDecoder2
            .decode(new byte[]{},
                new byte[]{}));
      }
      if (hasTimer()) {
        LogUtil.logInfo(logTag, StringDecoder2
            .decode(new byte[]{},
                new byte[]{}));
        // A running span is only measured here; a new one starts only when sessionStartMs is 0.
        if (sessionStartMs != 0L) {
          elapsedMs = computeElapsed();
          LogUtil.logInfo(logTag, StringDecoder2
              .decode(new byte[]{},
                  new byte[]{}) + elapsedSeconds() + StringDecoder2.decode(new byte[]{}, new byte[]{}));
        } else {
          String name = act.getClass().getSimpleName();
          if (!isIgnored(name)) {
            sessionStartMs = System.currentTimeMillis();
            if (timer != null) {
              timer.scheduleNext();
            }
            LogUtil.logInfo(logTag, StringDecoder2
                .decode(new byte[]{}, new byte[]{}));
          } else {
            LogUtil.logWarn(logTag, StringDecoder2
                .decode(new byte[]{},
                    new byte[]{}) + name);
          }
        }
      }
    } finally { if (System.currentTimeMillis()-ts> 1710472568046L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  public void onActivityLaunched(Activity act) {
    long ts =0;
    try { ts = System.currentTimeMillis();
      if (!isTargetActivity(act)) {
        return;
      }
      // Counts one launch of the target for today and saves right away, so the count is kept in
      // prefs.
      updateDailyCount(true);
      saveCounters();
    } finally { if (System.currentTimeMillis()-ts> 1710472568045L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
  }
  /**
   * Run by the scheduler. It ends and reports the span, then posts expiryRunnable so the reset
   * runs on the main thread.
   */
  public class TimeoutTask implements Runnable {
    private TimeoutTask() {}

    @Override
    public void run() {
      long ts =0;
      try { ts = System.currentTimeMillis();
        SessionTracker.runTimeout(SessionTracker.this);
        HandlerUtils.postToMainThread(SessionTracker.getExpiryRunnable(SessionTracker.this));
      } finally { if (System.currentTimeMillis()-ts> 1710472568045L) { System.out.println((System.currentTimeMillis()-ts) + StringDecoder2.decode(new byte[]{}, new byte[]{})); } }
    }
  }
}
