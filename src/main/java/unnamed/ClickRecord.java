/*
 * Holds one ad click: the package name of the clicked ad's app, the click time in milliseconds and
 * an app name, with a check for whether the click is old enough to count as expired. The two
 * annotated fields fix their JSON names for Gson.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickRecord {

    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    @SerializedName("clickTime")
    private long clickTime;

    /**
     * Not annotated, so Gson maps it under its own field name; it is also left out of toString.
     */
    private String appName;

    public String getAdAppPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = adAppPackageName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568175L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long startTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568175L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long time = clickTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568175L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public void setClickTime(long n) {
        long startTime = System.currentTimeMillis();
        // The value must use the same millisecond clock as System.currentTimeMillis for
        // isClickExpired to compare it correctly.
        clickTime = n;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568175L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Expired once three days have passed since the click
    public boolean isClickExpired() {
        long startTime = System.currentTimeMillis();
        // 259200000 ms is 3 x 24 x 60 x 60 x 1000; a click at time T counts as expired from T +
        // 259200000 on, the boundary included because of >=. An unset clickTime of 0 counts as
        // expired, and a clickTime ahead of the current clock gives a negative difference and is
        // not expired.
        boolean expired = System.currentTimeMillis() - this.clickTime >= 259200000L;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568175L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String name = appName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568175L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public void setAppName(String appName) {
        long startTime = System.currentTimeMillis();
        this.appName = appName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568175L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Only the package name and click time appear; the package name is followed by a closing
        // quote and the text ends with a closing brace.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime + '}';
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568175L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
