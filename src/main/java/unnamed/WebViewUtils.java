/*
 * Static helpers that turn typed text into a loadable URL, hand links to other apps through
 * intents, push scripts into pages, and configure, track and tear down WebViews. initWebView and
 * setupWebViewWithCallback both apply a fixed set of WebSettings, but only initWebView adds the
 * view to a shared list of weak references. registerWebView and setBlockNetworkImage guard that
 * list with the class lock, so image blocking can later be switched on every live registered view.
 * The page-script helpers all go through runJavascript, which prefixes each script with a decoded
 * string and picks evaluateJavascript or loadUrl by API level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Shared registry of configured views, created lazily on first registration and read or
     * written only inside synchronized(WebViewUtils.class). Weak references let views be collected
     * without an explicit unregister, and collected entries are pruned during later passes over
     * the list.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs = null;

    /**
     * Returned by buildSearchUrl when the charset named for URL encoding is not supported.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Adds a decoded prefix to text that starts with a decoded marker. The result is returned
     * as-is if it matches the pattern in isUrlMatch; otherwise it becomes a search URL. Text must
     * be non-null, because startsWith is called on it first.
     */
    public static String normalizeUrl(@NonNull String text) {
        String url = (text.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) + text : text;
        if (isUrlMatch(url)) {
            return url;
        } else {
            return buildSearchUrl(url);
        }
    }

    /**
     * The pattern is compiled on every call and must match the whole trimmed URL, since matches()
     * is used rather than find(). Leading or trailing whitespace in the input therefore never
     * stops a match.
     */
    public static boolean isUrlMatch(String url) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{}).trim();
        pattern = pattern.trim();
        url = url.trim();
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(url);
        return m.matches();
    }

    /**
     * Appends the URL-encoded keyword to a decoded base. URLEncoder turns spaces into '+' and
     * reserved characters into %XX; for example, ASCII input "a b&c" becomes "a+b%26c".
     */
    public static String buildSearchUrl(@NonNull String keyword) {
        try {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(keyword, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return url;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fallbackUrl;
    }


    /**
     * Returns true for null, or for a URL starting with any of four decoded prefixes.
     * openExternalUrl uses this result to report such URLs as handled without launching anything.
     */
    private static boolean isSpecialScheme2(String url) {
        if(url == null)
            return true;
        if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Null-tolerant check for either of two decoded substrings anywhere in the URL.
     */
    public static boolean containsKeyword(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * 打开外部链接
     *
     * @param url 注意对应的schema应当应用的相关权限申请
     * @return 是否处理了该url
     */
    public static boolean openExternalUrl(Context context, String url) {
        // URLs with either of two decoded prefixes are launched only when they also end with a
        // decoded suffix. If the suffix is missing, or starting the activity throws, false is
        // returned and the URL is reported as not handled.
        if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            boolean handled = false;
            if(url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Uri u = Uri.parse(url);
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), u);
                    context.startActivity(intent);
                    handled = true;
                } catch (Exception ignored){ }
            }
            return handled;
        }
        // Every other URL counts as handled. Special-scheme URLs are consumed without any action.
        // The rest go to an intent with a decoded action, and true is returned even when no
        // activity accepts the intent, because the exception is swallowed.
        if(isSpecialScheme2(url)) {
            return true;
        }
        try {
            Uri u = Uri.parse(url);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), u);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * 在页面中执行非空的脚本
     */
    public static void evaluateScript(BaseWebView webView, String script) {
        // Whitespace-only scripts are skipped as well as null ones. Any exception from the view is
        // printed, not rethrown.
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns whether a back step was taken, so a caller can run its own back handling when the
     * history is empty.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if(webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Prefixes the script with a decoded string. On KITKAT and later, evaluateJavascript runs it
     * with no result callback. Below that, it is loaded as a URL and the same text is also
     * reported to the auto-track helper via loadUrl2.
     */
    private static void runJavascript(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String js = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.loadUrl(js);
            SensorsDataAutoTrackHelper.loadUrl2(webView, js);
        }
    }

    public static void runBoolScript(DWebView webView, boolean isVisible) {
        // Picks one of two decoded scripts by isVisible, so the page receives only a fixed script
        // and never a value built from the flag.
        String script = isVisible ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        runJavascript(webView, script);
    }

    /**
     * This and the next two helpers each run one fixed decoded script through runJavascript, so
     * they share its API-level switch.
     */
    public static void notifyResumed(DWebView webView) {
        String script = StringDecoder.decode(new byte[]{}, new byte[]{});
        runJavascript(webView, script);
    }

    public static void notifyPaused(DWebView webView) {
        String script = StringDecoder.decode(new byte[]{}, new byte[]{});
        runJavascript(webView, script);
    }

    public static void injectReadyScript(DWebView webView) {
        String script = StringDecoder.decode(new byte[]{}, new byte[]{});
        runJavascript(webView, script);
    }



    /**
     * 标准化配置 WebView
     * @param context 上下文
     * @param webView 所需初始化的 WebView
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView webView, boolean isDebug) {
        // A null view is ignored. If getSettings returns null, the method stops after setting the
        // chrome client, and the view is then neither registered nor given the bridge.
        if(webView == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so isDebug applies to every WebView in the
            // process, not only this one.
            webView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        //set WebSettings
        WebSettings webSettings = webView.getSettings();
        if(webSettings == null)
            return;
        webSettings.setJavaScriptEnabled(true);
        // 支持JS开启新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /* 放于 Application Cache 中 */
        webSettings.setAppCacheEnabled(true);
        //允许 WebView 使用 local/DOM storage
        webSettings.setDomStorageEnabled(true);
        //启用Chrome WebView 的页面缩放特性
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //启用内置缩放机制
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        // File and content access are allowed, but the next two settings stop scripts in file URLs
        // from reading other files or cross-origin content.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false); //不允许新开窗口
        webSettings.setDatabaseEnabled(true); //启用数据库存储
        // Database files go in an app-private directory with a decoded name; getDir creates the
        // directory if it does not exist.
        String dbpth = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dbpth);

        webSettings.setGeolocationEnabled(true); //启用地理定位
        // Registering here is what lets setBlockNetworkImage reach this view later. Views set up
        // through setupWebViewWithCallback are never registered.
        registerWebView(webView);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some insecure subresources, following the
            // WebView's own rules for which kinds are allowed.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Interfaces are stripped before the bridge is set up on the next step.
        removeJSInterface(webView);

        WebViewJsBridge.setup(webView);

        String userAgent = webSettings.getUserAgentString();
        DeviceInfo3.setChannel(userAgent);

        // 允许wifi或者移动网络自动播放视频
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Wraps data in a new JSON object: two decoded keys set to 0 and a third holding data. The
     * object is serialised as UTF-8 and POSTed to url, and the post is also reported to the
     * auto-track helper. If a put throws, the exception is printed and the fields added so far are
     * still sent.
     */
    public static void postJsonData(WebView webView, String url, JSONObject data) {
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = param.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * 在 SDK 17 以下的系统上移除指定的 js 接口
     * @param webView webView
     */
    public static void removeJSInterface(WebView webView) {
        // Runs only below API 17 (JELLY_BEAN_MR1) with a non-null view; on newer versions the
        // three named interfaces are left in place.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && webView != null) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放 WebView 资源
     * @param webView 目标 Webview
     */
    public static void destroyWebView(WebView webView) {
        // The view is detached from its parent first, its children cleared, and only then
        // destroyed, because a WebView must not be used after destroy.
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Adds the view at most once. If the same instance is found, the method returns before
     * pruning, so stale entries seen earlier in that pass stay until a later call. Example: with
     * [A, cleared, B], registering B returns at B and keeps the cleared entry; registering C
     * removes it and appends C, giving [A, B, C].
     */
    public static void registerWebView(DWebView webView) {
        if(webView == null)
            return;
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<WeakReference<DWebView>>();
            }
            ArrayList<WeakReference<DWebView>> needRemove = new ArrayList<>();
            for (WeakReference<DWebView> weakRef : webViewRefs) {
                if (weakRef == null) {
                    needRemove.add(weakRef);
                } else if (weakRef.get() == null) {
                    needRemove.add(weakRef);
                } else if (weakRef.get() == webView) {
                    return;
                }
            }
            webViewRefs.removeAll(needRemove);
            webViewRefs.add(new WeakReference<DWebView>(webView));
        }
    }

    /**
     * 设置是否阻止网络图片
     *
     * @param block 是否需要阻止
     */
    public static void setBlockNetworkImage(boolean block) {
        // Applies block to each registered view that is still alive and prunes entries whose view
        // was collected. If nothing was ever registered, it does nothing.
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> needRemove = new ArrayList<>();
            for (WeakReference<DWebView> weakRef : webViewRefs) {
                if (weakRef == null) {
                    needRemove.add(weakRef);
                } else {
                    DWebView webView = weakRef.get();
                    if (webView != null) {
                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(block);
                        }
                    } else {
                        needRemove.add(weakRef);
                    }
                }
            }
            webViewRefs.removeAll(needRemove);
        }
    }

    /**
     * Differs from initWebView: it disables over-scroll and turns off file access, database
     * storage and geolocation. It neither registers the view nor sets up the bridge, and it
     * installs a WebViewClient that forwards to callback. A null settings object ends setup before
     * the client is installed.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebViewWithCallback(DWebView webView, boolean isDebug, WebViewCallback callback) {
        if(webView == null)
            return;
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        //set WebSettings
        WebSettings webSettings = webView.getSettings();
        if(webSettings == null)
            return;
        webSettings.setJavaScriptEnabled(true);
        // 支持JS开启新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setAllowContentAccess(true);
        /* 放于 Application Cache 中 */
        webSettings.setAppCacheEnabled(true);
        //允许 WebView 使用 local/DOM storage
        webSettings.setDomStorageEnabled(true);
        //启用Chrome WebView 的页面缩放特性
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //启用内置缩放机制
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setAllowFileAccess(false);

        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false); //不允许新开窗口
        webSettings.setDatabaseEnabled(false); //禁用数据库存储

        webSettings.setGeolocationEnabled(false);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJSInterface(webView);

        String userAgent = webSettings.getUserAgentString();
        DeviceInfo3.setChannel(userAgent);

        // 允许wifi或者移动网络自动播放视频
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient() {
            // The callback sees the finished page before the default handling runs.
            @Override
            public void onPageFinished(WebView view, String url) {
                if(callback != null)
                    callback.onPageFinished2(view, url);
                super.onPageFinished(view, url);
            }

            // Only the String overload is overridden. A true from the callback consumes the
            // navigation; otherwise the default returns false and the WebView loads the URL
            // itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(callback != null && callback.shouldOverrideUrl(view, url))
                    return true;
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Contract for setupWebViewWithCallback. shouldOverrideUrl returning true stops the WebView
     * from loading that URL, and onPageFinished2 is called for each finished page.
     */
    public interface WebViewCallback {
        boolean shouldOverrideUrl(WebView webView, String v);
        void onPageFinished2(WebView webView, String url);
    }


}
