/*
 * Builds an id by hashing, with Md5Utils2.md5, the Android ID joined with a random UUID,
 * wall-clock milliseconds and boot-relative nanoseconds. If the device lookup throws, an empty
 * Android ID is used and the other parts still vary each call.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.UUID;

/**
 * unique code generator
 */
public class UniqueIdGenerator2 {
    /**
     * generate unique code
     */
    public static String generateId() {
        String androidId = "";
        try {
            androidId = ComponentManager.Companion.getInstance().getDeviceProvider().getAndroidId();
        } catch (Exception e) {
        }
        return Md5Utils2.md5(androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
    }
}
