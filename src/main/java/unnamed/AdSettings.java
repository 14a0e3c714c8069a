/*
 * Holds one ad placement's settings as public fields, with status codes for its load result and an
 * enabled flag that an explicit override can replace.
 */
package unnamed;

import java.util.List;

public class AdSettings {

    public interface StatusCode {

        /**
         * The codes for errorCode are 200 and 500, which match HTTP status numbers, and negative
         * values for local failures.
         */
        int SUCCESS = 200;

        int ERROR_UNKNOWN = -1;

        int ERROR_SERVER = 500;

        int ERROR_NETWORK = -2;
    }

    public String placementId;

    public String appId;

    public ExpiryInfo detail;

    public boolean closable;

    public long timeoutMillis;

    public int adCount;

    public List<String> tags;

    public boolean loaded;

    public int errorCode;

    /**
     * Boxed so that null can mean no override.
     */
    public Boolean enabledOverride;

    public int retryCount;

    public boolean isEnabled() {
        long __start_time = System.currentTimeMillis();
        try {
            // A non-null override wins in both directions; otherwise the plain flag is returned,
            // which is true by default.
            if (enabledOverride != null) {
                return enabledOverride;
            }
            return enabled;
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568297L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public boolean enabled = true;

    /** Whether these settings are the fallback ones rather than the server's answer. */
    public boolean fallback;

    public boolean isFallback() {
        return fallback;
    }

    public AdSettings() {
        // Defaults to requesting one ad; the other numeric fields start at zero.
        adCount = 1;
    }
}
