package unnamed;

import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class WebViewJsBridge {
    /** Lets the page's analytics script hand its events to the app's analytics. */
    public static void setup(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true);
    }
}
