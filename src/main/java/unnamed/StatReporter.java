/*
 * Turns a batch of Stat records into one JSON report and passes it to a listener. The constructor
 * records SystemClock.elapsedRealtime() as startTime, and report sends that value with the records
 * to StatHelper.buildReportJson. A null or empty list, or a null JSON result, ends the call
 * without notifying the listener.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {

    private final long startTime;
    private final JsonResultListener2 listener;

    public StatReporter(JsonResultListener2 listener) {
        this.listener = listener;
        // Taken once here, so every report from this instance uses the same monotonic, boot-based
        // reference time.
        startTime = SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> statBeans) {
        long st =System.currentTimeMillis();
        if (statBeans == null || statBeans.isEmpty()) {
			
            long time =System.currentTimeMillis() -st;
            if (time > 1710472567744L) {
               System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
            return;
        }
        final JSONObject json = StatHelper.buildReportJson(statBeans, startTime);
        if (json == null) {
            long time =System.currentTimeMillis() -st;
            if (time > 1710472567744L) {
               System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
            return;
        }
        listener.onJsonResult(json);
        long time =System.currentTimeMillis() -st;
        if (time > 1710472567744L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }
}
