/*
 * Handles candidates of type route by reading a schema from their JSON and routing them through a
 * resolver.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteHandler extends BaseHandler {

    public StringCallback resolver = null;

    @Override
    public boolean handle(Candidate candidate) throws
            JSONException {

        // Invalid JSON throws JSONException out of handle; a missing schema key yields an empty
        // string, which takes the fallback path.
        JSONObject jsonObject = new JSONObject(candidate.json);
        final String schema = jsonObject.optString("schema");
        if (TextUtils.isEmpty(schema)) {
            handleFallback("", candidate);
            return true;
        }

        if (resolver != null) {
            resolver.onString(schema);
            PatchResult result = resolver.get();
            if (result.direct) {
                routeDirect(candidate);
            } else {
                routeVia(result.primary, result.secondary, candidate);
            }

            return true;
        }

        // Without a resolver, the candidate is left unhandled.
        return false;
    }

    @Override
    public String getType() {
        return "route";
    }
}
