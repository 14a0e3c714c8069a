/*
 * Declares the hooks a WebView host implements: page start and load with headers, asset streams,
 * and request interception by URL or by WebResourceRequest. It also covers JS bridge calls with a
 * key, params and JSON, plus reload, debug mode, cache and cookies.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebViewCallbacks {
    void onPageStarted(WebView webView, String url);

    void onPageLoad(WebView webView, String url, Map<String, String> headers);

    InputStream openAssetStream(String fileName);

    WebResourceResponse interceptRequest(String url);

    WebResourceResponse interceptResourceRequest(WebResourceRequest request);

    void onJsBridgeCall(String key, Map<String, String> params, String json);

    void reload();

    void setDebugMode(boolean debug);

    void clearCache();

    File getCacheFile();

    void setCookie(String url, String cookie);
}
