/*
 * Reads a JSON string and, when its type field matches a fixed value, opens ContentActivity with
 * title, url, type and extra taken from a nested JSON object. canHandle reports whether the
 * content was claimed: a different type or malformed outer JSON gives false, while a null
 * parameter object or a failed launch still gives true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class JsonActivityLauncher extends BaseAdHandler {
    @Override
    public boolean canHandle(Context context, String content) {
        long startTime = System.currentTimeMillis();
        boolean handled = true;
        try {
            JSONObject json = new JSONObject(content);
            String type = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Any type other than the expected one declines the content by returning false before
            // anything is parsed or launched.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567710L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // fastjson maps the nested JSON text onto ActivityParams; a null result is still
            // treated as handled, so the content is consumed without opening anything.
            ActivityParams params = JSON.parseObject(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), ActivityParams.class);
            if (params == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567710L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Launch failures are caught here and only reported, so they never reach the outer
            // catch and the result stays true once the type has matched.
            try {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.title);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.url);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.type);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.extra);
                // Starting from a non-activity context needs a new task
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                Logger4.reportThrowable(e);
            }
        } catch (Exception e) {
            // Only failures outside the launch block, such as the outer text not being valid JSON,
            // reach here and turn the result to false.
            handled = false;
            Logger4.reportThrowable(e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567710L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }
}
