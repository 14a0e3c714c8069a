package unnamed;

import org.json.JSONObject;

/** The scene-ad service that AppContext asks for (through ModuleManager): load and show by slot, and its state. */
public interface AdLoader3 extends ApplicationHolder {

    /** Answer of a request: success, code, message and data. */
    interface ResultCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    boolean isReady();

    long getElapsedTime();

    void requestAd(String slotId, ResultCallback callback);

    void showAd(String slotId, String message, ResultCallback callback);

    String getPlacementId();

    default boolean isLoaded() {
        return isReady();
    }

    default long getLoadTime() {
        return getElapsedTime();
    }

    default String getLoaderTag() {
        return getPlacementId();
    }

    /** Authorization through a platform: refused unless the service does it. */
    default void requestAuth(String platform, String scene, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(false, null, null, new JSONObject());
        }
    }

    /** Sign-in through a platform: refused unless the service does it. */
    default void requestLogin(String platform, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(false, null, null, new JSONObject());
        }
    }
}
