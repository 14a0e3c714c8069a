/*
 * Holds a session key and a device id. toMap exposes them, plus a fixed android platform value, in
 * a new HashMap on every call, so callers may change the result.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DeviceParams implements ConfigProvider {
    public final String deviceId;
    public final String sessionKey;

    public DeviceParams(String sessionKey, String deviceId) {
        this.sessionKey = sessionKey;
        this.deviceId = deviceId;
    }

    @Override
    public Map<String, String> toMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("", this.sessionKey);
        hashMap.put("device_id", this.deviceId);
        hashMap.put("device_platform", "android");
        return hashMap;
    }
}
