/*
 * Forwards an event id to analytics with no extra data; the Context argument is not used.
 */
package unnamed;

import android.content.Context;

public class ActivityEventHelper {
    public static void onEvent(Context context, String eventId) {
        AnalyticsInitializer.track(eventId, null);
    }
}
