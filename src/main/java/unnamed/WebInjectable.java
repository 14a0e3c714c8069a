package unnamed;

import wendu.dsbridge.DWebView;

/** A web interface that is told when it is bound to a web view and when that view goes away. */
public interface WebInjectable extends WebInterface {
    void onCreate(DWebView webView, TouchAreaListener container);

    void onDestroy(DWebView webView);
}
