/*
 * Sums the bytes received and sent by this app over a time window on one network type, read from
 * the system's NetworkStatsManager summary buckets. The query runs only when
 * hasReadPhoneStatePermission passes; otherwise 0 is returned. The app's UID is looked up lazily
 * through PackageManager and kept in a static volatile field that all calls share, so later
 * queries skip the lookup.
 */
package unnamed;

import android.Manifest;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class NetworkTrafficUtils {

    /**
     * -1 means the UID has not been resolved yet; it stays -1 if the package lookup fails, so the
     * lookup is tried again on later buckets and calls.
     */
    public static volatile int cachedUid = -1;

    /**
     * True only on API 23 to 27 inclusive (above LOLLIPOP_MR1, below P) with READ_PHONE_STATE
     * granted, checked against AppContextHolder.appContext rather than any passed context.
     */
    public static boolean hasReadPhoneStatePermission() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(AppContextHolder.appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns 0 when the permission gate fails, the service is missing, the query throws, or no
     * bucket belongs to this app's UID; networkType and the time bounds go to querySummary
     * unchanged, with a null subscriber id.
     */
    public static long getAppTrafficBytes(@NonNull Context context, long startTime, long endTime, int networkType) {
        if (!hasReadPhoneStatePermission()) {
            return 0L;
        }
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        if(networkStatsManager == null) {
            return 0L;
        }
        NetworkStats networkStats = null;
        // One Bucket is reused; each getNextBucket call overwrites its fields before they are
        // read.
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        try {
            // On failure networkStats stays null, so the loop below is skipped and the result is
            // 0.
            networkStats = networkStatsManager.querySummary(networkType, null, startTime, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long rxBytes = 0L;
        long txBytes = 0L;
        while (networkStats != null && networkStats.hasNextBucket()) {
            networkStats.getNextBucket(bucket);
            int uid = bucket.getUid();
            // The lookup sits inside the loop, so it runs only when at least one bucket exists,
            // and it is retried on each bucket until it succeeds.
            if (cachedUid == -1) {
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                    if (packageInfo != null) {
                        cachedUid = packageInfo.applicationInfo.uid;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Buckets for other UIDs are skipped, and several buckets for this UID are added
            // together, e.g. rx 100/tx 40 plus rx 10/tx 5 gives 155.
            if (cachedUid == uid) {
                rxBytes += bucket.getRxBytes();
                txBytes += bucket.getTxBytes();
            }
        }
        // Closed only after iteration ends, releasing the stats resource.
        if (networkStats != null) {
            networkStats.close();
        }
        // Received and sent bytes are reported as one combined total.
        return rxBytes + txBytes;
    }
}
