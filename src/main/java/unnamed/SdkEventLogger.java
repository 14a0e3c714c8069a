/*
 * Overrides an event-reporting hook to ignore its arguments and only time itself.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class SdkEventLogger extends BaseComponent {
	// Does nothing besides the timing check
	@Override
	public void reportEvent(Context context, String eventName, JSONObject params) {
		long startTime = System.currentTimeMillis();
		// Both clock reads run back to back, so elapsed is usually zero.
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710472567754L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

}
