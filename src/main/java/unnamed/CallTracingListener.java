/*
 * OkHttp event listener that times each call from its start to its end or failure and logs the
 * milliseconds.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/** Logs how long each OkHttp call takes. */
public class CallTracingListener extends EventListener {
    private static final String TAG = "CallTracing";
    /**
     * OkHttp asks the factory for a listener per call, so each call gets its own startNanos.
     */
    private static final EventListener.Factory FACTORY = call -> new CallTracingListener();

    private long startNanos;

    public static EventListener.Factory get() {
        return FACTORY;
    }

    @Override
    public void callStart(Call call) {
        startNanos = System.nanoTime();
    }

    @Override
    public void callEnd(Call call) {
        // Integer division truncates, so 1,999,999 ns logs as 1ms.
        Log.d(TAG, call.request().url() + " " + (System.nanoTime() - startNanos) / 1000000L + "ms");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        Log.d(TAG, call.request().url() + " failed after " + (System.nanoTime() - startNanos) / 1000000L + "ms: " + ioe);
    }
}
