/*
 * Static helpers that produce identifiers: an MD5 digest built from device and time data, and a
 * random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator2 {

    /**
     * 生成唯一字符串：由 AndroidId、UUID、当前毫秒与开机以来的纳秒数拼接后取摘要
     *
     * @return 唯一字符串
     */
    public static String generateUniqueId() {
        long start = System.currentTimeMillis();
        String androidId = "";
        try {
            // Any exception while getting the module or the Android ID leaves androidId empty, so
            // a digest is still produced from the remaining parts.
            AppConfig appConfig = ModuleManager.get(AppConfig.class);
            androidId = DeviceInfo.getAndroidId(appConfig.getApplication());
        } catch (Exception e) {
            androidId = "";
        }
        String uuid = UUID.randomUUID().toString();
        long l = System.currentTimeMillis();
        long time = SystemClock.elapsedRealtimeNanos();
        // The random UUID, wall-clock milliseconds and boot-relative nanoseconds vary between
        // calls even when the Android ID is empty or repeated.
        String unString = androidId + uuid + l + time;
        // Hashing the concatenation gives a fixed-length string whatever the length of the inputs.
        String value = Md5Utils.stringMd5(unString);
        long end = System.currentTimeMillis();
        if(end-start>1710472568487L){
            System.out.println(""+(end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 生成 9 位随机数
     */
    public static int nextRandomNumber() {
        long start = System.currentTimeMillis();
        // nextInt(899999999) returns 0 to 899999998; adding 100000000 gives 100000000 to
        // 999999998, so the result always has nine digits.
        int result = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long end = System.currentTimeMillis();
        if(end-start>1710472568487L){
            System.out.println(""+(end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
