/*
 * Runnable that, when run with a non-negative timestamp, packs the timestamp and count into a JSON
 * object, logs them and passes them to the StatsReporter5 singleton.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {

    private final long timestamp;
    private final int count;

    public ReportTask(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    /**
     * Builds the payload with two keyed fields, logs the values, then reports the payload under a
     * fixed event key.
     */
    private void sendReport() {
        long start = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            StatsReporter5.getInstance().reportData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if(end-start>1710472568288L){
            System.out.println(""+(end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // A negative timestamp skips reporting entirely; zero and positive values are sent, for
        // example timestamp 0 with count 3 is reported.
        if (timestamp >= 0) {
            sendReport();
        }
        long end = System.currentTimeMillis();
        if(end-start>1710472568288L){
            System.out.println(""+(end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
