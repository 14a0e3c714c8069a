/*
 * Process-wide gate with two separate duties. It records a ready flag in a ReadyState and pushes
 * each change to registered listeners. It also keeps a set of held string keys: a task submitted
 * under a key runs at once if no keys are held or its own key is held, and otherwise it waits
 * until the last key is released. At that point all waiting tasks run in the order they were
 * queued. Key and task operations are public only in posted form through
 * ThreadHelper.runOnMainThread, so the private methods that change activeKeys and pendingTasks run
 * wherever that helper schedules them.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 管理就绪状态，并在存在其他活动键时延迟执行任务，直到所有键被释放。
 */
public class ReadyGate {
    /**
     * Copy-on-write lists let tasks and listeners be iterated over a snapshot while entries are
     * added or removed elsewhere.
     */
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> activeKeys = new CopyOnWriteArrayList<>();
    private final List<BooleanCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();
    private final ReadyState state = new ReadyState();

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first initialized, which the JVM
     * does once and in a thread-safe way.
     */
    public static class SingletonHolder {
        private static final ReadyGate INSTANCE = new ReadyGate();

        private SingletonHolder() {
        }

        public static ReadyGate getInstance() {
            return INSTANCE;
        }
    }

    private ReadyGate() {
    }

    public static ReadyGate getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Listeners are called synchronously on the calling thread, after the state has been updated.
     */
    public void notifyStateChanged(boolean ready) {
        this.state.ready = ready;
        if (ready) {
            this.state.markReady();
        } else {
            this.state.markNotReady();
        }
        Iterator<BooleanCallback<Boolean>> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onResult(ready);
        }
    }

    public boolean isReady() {
        // The flag is read only after refresh() has run, so the value returned is whatever
        // ReadyState holds once that refresh is done.
        this.state.refresh();
        return this.state.ready;
    }

    /**
     * Null is ignored but duplicates are not filtered, so a callback added twice is notified twice
     * and needs two removals.
     */
    public void addListener(BooleanCallback<Boolean> booleanCallback) {
        if (booleanCallback != null) {
            this.listeners.add(booleanCallback);
        }
    }

    public void removeListener(BooleanCallback<Boolean> booleanCallback) {
        if (booleanCallback != null) {
            this.listeners.remove(booleanCallback);
        }
    }

    public void postAcquireKey(String str) {
        ThreadHelper.runOnMainThread(() -> {
            acquireKey(str);
        }, false);
    }

    /**
     * Null and already-held keys are ignored, so each key is held at most once and a single
     * release frees it.
     */
    private void acquireKey(String str) {
        if (str != null) {
            if (this.activeKeys.contains(str)) {
                return;
            }
            this.activeKeys.add(str);
        }
    }

    public void postReleaseKey(String str) {
        ThreadHelper.runOnMainThread(() -> {
            releaseKey(str);
        }, false);
    }

    /**
     * Removing a key that is not held changes nothing, but the pending tasks still run whenever no
     * keys remain.
     */
    private void releaseKey(String str) {
        this.activeKeys.remove(str);
        if (this.activeKeys.isEmpty()) {
            Iterator<Runnable> it = this.pendingTasks.iterator();
            while (it.hasNext()) {
                StringDecoder.decode(new byte[0], new byte[0]);
                StringDecoder.decode(new byte[0], new byte[0]);
                it.next().run();
            }
            // Cleared after the loop because the iterator walks a snapshot; each pending task runs
            // once and is then dropped.
            this.pendingTasks.clear();
        }
    }

    public void postRunOrDefer(String str, Runnable runnable) {
        ThreadHelper.runOnMainThread(() -> {
            runOrDefer(str, runnable);
        }, false);
    }

    private void runOrDefer(String str, Runnable runnable) {
        // Example: with key a held, a task under b is queued and a task under a runs now;
        // releasing a then runs the queued b task. A null key never matches, so its task is queued
        // whenever any key is held.
        if (!this.activeKeys.isEmpty() && !this.activeKeys.contains(str)) {
            StringDecoder.decode(new byte[0], new byte[0]);
            String message = StringDecoder.decode(new byte[0], new byte[0]) + str;
            this.pendingTasks.add(runnable);
            return;
        }
        runnable.run();
    }
}
