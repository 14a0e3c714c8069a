/*
 * Reads a JSON message and, when its top-level string field equals one decoded value and a nested
 * object is present, copies many nested fields into an Intent as extras and starts
 * YGSdkWebActivity. canHandle returns true only after startActivity returns. A non-matching
 * message, or any exception while parsing or launching, leads to false. Elapsed time is measured
 * from entry on both exit paths.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * canHandle overrides BaseAdHandler; it both decides and acts, so a true result means the activity
 * has already been launched.
 */
public class WebJumpHandler extends BaseAdHandler {
    @Override
    public boolean canHandle(Context context, String str) {
        // The start time is read before parsing so both the success and failure paths can report
        // elapsed time.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Malformed JSON throws here; the catch below turns that into a false result.
            JSONObject jSONObject = new JSONObject(str);
            // optString returns an empty string when the key is absent, which the isEmpty check
            // rejects.
            String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject returns null when the key is missing or holds a non-object value.
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // All three conditions must hold; otherwise nothing is launched and control drops to
            // the false return.
            if (!TextUtils.isEmpty(optString) && optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && optJSONObject != null) {
                // optInt yields 0 when the field is missing or not numeric.
                int optInt = optJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optInt);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Kept in a local because the same value is stored again under another key later
                // and passed to PushMessageHelper.
                String optString2 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
                // Each optBoolean gives an explicit default for a missing field: true here and in
                // three later calls, false in the others.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                // Both strings are read before they are put; the two reads and the two puts could
                // be paired without changing the result.
                String optString3 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String optString4 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString3);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString4);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
                // started from a non-Activity context; setFlags replaces any flags set earlier.
                intent.setFlags(268435456);
                // This optBoolean call has no explicit default, so a missing field gives false.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The intent and nested object go to PushMessageHelper after all direct extras are
                // set, so any key the helper writes overwrites an earlier one with the same name.
                PushMessageHelper.putPayloadExtra(intent, optJSONObject);
                PushMessageHelper.putIntentExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
                // setClass makes the intent explicit, so only YGSdkWebActivity in this context's
                // package can receive it.
                intent.setClass(context, YGSdkWebActivity.class);
                // A launch failure such as ActivityNotFoundException is caught below, so the
                // method returns false even though the intent was fully built.
                context.startActivity(intent);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472568269L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            // Every exception is only printed; the method then falls through to the timing check
            // and returns false.
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568269L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached for a non-matching type value, a missing nested object or any caught exception.
        return false;
    }
}
