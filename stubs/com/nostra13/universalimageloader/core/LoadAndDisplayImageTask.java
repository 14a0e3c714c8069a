// Stand-in for Universal Image Loader (com.nostra13.universalimageloader); the app carries its own copy of the loader.
package com.nostra13.universalimageloader.core;

import android.os.Handler;

public abstract class LoadAndDisplayImageTask implements Runnable {
    public abstract String getLoadingUri();

    // Runs the task on the handler's thread, or here when there is no handler.
    public static void runTask(Runnable task, Object displayOptions, Handler handler, Object engine) {
        if (handler == null) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
