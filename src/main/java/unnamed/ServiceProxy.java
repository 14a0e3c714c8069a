/*
 * Forwards status, progress and foreground-notification requests to DownloadQueueManager. When the
 * service is already connected, each call goes straight through. Otherwise the call is wrapped in
 * a Task inside a BindWaiter and handed to bindService, and the calling thread blocks on that
 * waiter until its run method has executed the task or a timeout expires. The value the task
 * stored is then read through getValue. The waiting must happen off the main thread, because the
 * binding callback needs the main thread to run.
 */
package unnamed;

import android.app.Notification;
import android.os.Looper;

import java.io.File;

public class ServiceProxy {

    /**
     * The waiter's monitor is taken before bindService, and run takes the same monitor. That way
     * notifyAll cannot fire in the gap before wait starts. If bindService runs the waiter on this
     * same thread, the reentrant lock lets it finish at once, and the wait is skipped.
     */
    private void runWhenBound(Task task) {
        final BindWaiter waiter = new BindWaiter(task);
        synchronized (waiter) {
            DownloadQueueManager.getInstance().bindService(waiter);
            if (!waiter.isFinished()) {
                // If the main thread blocked here, the binding callback could never run on it, so
                // the method throws instead of waiting for the whole timeout.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    throw new IllegalThreadStateException("Sorry, FileDownloader can not block the main thread, because the system is also  callbacks ServiceConnection#onServiceConnected method in the main thread.");
                }
                try {
                    // The wait lasts up to 200000 ms, which is 200 s. On a timeout or an interrupt
                    // the method returns anyway, and the task's getValue then yields its field
                    // default, which is 0.
                    waiter.wait(200000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public byte getStatus(final int id, final String path) {
        if (DownloadQueueManager.getInstance().isConnected()) {
            return DownloadQueueManager.getInstance().getStatus(id, path);
        } else if (path != null && new File(path).exists()) {
            // The file-existence shortcut returns -3 without binding, and it applies only while
            // the service is not yet connected.
            return -3;
        } else {
            Task task = new Task() {
                private byte status;

                @Override
                public Object getValue() {
                    return status;
                }

                @Override
                public void execute() {
                    status = DownloadQueueManager.getInstance().getStatus(id, path);
                }
            };
            runWhenBound(task);
            // The boxed Byte from getValue is unboxed here, which works because status is a byte
            // field.
            return (byte) task.getValue();
        }
    }

    /**
     * When the service is not yet connected, the startForeground call is deferred until binding
     * completes, and this method blocks like the getters do.
     */
    public void updateNotification(final int id, final Notification notification) {
        if (DownloadQueueManager.getInstance().isConnected()) {
            DownloadQueueManager.getInstance().startForeground(id, notification);
            return;
        }
        runWhenBound(new Task() {
            @Override
            public void execute() {
                DownloadQueueManager.getInstance().startForeground(id, notification);
            }

            @Override
            public Object getValue() {
                return null;
            }
        });
    }

    public long getSoFarBytes(final int id) {
        if (DownloadQueueManager.getInstance().isConnected()) {
            return DownloadQueueManager.getInstance().getSoFarBytes(id);
        } else {
            Task task = new Task() {
                private long soFarBytes;

                @Override
                public Object getValue() {
                    return soFarBytes;
                }

                @Override
                public void execute() {
                    soFarBytes = DownloadQueueManager.getInstance().getSoFarBytes(id);
                }
            };
            runWhenBound(task);
            return (long) task.getValue();
        }
    }

    public long getTotalBytes(final int id) {
        if (DownloadQueueManager.getInstance().isConnected()) {
            return DownloadQueueManager.getInstance().getTotalBytes(id);
        } else {
            Task task = new Task() {
                private long totalBytes;

                @Override
                public Object getValue() {
                    return totalBytes;
                }

                @Override
                public void execute() {
                    totalBytes = DownloadQueueManager.getInstance().getTotalBytes(id);
                }
            };
            runWhenBound(task);
            return (long) task.getValue();
        }
    }

    /**
     * The execute method runs inside the waiter's synchronized block, on whichever thread runs it.
     * The getValue method is read afterwards by the thread that waited.
     */
    public interface Task {
        void execute();
        Object getValue();
    }

    /**
     * Synchronizing on itself ties this object to the wait in runWhenBound. Setting finished and
     * calling notifyAll inside that lock guarantees the waiting thread sees the result once it
     * wakes.
     */
    public static class BindWaiter implements Runnable {
        private final Task task;

        public BindWaiter(Task task) {
            this.task = task;
        }

        /**
         * This flag is written and read only while the waiter's monitor is held, which is why it
         * needs no volatile.
         */
        private boolean finished = false;

        public boolean isFinished() {
            return finished;
        }

        @Override
        public void run() {
            synchronized (this) {
                task.execute();
                finished = true;
                notifyAll();
            }
        }
    }

}
