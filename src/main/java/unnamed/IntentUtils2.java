/*
 * Starts activities through intents built from decoded strings, and turns any thrown exception
 * into a false result instead of a crash. openUri and openStoreApp check their inputs, build an
 * intent with a fixed flag and pass it to startIntent. openStorePage tries a store URI first and
 * falls back to openStoreApp only when that launch returns false. launchPackage and
 * startIntentForResult use the same catch, print and return-false pattern, one for a package's
 * launch intent and one for launches that return a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {
    public static void openStorePage(Context context) {
        String storeUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!startIntent(context, new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(storeUrl)))) {
            openStoreApp(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean openUri(Context context, String url) {
        // A null context or a null or empty url returns false before any parsing, so callers can
        // pass unchecked input.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Guards against a null parse result so the intent is never built around a null uri.
        if (uri == null) {
            return false;
        }
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(268435456);
        return startIntent(context, intent);
    }

    public static boolean launchPackage(Context context, String packageName) {
        try {
            // A null context, or any failure while looking up or starting the launch intent, is
            // caught here and reported as false after printing the stack trace.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void prepareStrings() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This is the shared launch step for openStorePage, openUri and openStoreApp; the boolean lets
     * a caller choose a fallback, as openStorePage does.
     */
    public static boolean startIntent(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openStoreApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // The package name is appended as-is to a decoded prefix, with no encoding, so it appears
        // verbatim in the URI.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(268435456);
        return startIntent(context, intent);
    }

    /**
     * Uses the activity rather than a plain context so that the result is delivered back to it
     * under requestCode.
     */
    public static boolean startIntentForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void prepareLinks() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // The formatted result is not used.
    public static void buildMessage(String link, String appUrl, boolean autoRedirect, boolean ban, boolean crashed, boolean plat, boolean allowPartialRestart) {
        String template = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The link is URL-encoded with a decoded charset name before formatting; a bad charset
            // name or a template that does not fit the seven arguments throws here and is
            // swallowed.
            String.format(template, URLEncoder.encode(link, StringDecoder.decode(new byte[]{}, new byte[]{})), appUrl, Boolean.valueOf(autoRedirect), Boolean.valueOf(ban), Boolean.valueOf(crashed), Boolean.valueOf(plat), Boolean.valueOf(allowPartialRestart));
        } catch (Exception e) {
        }
    }
}
