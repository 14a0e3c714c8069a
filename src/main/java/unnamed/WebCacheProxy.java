/*
 * Process-wide singleton that forwards each WebViewCallbacks call to a delegate built from a
 * WebCacheConfig.Builder. Until setConfig receives a non-null builder, the void calls do nothing
 * and the value-returning calls yield null, so setConfig must run before interception, cookies or
 * cache files take effect. clearCache is the exception: it ignores the delegate and asks
 * AssetScanner to preload assets.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebCacheProxy implements WebViewCallbacks {

    /**
     * volatile ensures other threads see a fully constructed instance when they read it through
     * the unsynchronized null check.
     */
    private static volatile WebCacheProxy instance;

    /**
     * Written only by setConfig; null means no configuration has been applied yet.
     */
    private WebViewCallbacks delegate;

    public static WebCacheProxy getInstance() {
        // double-checked locking
        if (instance == null) {
            synchronized (WebCacheProxy.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new WebCacheProxy();
                }
            }
        }
        return instance;
    }

    @Override
    public void onJsBridgeCall(String sessionId, Map<String, String> headers, String parameters) {
        if (delegate == null) {
            return;
        }
        delegate.onJsBridgeCall(sessionId, headers, parameters);
    }

    @Override
    public InputStream openAssetStream(String path) {
        if (delegate == null) {
            return null;
        }
        return delegate.openAssetStream(path);
    }

    @Override
    public void onPageStarted(WebView webView, String url) {
        if (delegate == null) {
            return;
        }
        delegate.onPageStarted(webView,url);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        return (delegate == null) ? null : delegate.interceptRequest(url);
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        if (delegate == null) {
            return;
        }
        delegate.setDebugMode(debugMode);
    }

    @Override
    public File getCacheFile() {
        return (delegate == null) ? null : delegate.getCacheFile();
    }

    public void setConfig(WebCacheConfig.Builder config) {
        // A null builder keeps the current delegate, while each non-null call replaces it with a
        // newly built one.
        if (config != null) {
            delegate = config.build();
        }
    }

    @Override
    public void clearCache() {
        // Does not consult the delegate, so it runs even before setConfig has been called.
        AssetScanner.getInstance().preloadAssets();
    }

    @Override
    public void setCookie(String url, String cookie) {
        if (delegate == null) {
            return;
        }
        delegate.setCookie(url, cookie);
    }

    /**
     * TargetApi only quiets lint. WebResourceRequest exists from API 21, so callers on older
     * devices must not reach this method.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse interceptResourceRequest(WebResourceRequest resourceRequest) {
        return (delegate == null) ? null : delegate.interceptResourceRequest(resourceRequest);
    }

    @Override
    public void reload() {
        if (delegate == null) {
            return;
        }
        delegate.reload();
    }

    @Override
    public void onPageLoad(WebView view, String progress, Map<String, String> headers) {
        if (delegate == null) {
            return;
        }
        delegate.onPageLoad(view, progress, headers);
    }
}
