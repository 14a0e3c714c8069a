package unnamed;

/** Web cache settings; the builder yields the callbacks the cache proxy forwards to. */
public class WebCacheConfig {
    public static class Builder {
        private final WebViewCallbacks callbacks;

        public Builder(WebViewCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        public WebViewCallbacks build() {
            return callbacks;
        }
    }
}
