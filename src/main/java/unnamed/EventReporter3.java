/*
 * Records analytics events through the EventTracker2 instance obtained for this API's context,
 * either on the caller's thread or handed to BackgroundExecutor. submitEvent queues a task that
 * runs logEvent, which calls recordEvent, so both routes end in the same tracker call. fetchStatus
 * separately builds a request whose success path only writes a log line.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter3 extends BaseApi {

    public EventReporter3(Context context) {
        super(context);
    }

    /**
     * Body of the background task from submitEvent; it goes through recordEvent rather than the
     * tracker directly, so the synchronous and queued paths record the same way.
     */
    private void logEvent(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        recordEvent(event, data);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * 上报事件
     */
    public void submitEvent(String event, JSONObject data) {
        // Returns without waiting; the lambda holds the same data object, so a caller that edits
        // data after this call may change what gets recorded.
        long startTime = System.currentTimeMillis();
        BackgroundExecutor.execute(() -> {
            logEvent(event, data);
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 同步:上报事件
     */
    public void recordEvent(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // Runs on whatever thread calls it, and looks up the tracker with mContext on every call.
        EventTracker2.getInstance(mContext).logEvent(event, data);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchStatus(final String url) {
        long startTime = System.currentTimeMillis();
        // Method code 0 with a null body; the response itself is ignored and the listener only
        // logs a fixed message with a null tag.
        requestBuilder()
                .url(url)
                .method(0)
                .body(null)
                .successListener(response -> {
                    long startTime1 = System.currentTimeMillis();
                    LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime1 = System.currentTimeMillis();
                    if (endTime1 - startTime1 > 1710472567741L) {
                        System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .withDefaults()
                .build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
