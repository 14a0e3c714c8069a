/*
 * Declares a reporting contract: one method returns an int status for an event at a position, two
 * others record failures and tracked events.
 */
package unnamed;

public interface EventReporter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    int checkStatus(String eventType, String eventName, String positionId, boolean realTime, boolean statistics);
    void trackFailure(String eventType, String eventName, String reason);
    void trackEvent(String eventType, String eventName, String positionId, int layer, String info);
}
