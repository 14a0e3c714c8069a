/*
 * Keeps a WebView and its bridge through weak references, so this holder does not stop them from
 * being garbage collected. The Context is held strongly until release. The getters return null
 * once a referent has been collected or release has run. release marks the holder, then clears and
 * drops both references and the context.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * @Title: 持有弱引用对象的Holder类
 */
public class WebViewRefHolder {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public WeakReference<WebView> webViewRef;

    public WeakReference<JsBridge> bridgeRef;

    public Context context;

    /**
     * Set to true by release and never reset in this class. The getters do not check it; they rely
     * on the nulled reference fields.
     */
    public boolean released = false;

    public WebViewRefHolder(Context context, WebView webView, JsBridge bridge) {
        this.context = context;
        webViewRef = new WeakReference<>(webView);
        bridgeRef = new WeakReference<>(bridge);
    }

    public JsBridge getBridge() {
        long start = System.currentTimeMillis();
        JsBridge retValue = null;
        // This null check matters after release, which sets both reference fields to null.
        if (bridgeRef != null) {
            retValue = bridgeRef.get();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472568455L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public WebView getWebView() {
        long start = System.currentTimeMillis();
        WebView res = webViewRef != null ? webViewRef.get() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472568455L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void release() {
        long start = System.currentTimeMillis();
        released = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (bridgeRef != null) {
            bridgeRef.clear();
            bridgeRef = null;
        }
        context = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472568455L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
