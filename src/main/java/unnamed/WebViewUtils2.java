/*
 * Configures Android WebViews, keeps a registry of them, and offers helpers for posting JSON,
 * running scripts, inserting values into script text, routing links and tearing views down.
 * setupWebView applies a fixed set of settings and then registers the view through addWebView in a
 * static list of weak references. setBlockNetworkImage later walks that list to toggle image
 * blocking on every registered view that is still reachable. Both methods that touch the list lock
 * on the class object and prune cleared references as they go, so the list does not keep views in
 * memory. The other helpers share no state, and most of them do nothing on null or blank input.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * All members are static, and the webViews list is the only shared state.
 */
public class WebViewUtils2 {

    /**
     * Holds the registered WebViews weakly so destroyed or unreferenced views can still be garbage
     * collected. It stays null until addWebView first creates it, so setBlockNetworkImage does
     * nothing before any view is registered.
     */
    private static ArrayList<WeakReference<WebView>> webViews = null;

    /**
     * Applies the image-blocking flag to each registered view that is still reachable, and drops
     * cleared entries from the registry in the same locked pass.
     */
    public static void setBlockNetworkImage(boolean isBlock) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            synchronized (WebViewUtils2.class) {
                if (webViews != null) {
                    // Dead entries are collected here and removed after the loop because removing
                    // from an ArrayList during a for-each loop would throw
                    // ConcurrentModificationException.
                    ArrayList<WeakReference<WebView>> isEmptyWeb = new ArrayList<>();
                    for (WeakReference<WebView> weakReference : webViews) {
                        if (weakReference == null) {
                            isEmptyWeb.add(weakReference);
                        } else {
                            WebView webView = weakReference.get();
                            if (webView == null) {
                                isEmptyWeb.add(weakReference);
                            } else {
                                WebSettings settings = webView.getSettings();
                                if (settings != null) {
                                    settings.setBlockNetworkImage(isBlock);
                                }
                            }
                        }
                    }
                    webViews.removeAll(isEmptyWeb);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568286L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a new envelope object with two keys set to 0 and the caller's JSON under a third key,
     * then sends it as the body of a POST to url. If put throws, the stack trace is printed and
     * whatever was added so far is still posted.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() with no charset argument encodes with the platform default charset.
        byte[] postData = params.toString().getBytes();
        webView.postUrl(url, postData);
        // Passes the same view, URL and body on to the Sensors Data auto-track helper after the
        // POST has been issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes three named JavaScript interfaces, but only below API level 17. For example, on API
     * 16 all three removals run, and on API 21 none of them do.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long currentTimeMillis = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Detaches the view from its parent on API 15 and later, clears its child views, then destroys
     * it. The view must not be used after this call. No registry entry is removed here; the weak
     * reference is pruned by a later scan once the view has been collected.
     */
    public static void destroyWebView(WebView webView) {
        long currentTimeMillis = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                // The cast assumes the parent is a ViewGroup, and a null parent skips the removal.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Inserts the non-null arguments, separated and with strings wrapped, right after the first marker character
    public static String fillPlaceholders(String str, Object... objects) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null, empty or whitespace-only str, a null objects array, or a str without the marker
        // is returned unchanged.
        if (str != null && !TextUtils.isEmpty(str.trim())) {
            if (objects != null) {
                int index = str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (index != -1) {
                    StringBuffer strBuffer = new StringBuffer();
                    // Using index + 1 keeps the marker itself in the prefix, so the values land
                    // directly after it. If the marker sits at index 5, characters 0 to 5 come
                    // first and the text from index 6 follows the values.
                    strBuffer.append(str.substring(0, index + 1));
                    int count = 0;
                    for (Object object : objects) {
                        if (object != null) {
                            if (object instanceof String) {
                                object = StringDecoder.decode(new byte[]{}, new byte[]{}) + object + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            // count tracks the values actually appended, not the loop position, so
                            // a separator goes only between non-null values. For example, (null,
                            // 1, 2) yields 1, separator, 2, with nothing before the 1.
                            if (count == 0) {
                                strBuffer.append(object);
                            } else {
                                strBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                strBuffer.append(object);
                            }
                            count++;
                        }
                    }
                    // The rest of the string after the marker is appended unchanged, so only the
                    // first marker occurrence is filled.
                    strBuffer.append(str.substring(index + 1, str.length()));
                    str = strBuffer.toString();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Runs the script only when the view is non-null and the script has non-blank text. Exceptions
     * from the call are printed and swallowed, so the caller gets no failure signal.
     */
    public static void evaluateJs(DWebView mWebView, String tempScript) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (mWebView != null && tempScript != null && !TextUtils.isEmpty(tempScript.trim())) {
                mWebView.evaluateJavascript(tempScript);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a fixed configuration to webView and registers it; if either argument is null,
     * nothing happens. setWebContentsDebuggingEnabled is a static, process-wide switch, so the
     * flag affects every WebView in the app, not just this one.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void setupWebView(Context context, WebView webView, boolean isDebuggerEnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (webView == null || context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568286L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The application context, not the one passed in, is used to resolve the database
        // directory.
        Context appContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(isDebuggerEnable);
        }
        // A plain WebChromeClient replaces any chrome client that was set earlier.
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        // On this early return, the debugging flag and chrome client are already applied, but the
        // view is not registered.
        if (webSettings == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568286L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许js 打开新的 Window
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the private app directory if it does not exist, and its path becomes the
        // WebView database path.
        String dir = appContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Registering here lets later setBlockNetworkImage calls reach this view. addWebView skips
        // views that are already present, so calling setupWebView twice leaves only one entry.
        addWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, compatibility mode lets a secure page load some insecure subresources,
            // as the platform defines for that mode.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // This only has an effect below API 17; see removeJavascriptInterfaces.
        removeJavascriptInterfaces(webView);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On API 19 and later, cleans value, builds a script from it and evaluates it, then reports to
     * callback whether the script result equals a fixed expected string. On older APIs, or when
     * building or starting the evaluation throws, the callback receives true. An empty value sends
     * false to the callback first.
     */
    public static void checkJsResult(WebView webView, String value, final ValueCallback<Boolean> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(value) && callback != null) {
            callback.onReceiveValue(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Two regex patterns are stripped from value before the format string inserts it
                // twice into the script.
                value = value.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                value = value.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                String script = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value, value);
                // evaluateJavascript invokes this lambda later on the UI thread, after
                // checkJsResult has already returned, so the result reaches the callback
                // asynchronously.
                webView.evaluateJavascript(script, (value1) -> {
                    long callbackStartMillis = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value1));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStartMillis;
                    if (callbackElapsed > 1710472568287L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } catch (Exception exception) {
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps code and message in an AdErrorCode and posts it to the default EventBus, which
     * delivers it to any subscribers registered for that type. A null message posts nothing.
     */
    public static void postMessageEvent(int code, String msgContent) {
        long currentTimeMillis = System.currentTimeMillis();
        if (msgContent == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568287L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdErrorCode adErrorCode = new AdErrorCode(code, msgContent);
        EventBus.getDefault().post(adErrorCode);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds webView to the registry unless it is already there, and prunes cleared references
     * during the same scan.
     */
    public static void addWebView(WebView webView) {
        long currentTimeMillis = System.currentTimeMillis();
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568286L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            synchronized (WebViewUtils2.class) {
                // Creating the list lazily inside the class lock ensures that concurrent first
                // callers create only one list.
                if (webViews == null) {
                    webViews = new ArrayList<>();
                }
                ArrayList<WeakReference<WebView>> isEmptyWeb = new ArrayList<>();
                for (WeakReference<WebView> weakSoftReference : webViews) {
                    if (weakSoftReference == null) {
                        isEmptyWeb.add(weakSoftReference);
                        continue;
                    }
                    if (weakSoftReference.get() == null) {
                        isEmptyWeb.add(weakSoftReference);
                        continue;
                    }
                    if (weakSoftReference.get() == webView) {
                        // Returning here skips the removeAll below, so no pruning happens when the
                        // view is already registered; the finally block still runs.
                        return;
                    }
                }
                webViews.removeAll(isEmptyWeb);
                // A new weak reference is appended only when the scan found no match, so each view
                // appears at most once.
                webViews.add(new WeakReference<>(webView));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568286L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 处理 url
     */
    public static boolean handleUrl(Context context, String linkUrl) {
        // Returns false for links that start with either of two prefixes. Returns true without
        // opening anything for links that isSchemeUrl matches. Any other link is opened through an
        // Intent on context, and the method returns true even when that launch fails.
        long currentTimeMillis = System.currentTimeMillis();
        if (linkUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || linkUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568286L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isSchemeUrl(linkUrl)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568286L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        try {
            // Any exception from building the Intent or from startActivity, such as
            // ActivityNotFoundException when no app can open the link, is caught and ignored.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(linkUrl));
            context.startActivity(intent);
        } catch (Exception exception) {

        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Single-value form of fillPlaceholders: a String value is wrapped, and the value is inserted
     * right after the first marker. A null value, blank str or missing marker returns str
     * unchanged. For example, with the marker at index 4 of a 10-character str, the result is
     * characters 0 to 4, then value, then characters 5 to 9.
     */
    public static String fillPlaceholder(String str, Object value) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str != null && !TextUtils.isEmpty(str.trim())) {
            if (value != null) {
                int index = str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (index != -1) {
                    if (value instanceof String) {
                        value = StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    str = str.substring(0, index + 1) + value + str.substring(index + 1, str.length());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns true when url is null or starts with any of four prefixes, checked in order, and
     * false otherwise. The only caller shown is handleUrl.
     */
    private static boolean isSchemeUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        if (url == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568286L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568287L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568287L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568287L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean b = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
