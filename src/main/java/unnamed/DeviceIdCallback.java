package unnamed;

/** Answer of a device-id lookup: whether an id was found, and the id. */
public interface DeviceIdCallback {
    void onResult(boolean found, String deviceId);
}
