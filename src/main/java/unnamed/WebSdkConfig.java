package unnamed;

/** Web SDK settings: the callbacks the web interceptor forwards to. */
public class WebSdkConfig {
    public static class Settings {
        private final WebViewCallbacks webViewCallbacks;

        public Settings(WebViewCallbacks webViewCallbacks) {
            this.webViewCallbacks = webViewCallbacks;
        }

        public WebViewCallbacks getWebViewCallbacks() {
            return webViewCallbacks;
        }
    }
}
