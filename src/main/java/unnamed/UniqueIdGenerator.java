/*
 * Builds a random identifier by MD5-hashing the device id, a random UUID, wall-clock milliseconds
 * and boot-relative nanoseconds.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.UUID;

public final class UniqueIdGenerator {

    public static String generateUniqueId() {
        AppContextHolder.getApplication();
        return Md5Utils2.md5(ComponentManager.Companion.getInstance().getDeviceComponent().getDeviceId() + UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
    }
}
