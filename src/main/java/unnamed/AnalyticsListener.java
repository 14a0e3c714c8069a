/*
 * Receives ad lifecycle events such as load, show, impression, click, skip, complete and close,
 * each with a map of accompanying data.
 */
package unnamed;

import java.util.Map;

public interface AnalyticsListener {
    void onImpression(Map<String, Object> map);
    void onClick(Map<String, Object> map);
    /**
     * Errors carry a numeric code and a message in addition to the data map.
     */
    void onError(int errorCode, String errorMessage, Map<String, Object> map);
    void onClose(Map<String, Object> map);
    void onShow(Map<String, Object> map);
    void onLoad(Map<String, Object> map);
    void onSkip(Map<String, Object> map);
    void onComplete(Map<String, Object> map);
    void onStart(Map<String, Object> map);
    void onFinish(Map<String, Object> map);
}
