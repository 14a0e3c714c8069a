package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebViewCallbacks {
    void onPageStarted(WebView webView, String url);

    void onResourcesLoaded(WebView webView, String url, Map<String, String> headers);

    InputStream getFileInputStream(String fileName);

    WebResourceResponse interceptRequest(String url);

    WebResourceResponse interceptResourceRequest(WebResourceRequest request);

    void native_onPostMessage(String key, Map<String, String> params, String json);

    void reload();

    void setWebServerMode(boolean debug);

    void clearCache();

    File getCacheBase64Files();

    void setCookies(String url, String cookie);
}
