// Stand-in for DSBridge-Android (wendu.dsbridge): a WebView that keeps the JavaScript API objects
// registered under a namespace.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void evaluateJavascript(String script) {
        post(() -> evaluateJavascript(script, null));
    }
}
