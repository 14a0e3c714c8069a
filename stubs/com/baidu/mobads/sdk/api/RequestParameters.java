// Stand-in for the Baidu Mobads SDK (vendor AAR, served by no registry): only the members the app calls.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private final Map<String, String> extras;

    private RequestParameters(Map<String, String> extras) {
        this.extras = extras;
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();

        public Builder addCustExt(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        /**
         * This stub drops width and height; the Baidu SDK keeps both in the built parameters.
         */
        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(new HashMap<>(extras));
        }
    }
}
