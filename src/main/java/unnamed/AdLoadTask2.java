/*
 * Drives ad loading as a TaskControl over a shared AdLoaderController, whose fields hold all the
 * state these methods read and write. getTask hands out a runnable that marks the session
 * auto-refreshing, logs, records whether a loader is available and schedules a load. The session's
 * verbose flag picks one of two paths, both in that runnable and in stop: findBestLoader with
 * scheduleLoad, or hasPendingLoader with scheduleLoad2. isRunning starts the chain slot, or sets
 * cache flags when there is none, then stops and reports false once the chain is ready. pause and
 * resume both end by rescheduling.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask2 implements TaskControl {
    /**
     * The controller that every method reads and writes; this task keeps no state of its own.
     */
    private final AdLoaderController session;

    public AdLoadTask2(AdLoaderController session) {
        this.session = session;
    }

    /**
     * Body of the runnable from getTask, so it runs only when the caller executes that runnable.
     */
    private void runLoad() {
        long t0 = System.currentTimeMillis();
        this.session.autoRefresh = true;

        LogUtil.logInfoWithOptionalFile(
            this.session.logName,
            this.session.logPrefix +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.session.detail,
            this.session.enabled
        );

        if (this.session.verbose) {
            AdLoader bestLoader = this.session.findBestLoader();
            // On the verbose path, loaded is true only when findBestLoader returned a non-null
            // loader.
            this.session.loaded = bestLoader != null;
            this.session.scheduleLoad();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1710472568208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // On the non-verbose path, loaded mirrors hasPendingLoader and the load goes through
        // scheduleLoad2 instead.
        this.session.loaded = this.session.hasPendingLoader();
        this.session.scheduleLoad2();
        long elapsed2 = System.currentTimeMillis() - t0;
        if (elapsed2 > 1710472568208L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isRunning() {
        long t0 = System.currentTimeMillis();
        AbstractAdSlot chainListener = this.session.chain;
        if (chainListener != null) {
            chainListener.onStart();
        } else {
            // With no chain slot, these two flags are set instead of calling onStart.
            this.session.cacheOnly = true;
            this.session.enabled3 = true;
        }

        if (this.session.isChainReady2()) {
            stop();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1710472568208L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed2 = System.currentTimeMillis() - t0;
        if (elapsed2 > 1710472568208L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void pause() {
        long t0 = System.currentTimeMillis();
        // Setting finished2 inside the guard means that, while it stays set, later pauses skip
        // scheduling.
        if (!this.session.finished2 && !this.session.isLoadFinished()) {
            this.session.finished2 = true;
            LogUtil.logDebugChunked(
                this.session.logName,
                this.session.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            this.session.scheduleLoad();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getTask() {
        long t0 = System.currentTimeMillis();
        Runnable runnable = this::runLoad;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void resume() {
        long t0 = System.currentTimeMillis();
        // Marks the session resumed, then reuses stop to clear loaded and reschedule.
        this.session.setResumed(true);
        stop();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void stop() {
        long t0 = System.currentTimeMillis();
        // Clears loaded before scheduling, choosing the schedule call by verbose as runLoad does.
        this.session.loaded = false;
        if (this.session.verbose) {
            this.session.scheduleLoad();
        } else {
            this.session.scheduleLoad2();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset() {
        // Changes no session state; only the timing check runs.
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568208L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
