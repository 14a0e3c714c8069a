/*
 * Contract for logging named events with JSON parameters, plus flushing.
 */
package unnamed;

import org.json.JSONObject;

public interface EventLogger { void logEvent(String eventName, JSONObject params); void flush(); }
