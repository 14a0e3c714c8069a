/*
 * Applies one A/B setting from a call's JSON params. Common handling gets the first chance.
 * Otherwise "value" is stored under "field" in the settings store, and also under "spKey" when the
 * store is enabled. The store's result is then reported through the success or failure callback.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AbTestHandler extends BaseHandler {

    public SettingsStore2 abTestManager;

    @Override
    public boolean handle(Candidate candidate) throws JSONException {
        JSONObject outCall = new JSONObject(candidate.params);

        // Params are parsed before this check, so malformed JSON throws even when no store is set.
        if(abTestManager == null) return  false;

        if(handleCommon(outCall, candidate)) {
            return true;
        }

        String key = outCall.optString("field");

        if(TextUtils.isEmpty(key)) return false;

        Object value = outCall.get("value");

        abTestManager.put(key, value);

        if(abTestManager.isEnabled()){
            String spKey = outCall.optString("spKey");
            abTestManager.set(spKey, value);
        }

        PatchResult patchResult = abTestManager.get();
        if(patchResult.success) {
            callbackSuccess(candidate);
        }else {
            callbackFailure(patchResult.errorCode, patchResult.errorMessage, candidate);
        }
        return true;
    }

    @Override
    public String getName() {
        return "abtest";
    }

}
