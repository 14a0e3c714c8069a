/*
 * Singleton WebCacheProxy that hands each web-view hook to a WebViewCallbacks delegate taken from
 * WebSdkConfig.Settings. Until setConfig2 has supplied a delegate, hooks that return a value give
 * null and the rest do nothing. clearCache is the exception: it never consults the delegate and
 * always asks the AssetLoader singleton to preload.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebInterceptor extends WebCacheProxy {
    /**
     * Set only by setConfig2 and read once per hook call.
     */
    private WebViewCallbacks delegate2;
    private static volatile WebInterceptor instance2;

    /**
     * Double-checked locking on the class; the volatile instance field lets threads that already
     * see a non-null value skip the lock.
     */
    public static WebInterceptor getInstance2() {
        if (instance2 == null) {
            synchronized (WebInterceptor.class) {
                if (instance2 == null) {
                    instance2 = new WebInterceptor();
                }
            }
        }
        return instance2;
    }

    /**
     * A null item is ignored and leaves any earlier delegate in place; a non-null item replaces
     * it, and if its callbacks are null the hooks go back to their no-delegate behaviour.
     */
    public void setConfig2(WebSdkConfig.Settings item) {
        if (item != null) {
            delegate2 = item.getWebViewCallbacks();
        }
    }

    @Override
    public void onJsBridgeCall(String method, Map<String, String> params, String data) {
        // Copying the field into a local means the null check and the call use the same reference
        // even if setConfig2 runs in between; the other hooks follow the same pattern.
        WebViewCallbacks delegate = delegate2;
        if (delegate == null) {
            return;
        }
        delegate.onJsBridgeCall(method, params, data);
    }

    @Override
    public InputStream openAssetStream(String file) {
        WebViewCallbacks delegate = delegate2;
        if (delegate == null) {
            return null;
        }
        return delegate.openAssetStream(file);
    }

    @Override
    public void onPageStarted(WebView webView, String url) {
        WebViewCallbacks delegate = delegate2;
        if (delegate == null) {
            return;
        }
        delegate.onPageStarted(webView, url);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        WebViewCallbacks delegate = delegate2;
        // With no delegate the proxy supplies no replacement response for the URL.
        if (delegate == null) {
            return null;
        }
        return delegate.interceptRequest(url);
    }

    @Override
    public void setDebugMode(boolean enabled) {
        WebViewCallbacks delegate = delegate2;
        if (delegate == null) {
            return;
        }
        delegate.setDebugMode(enabled);
    }

    @Override
    public File getCacheFile() {
        WebViewCallbacks delegate = delegate2;
        if (delegate == null) {
            return null;
        }
        return delegate.getCacheFile();
    }

    /**
     * Does not depend on a delegate, so it works before setConfig2 has been called.
     */
    @Override
    public void clearCache() {
        AssetLoader.getInstance().preload();
    }

    @Override
    public void setCookie(String domain, String cookie) {
        WebViewCallbacks delegate = delegate2;
        if (delegate == null) {
            return;
        }
        delegate.setCookie(domain, cookie);
    }

    /**
     * WebResourceRequest exists only from API level 21, which the annotation declares for this
     * method.
     */
    @Override
    @TargetApi(21)
    public WebResourceResponse interceptResourceRequest(WebResourceRequest request) {
        WebViewCallbacks delegate = delegate2;
        if (delegate == null) {
            return null;
        }
        return delegate.interceptResourceRequest(request);
    }

    @Override
    public void reload() {
        WebViewCallbacks delegate = delegate2;
        if (delegate == null) {
            return;
        }
        delegate.reload();
    }

    @Override
    public void onPageLoad(WebView webView, String url, Map<String, String> params) {
        WebViewCallbacks delegate = delegate2;
        if (delegate == null) {
            return;
        }
        delegate.onPageLoad(webView, url, params);
    }
}
