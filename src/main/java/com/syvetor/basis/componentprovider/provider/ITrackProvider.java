/*
 * Tracking setup, and events sent by name with org.json properties.
 */
package com.syvetor.basis.componentprovider.provider;

import org.json.JSONObject;

/** Analytics. */
public interface ITrackProvider {
    void initTracking();

    void trackEvent(String eventName, JSONObject properties);
}
