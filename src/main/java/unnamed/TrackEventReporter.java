/*
 * Forwards tracking events to the track provider from ComponentManager, but only for names listed
 * in allowedEvents. For those events, when a cached reflection probe finds a certain declared
 * field, an extra key with value 2 is added to the parameters before they are sent.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class TrackEventReporter implements EventReporter2 {

    /**
     * A fixed-size list built once; reportEvent passes on only names it contains.
     */
    private static final List<String> allowedEvents = Arrays.asList();

    /**
     * null means the probe has not run yet; afterwards the cached answer is reused.
     */
    private Boolean targetFieldCache = null;

    // Checks once via reflection whether the probed field exists and caches the result
    private boolean hasTargetField() {
        if (targetFieldCache != null)
            return targetFieldCache;
        try {
            ReflectionProbe.Target.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            targetFieldCache = true;
        } catch (Throwable t) {
            // Any Throwable, including linkage errors, counts as the field being absent and is
            // cached.
            targetFieldCache = false;
        }
        return targetFieldCache;
    }

    @Override
    public void reportEvent(Context context, String eventName, JSONObject extraParams) {
        if (allowedEvents.contains(eventName)) {
            try {
                if (hasTargetField() && extraParams != null) {
                    extraParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable e) {
                // ignore
            }
            ComponentManager.Companion.getInstance().getTrackProvider().trackEvent(eventName, extraParams);
        }
    }
}
